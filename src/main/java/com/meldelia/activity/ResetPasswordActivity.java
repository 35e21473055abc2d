/*
 * Lets the user set a new password by entering an OTP code plus a password typed twice. A click on
 * the reset button runs the field checks in order, then a connectivity check, and only then POSTs
 * the OTP and the new password. On success the login screen opens in a cleared task; on failure
 * the error text is shown as a toast. Retry repeats the validation and connectivity check before
 * resending, and setTheme applies colors and a background taken from shared preferences.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivityResetPasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResetPasswordActivity extends AppCompatActivity implements InternetConnection{

    Context context = this;
    ActivityResetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        configureActionBar();
        setTheme();
        binding.btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation runs before the connectivity check, so invalid input never leads to a
                // request or a connection prompt.
                if (isRequestValid()){
                    if(AppConstant.isConnected(context, ResetPasswordActivity.this, binding.relChangePassword, 1))
                        resetPassword();
                }
            }
        });
    }

    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.reset_password));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // INVISIBLE hides the right-hand toolbar text but still keeps its space in the layout.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks the OTP, the password, the confirmation and then the match between password and
     * confirmation, stopping at the first failure so only one toast is shown; each value is
     * trimmed first, so "  " is checked as "".
     */
    private boolean isRequestValid() {

        if (ValidationManager.isEmptyString(binding.edtOtp.getText().toString().trim())) {

            validationMessage(getResources().getString(R.string.otpRequired));
            return false;

        } else if (ValidationManager.isEmptyString(binding.newPassword.getText().toString().trim())) {

            validationMessage(getResources().getString(R.string.passwordRequired));
            return false;

        } else if (ValidationManager.isEmptyString(binding.confirmPassword.getText().toString().trim())) {

            validationMessage(getResources().getString(R.string.confirmPasswordRequired));
            return false;

        } else if (!ValidationManager.isConfirmPassword(binding.newPassword.getText().toString().trim(),
                binding.confirmPassword.getText().toString().trim()) ) {

            validationMessage(getResources().getString(R.string.confirmPasswordInvalid));
            return false;

        }

        return true;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }



    /**
     * Only the OTP and the trimmed new password are sent, so "  abc1 " goes out as "abc1"; the
     * confirmation field is used only for local validation.
     */
    private void resetPassword() {
        Map<String, String> param = new HashMap<>();

        param.put(AppConstant.ResetPassAPIKeys.OTP_CODE.getKey(), binding.edtOtp.getText().toString().trim());
        param.put(AppConstant.ResetPassAPIKeys.PASSWORD.getKey(), binding.newPassword.getText().toString().trim());

        // request method 1: POST
        new PostApi(param, WebServices.RESET_PASSWORD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {

                // After the response is parsed, the login screen is started from onResult.
                ResponseParser.forgotPasswordParser(context, result);

                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activities, so pressing
                // back from login cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailed(String error) {
                // The error string from PostApi is shown as it is, and the user stays on this
                // screen to try again.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }
        }, true);
    }

    private void setTheme() {
        // Every color and image key falls back to "" when nothing is stored; input fields use
        // APP_TEXT_COLOR for both their text and their hints, while the toolbar and button use
        // their own keys.
        AppConstant.setAppBackground(context,
                SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgResetMain,
                binding.relChangePassword);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);

        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.seteditTextTintLineColor(context, binding.edtOtp);
        AppConstant.seteditTextTintLineColor(context, binding.newPassword);
        AppConstant.seteditTextTintLineColor(context, binding.confirmPassword);

        AppConstant.setTexColor(binding.edtOtp, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.newPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.confirmPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setHintTextColor(binding.edtOtp, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.newPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.confirmPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(context, binding.btnResetPassword);

        AppConstant.setTexColor(binding.navigationLayout.textTitle,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnResetPassword, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply here too.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int request) {
        if(isRequestValid()){
            if(AppConstant.isConnected(context, ResetPasswordActivity.this, binding.relChangePassword, 1))
                resetPassword();
        }
    }
}
