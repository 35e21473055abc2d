/*
 * Wraps a ProgressDialog that is shown as soon as the wrapper is constructed; hide dismisses it
 * only while it is still showing.
 */
package com.meldelia.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that shows itself when it is created.
 */
public class LoadingDialog {

    private ProgressDialog dialog;

    public LoadingDialog(Activity mActivity) {
        // The one-argument form shows an empty message that the user cannot cancel.
        this(mActivity, "", false);
    }

    public LoadingDialog(Context mContext, String message, boolean cancelable) {
        dialog = new ProgressDialog(mContext);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
