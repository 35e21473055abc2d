package com.meldelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.meldelia.activity.CreateAccountActivity;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.ForgotPasswordActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.ResetPasswordActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.activity.TermsAndConditionsActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: create account (with email code), Google sign-in, forgot/reset password, terms, reset company code. */
@RunWith(RobolectricTestRunner.class)
public class TmpH3ResetTest extends AccountTestBase {

    @Test
    public void tmpReset() {
        companyDesign("4545");
        String email = unique("rob");
        register("Rob", email, "old-pass1");

        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("email", email);
        post(com.meldelia.api.WebServices.FORGOT_PASSWORD, p);
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        String code = StandInServer.codeSentTo(email);
        assertNotNull(code);

        // wrong code: the server's message, the screen stays
        ShadowToast.reset();
        type(reset, R.id.edt_otp, "000000".equals(code) ? "111111" : "000000");
        type(reset, R.id.new_password, "new-pass2");
        type(reset, R.id.confirm_password, "new-pass2");
        click(reset, R.id.btn_reset_password);
        assertEquals("Invalid or expired code", waitForToast("server message"));
        assertNothingStarted();

        // mismatched passwords are refused before any request
        type(reset, R.id.edt_otp, code);
        type(reset, R.id.confirm_password, "new-pass3");
        click(reset, R.id.btn_reset_password);
        assertEquals(string(R.string.confirmPasswordInvalid), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.confirm_password, "new-pass2");
        click(reset, R.id.btn_reset_password);
        nextStarted(LoginActivity.class);

        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, email);
        type(login, R.id.password, "old-pass1");
        click(login, R.id.btn_sign_in);
        assertEquals("Invalid email or password", waitForToast("old password refused"));
        type(login, R.id.password, "new-pass2");
        click(login, R.id.btn_sign_in);
        nextStarted(MainActivity.class);
        assertEquals(email, pref("email"));
    }

}
