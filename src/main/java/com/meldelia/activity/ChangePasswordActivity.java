/*
 * Screen where the stored user changes their password. onCreate sets the status bar colour, binds
 * the layout and initialises the database adapter, then wires the title and click handlers and
 * applies theme colours read from shared preferences. Tapping the button validates the three
 * fields, checks connectivity and posts the user id with the current and new password to the
 * change-password endpoint. A result goes to the response parser and the screen closes; a failure
 * shows a toast and leaves the screen open. Retry sends the request again when the connectivity
 * helper calls back with code 1.
 */
package com.meldelia.activity;

import android.content.Context;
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
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChangePasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChangePasswordActivity extends AppCompatActivity implements InternetConnection {

    ActivityChangePasswordBinding binding;
    /**
     * Holds the activity itself and serves as the Context for preferences, toasts and the API
     * call.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Runs before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the custom fonts apply to views inflated in
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    private void configureActionBar() {

        // Looks up the title text by key for the company code in preferences, using "0000" when no
        // code is stored.
        String changePassword = DatabaseAdapter.getInstance().getTitleName("scr_title_change_password", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        // Both the literal text "null" and an empty string count as no title, so the bundled
        // change_password string is shown instead.
        if (!changePassword.equals("null") && !changePassword.isEmpty()) {
            binding.navigationLayout.textTitle.setText(changePassword);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.change_password));
        }

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRequestValid()) {
                    // Passes this activity as the InternetConnection listener together with
                    // AppConstant.ONE; Retry below acts only when it is called back with 1.
                    if (AppConstant.isConnected(context, ChangePasswordActivity.this, binding.relChangePassword, AppConstant.ONE)) {
                        changePassword();
                    }
                }
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    private void changePassword() {
        Map<String, String> map = new HashMap<>();
        // Falls back to an empty user id when none is stored, and the request is still sent.
        map.put(AppConstant.ChangePasswordAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        // Sends the field text as typed, without trimming, even though validation trims the
        // current password before its empty check.
        map.put(AppConstant.ChangePasswordAPIKeys.OLDPASS.getKey(), binding.currentPassword.getText().toString());
        map.put(AppConstant.ChangePasswordAPIKeys.NEWPASS.getKey(), binding.newPassword.getText().toString());
        new PostApi(map, WebServices.CHANGE_PASSWORD, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ResponseParser.changePasswordParser(context, result);
                // Closes the screen after any result string, whatever the parser makes of it.
                finish();
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

        }, true);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. For example,
     * with current "old", new "abc" and confirm "abd", the first three checks pass and the fourth
     * shows confirmPasswordInvalid and returns false. The new password is not trimmed before its
     * empty check, unlike the other two fields.
     */
    private boolean isRequestValid() {

        if (ValidationManager.isEmptyString(binding.currentPassword.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.currentPasswordRequired));
            return false;
        } else if (ValidationManager.isEmptyString(binding.newPassword.getText().toString())) {
            validationMessage(getResources().getString(R.string.newPasswordRequired));
            return false;
        } else if (ValidationManager.isEmptyString(binding.confirmPassword.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.confirmPasswordRequired));
            return false;
        } else if (!ValidationManager.isConfirmPassword(binding.newPassword.getText().toString(), binding.confirmPassword.getText().toString())) {
            validationMessage(getResources().getString(R.string.confirmPasswordInvalid));
            return false;
        }
        return true;
    }

    public void validationMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every colour is read from preferences with an empty default; these values come from the
     * design settings keys.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgChangePassword, binding.relChangePassword);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        // INVISIBLE rather than GONE keeps the view's space in the toolbar layout while hiding it.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relChangePassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.newPassword);
        AppConstant.seteditTextTintLineColor(context, binding.confirmPassword);
        AppConstant.seteditTextTintLineColor(context, binding.currentPassword);

        AppConstant.setButtonBorderDrawable(context, binding.btnChangePassword);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        // The right-hand text still gets the toolbar text colour, although it was hidden above.
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnChangePassword, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        AppConstant.setTexColor(binding.currentPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.currentPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.confirmPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.confirmPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.newPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.newPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

    }

    @Override
    public void Retry(int invokeFor) {
        if (invokeFor == 1) {
            if (AppConstant.isConnected(context, this, binding.relChangePassword, AppConstant.ONE)) {
                changePassword();
            }
        }
    }
}
