/*
 * Lets the user ask for a password reset by email. onCreate applies the full-screen flag, binds
 * the layout, then fills in the toolbar and the stored design colours. Submitting validates the
 * address, checks connectivity and posts it to the forgot-password service; a successful response
 * is parsed and ResetPasswordActivity is opened. Retry repeats the validation and the post after a
 * lost connection.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivityForgotPasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ForgotPasswordActivity extends AppCompatActivity implements InternetConnection {

    Context context = this;
    ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The full-screen flag is set before the content view is bound.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        configureActionBar();
        setTheme();

        // Validation runs before the connectivity check, so an invalid address never triggers the
        // offline handling.
        binding.forgetPasswordSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, ForgotPasswordActivity.this, binding.relForgotMain, 1)) {
                        forgotPassword();
                    }
                }
            }
        });

    }

    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.forget_password));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Applies the Font Awesome typeface to the email label.
        AppConstant.fontAwesomeAdd(context, findViewById(R.id.label_Email));
    }

    /**
     * Shows one toast for the first failed check and returns false; returns true only when both
     * checks pass.
     */
    private boolean isRequestValid() {

        // Emptiness is tested on trimmed text, but the email check and the posted value use the
        // raw text, so surrounding spaces reach isEmailValid and the request.
        if (ValidationManager.isEmptyString(binding.emailAddress.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.usernameRequired));
        } else if (!ValidationManager.isEmailValid(binding.emailAddress.getText().toString())) {
            validationMessage(getResources().getString(R.string.emailInvalid));
        } else {
            return true;
        }
        return false;
    }

    public void validationMessage(String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void forgotPassword() {

        Map<String, String> params = new HashMap<>();
        // The address is sent under the login API's email key.
        params.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), binding.emailAddress.getText().toString());

        new PostApi(params, WebServices.FORGOT_PASSWORD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                // ResetPasswordActivity is started after the parser runs, and this screen is not
                // finished, so Back returns to it.
                ResponseParser.forgotPasswordParser(context, response);
                Intent intent = new Intent(context, ResetPasswordActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(String errorMessage) {
                // Shows the error text from PostApi; the form stays filled for another attempt.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();

            }
        }, true);

    }


    private void setTheme() {
        // Every colour is read from preferences with an empty default, so keys never stored reach
        // the AppConstant setters as empty strings.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgForgotMain, binding.relForgotMain);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

        AppConstant.setTexColor(binding.labelForgot, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        // Both divider lines take the text box background colour.
        AppConstant.setBackgroungcolor(binding.leftLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.rightLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.emailAddress);
        AppConstant.setButtonBorderDrawable(context, binding.forgetPasswordSubmit);
        AppConstant.setTexColor(binding.emailAddress, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailAddress, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTexColor(binding.forgetPasswordSubmit, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelEmail, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setCompanyImage(context, binding.imgLogo);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int fromWhere) {
        // Ignores fromWhere and repeats the same checks as the submit button before posting again.
        if (isRequestValid()) {
            if (AppConstant.isConnected(context, this, binding.relForgotMain, 1)) {
                forgotPassword();
            }
        }
    }
}
