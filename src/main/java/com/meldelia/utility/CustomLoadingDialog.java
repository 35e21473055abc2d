/*
 * Wraps a Dialog that holds only a ProgressBar; show and hide check isShowing first, so repeated
 * calls to either do nothing extra.
 */
package com.meldelia.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request or a page loads. The int / boolean second argument some
 * callers pass does not change it.
 */
public class CustomLoadingDialog {

    private Dialog dialog;

    public CustomLoadingDialog(Context mContext) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(mContext));
        if (dialog.getWindow() != null) {
            // getWindow can return null, hence the check; the transparent background leaves only
            // the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps don't close it; only hide does.
        dialog.setCancelable(false);
    }

    /**
     * type is ignored; this builds the same dialog as the one-argument constructor.
     */
    public CustomLoadingDialog(Context mContext, int type) {
        this(mContext);
    }

    public CustomLoadingDialog(Context mContext, boolean flag) {
        this(mContext);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
