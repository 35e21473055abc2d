/*
 * Shows a titleless OTP entry dialog, tints its title, buttons and input from design colours
 * stored in SharedPreferences, and hands the user's choice to an OTPEvent listener. onCreate
 * inflates the layout, binds the views and applies the colours. onClick then checks the entered
 * code and calls onClickSubmit with the trimmed text, or calls onClickCancel. The listener comes
 * from the first constructor or from setOtpEventListener, and onClick never dismisses the dialog.
 */
package com.meldelia.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;

public class OTPDialogPop extends Dialog implements View.OnClickListener {
    /**
     * Receives the submit and cancel callbacks. Only the first constructor sets it, so dialogs
     * built with the other constructors need setOtpEventListener before any button is tapped.
     */
    OTPEvent otpEvent;
    /**
     * Field the OTP is read from on submit.
     */
    EditText tvMsg;
    Dialog mDialog;
    Button yes, no;
    Context mContext;


    public OTPDialogPop(@NonNull Context context, OTPEvent otpEvent) {
        super(context);
        this.mContext = context;
        this.otpEvent = otpEvent;
    }

    /**
     * Swaps the listener; later clicks go to the new one.
     */
    public void setOtpEventListener(OTPEvent o) {
        this.otpEvent = o;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.pop_otp_layout);
        yes = findViewById(R.id.tv_ok);
        no = findViewById(R.id.tv_cancel);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        ImageView imgclose = findViewById(R.id.img_close);
        TextView tvTile = findViewById(R.id.tv_dialog_title);
        tvMsg = findViewById(R.id.tv_dialog_msg);
        LinearLayout lintg = findViewById(R.id.lin_btn);

        //=========================set background and input colors
        String colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        // Each colour lookup falls back to an empty string when the key is absent. The yes and no
        // buttons share the same button colour key, so they always match.
        AppConstant.setBackgroungcolor(tvTile, colortext);


        colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "");
        AppConstant.setBackgroungcolor(no, colortext);

        colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "");
        AppConstant.setBackgroungcolor(yes, colortext);
        // The input's text and hint are fixed to black whatever the stored design colours are.
        AppConstant.seteditTextTintLineColor(mContext, tvMsg);
        AppConstant.setTexColor(tvMsg, "#000000");
        AppConstant.setHintTextColor(tvMsg, "#000000");
        AppConstant.setButtonBorderDrawable(mContext, no);
        AppConstant.setButtonBorderDrawable(mContext, yes);


        colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "");
        AppConstant.setTexColor(tvTile, colortext);
        colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "");
        AppConstant.setTexColor(no, colortext);
        colortext = SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "");
        AppConstant.setTexColor(yes, colortext);
    }

    public OTPDialogPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected OTPDialogPop(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Trimming makes a code of only spaces, such as "   ", count as empty, so the
                // otpRequired toast is shown and the listener is not called.
                if (tvMsg.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, mContext.getString(R.string.otpRequired), Toast.LENGTH_SHORT).show();
                } else {
                    // For input " 1234 " the listener receives "1234".
                    otpEvent.onClickSubmit(tvMsg.getText().toString().trim());
                }


                break;
            case R.id.tv_cancel:
                otpEvent.onClickCancel();
                break;

        }
    }
}
