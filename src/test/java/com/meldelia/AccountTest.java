/*
 * Robolectric tests of sign-up and sign-in flows driven through the real screens. Each test first
 * loads a company's design with companyDesign, which decides which fields and steps each screen
 * shows. It then builds screens with start, follows navigation with nextStarted, and checks
 * toasts, stored preferences, started intents and the server's answers. Companies 4545, 5868 and
 * 1004 are used because their designs differ: for example, 5868 asks for an emailed code before
 * showing the full form.
 */
package com.meldelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelia.activity.CreateAccountActivity;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.ForgotPasswordActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.ResetPasswordActivity;
import com.meldelia.activity.SettingActivity;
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

import static com.meldelia.TestSupport.click;
import static com.meldelia.TestSupport.companyDesign;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.text;
import static com.meldelia.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: create account (with email code), Google sign-in, forgot/reset password, terms, reset company code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountTestBase {

    /** Login -> "create account": the company's sales rep is chosen, then the form opens. */
    private CreateAccountActivity openCreateAccount() {
        // nextStarted returns the intent the login screen sent, so the form is built from that
        // intent.
        click(start(LoginActivity.class), R.id.tv_create_account);
        CreateAccountActivity form = start(CreateAccountActivity.class, nextStarted(CreateAccountActivity.class));
        // The form is handed back only once its email row is visible, so callers never check
        // visibility before the field settings are applied.
        TestSupport.waitUntil("field settings", () -> visible(form, R.id.rel_email_text));
        return form;
    }

    /**
     * Overwrites all five fields each time, with the last name always Newcomer, so each refusal
     * attempt starts from a fully known form.
     */
    private static void fill(Activity form, String first, String email, String password, String confirm) {
        type(form, R.id.first_name, first);
        type(form, R.id.last_name, "Newcomer");
        type(form, R.id.email_text, email);
        type(form, R.id.password_text, password);
        type(form, R.id.confirm_password_text, confirm);
    }

    @Test
    public void createAccountSignsTheNewUserIn() {
        companyDesign("4545");
        CreateAccountActivity form = openCreateAccount();
        // Opening the form for 4545 must have chosen the sales rep whose user id is 300.
        assertEquals("300", AppConstant.SelectSalesRep.getUser_id());
        // 4545 shows names, email and passwords; phone and address are off
        assertTrue(visible(form, R.id.rel_first_name) && visible(form, R.id.rel_password_text));
        assertFalse(visible(form, R.id.rel_phone_text) || visible(form, R.id.rel_city_text));
        // The first-name hint is the starred resource string.
        assertEquals(string(R.string.first_name_star), ((TextView) form.findViewById(R.id.first_name)).getHint().toString());

        // A fresh address on each run keeps the test from colliding with accounts left on the
        // server.
        String email = unique("nina");
        fill(form, "Nina", email, "pass-1234", "pass-1234");
        ((CheckBox) form.findViewById(R.id.chk_terms)).setChecked(true);
        click(form, R.id.create_account_button);
        // A successful sign-up opens the main screen and stores the new user's email, first name
        // and id.
        nextStarted(MainActivity.class);
        assertEquals(email, pref("email"));
        assertEquals("Nina", pref("firstname"));
        assertFalse(pref("user_id").isEmpty());
        // The socket message is sent after sign-in, so it is polled for until it contains
        // addAdvocates.
        TestSupport.waitUntil("addAdvocates on the chat socket",
                () -> String.valueOf(StandInServer.lastSocketMessage()).contains("addAdvocates"));
    }

    @Test
    public void createAccountRefusesBadForms() {
        companyDesign("4545");
        CreateAccountActivity form = openCreateAccount();
        CheckBox terms = form.findViewById(R.id.chk_terms);

        // Each attempt corrects the previous fault and adds a new one, so the refusals are checked
        // in order: first name, email format, password match, then terms.
        fill(form, "", "x@example.com", "pass-1234", "pass-1234");
        click(form, R.id.create_account_button);
        assertEquals(string(R.string.firstNameRequired), ShadowToast.getTextOfLatestToast());

        fill(form, "Nina", "not-an-email", "pass-1234", "pass-1234");
        click(form, R.id.create_account_button);
        assertEquals(string(R.string.emailInvalid), ShadowToast.getTextOfLatestToast());

        fill(form, "Nina", "x@example.com", "pass-1234", "pass-9999");
        click(form, R.id.create_account_button);
        assertEquals(string(R.string.confirmPasswordInvalid), ShadowToast.getTextOfLatestToast());

        fill(form, "Nina", "x@example.com", "pass-1234", "pass-1234");
        terms.setChecked(false);
        click(form, R.id.create_account_button);
        assertEquals(string(R.string.terms_conditions_alert), ShadowToast.getTextOfLatestToast());
        // After all four refusals, no screen may have been started.
        assertNothingStarted();
    }

    @Test
    public void emailCodeMustBeVerifiedFirstForCompany5868() {
        companyDesign("5868");
        CreateAccountActivity form = openCreateAccount();
        // For 5868, only the email field and the send-code button show at first.
        assertTrue(visible(form, R.id.btn_send_otp));
        assertFalse(visible(form, R.id.create_account_button) || visible(form, R.id.rel_first_name));

        String email = unique("vera");
        type(form, R.id.email_text, email);
        click(form, R.id.btn_send_otp);
        TestSupport.waitUntil("code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the server holds the code: no account for the email until the code is confirmed there
        assertEquals("failed: Please verify your email address first", register("Vera", email, "pass-1234"));

        ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText("0000000");
        // Tapping tv_cancel is what submits the typed code in this dialog; the seven-digit wrong
        // code is refused, and the create button stays hidden.
        dialog.findViewById(R.id.tv_cancel).performClick();
        TestSupport.waitUntil("refusal", () -> "Verification Code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(visible(form, R.id.create_account_button));

        ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(StandInServer.codeSentTo(email));
        // The code the server recorded for this email closes the dialog, shows the whole form and
        // hides the send-code button.
        dialog.findViewById(R.id.tv_cancel).performClick();
        TestSupport.waitUntil("code confirmed", () -> !dialog.isShowing());
        TestSupport.waitUntil("whole form", () -> visible(form, R.id.rel_first_name));
        assertTrue(visible(form, R.id.create_account_button));
        assertFalse(visible(form, R.id.btn_send_otp));

        fill(form, "Vera", email, "pass-1234", "pass-1234");
        ((CheckBox) form.findViewById(R.id.chk_terms)).setChecked(true);
        // The full 5868 form includes a phone field, which is filled as well.
        type(form, R.id.phone_text, "5550001111");
        click(form, R.id.create_account_button);
        nextStarted(MainActivity.class);
        assertEquals(email, pref("email"));
    }

    @Test
    public void loginAndForgotPasswordOpenBeforeAnyLogoIsStored() {
        companyDesign("4545");
        // commit writes synchronously, so both screens start with no logo stored and must still
        // open.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppConstant.APP_LOGO).commit();
        start(LoginActivity.class);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        assertTrue(visible(forgot, R.id.email_address));
    }

    @Test
    public void termsOpenFromCreateAccountWithTheCompanysText() {
        companyDesign("1004");
        CreateAccountActivity form = openCreateAccount();
        TextView termsLine = form.findViewById(R.id.terms_textview);
        Spanned text = (Spanned) termsLine.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms line carries exactly one clickable span, and calling its onClick does what a
        // tap on the link would.
        assertEquals(1, links.length);
        links[0].onClick(termsLine);
        TermsAndConditionsActivity terms = start(TermsAndConditionsActivity.class, nextStarted(TermsAndConditionsActivity.class));
        assertEquals(string(R.string.terms_condition_title), text(terms, R.id.textTitle));
        // Company 1004's own terms text must be shown, not a generic one.
        assertTrue(text(terms, R.id.terms_condition_textview).startsWith("By creating an account you agree to the AZSun Energy"));
    }

    /** The host's answer to the sign-in intent: the chosen Google account. */
    private static Intent googleAnswer(String id, String email, String given, String family) {
        // The extras carry the account's id, email and names under the keys the login screen reads
        // from the result.
        return new Intent().putExtra("id", id).putExtra("email", email).putExtra("givenName", given)
                .putExtra("familyName", family);
    }

    /** Taps the Google button and answers the sign-in intent, as the host does. */
    private void googleSignIn(LoginActivity login, Intent answer) {
        click(login, R.id.btnGplus);
        // The Google button starts a sign-in intent, which is taken from the queue here.
        Intent signIn = nextStarted("google sign-in intent");
        // receiveResult hands RESULT_OK and the answer to the login screen's onActivityResult, as
        // if the account chooser had returned.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
    }

    /** Google sign-in of an account the server does not know: the create account form, prefilled. */
    private CreateAccountActivity googleForm(Intent answer) {
        googleSignIn(start(LoginActivity.class), answer);
        CreateAccountActivity form = start(CreateAccountActivity.class, nextStarted(CreateAccountActivity.class));
        TestSupport.waitUntil("field settings", () -> visible(form, R.id.rel_email_text));
        return form;
    }

    @Test
    public void googleSignInOfAKnownAccountOpensMainAndLogsOutAndInAgain() {
        companyDesign("5868");
        // The server knows google-106 for 5868, so this sign-in goes straight to main with user id
        // 106.
        Intent greta = googleAnswer("google-106", "greta@gmail.com", "Greta", "Google");
        googleSignIn(start(LoginActivity.class), greta);
        nextStarted(MainActivity.class);
        assertEquals("106", pref("user_id"));
        assertEquals("google", pref("provider"));

        // Logging out and signing in again with the same answer must bring back the same user id.
        click(start(SettingActivity.class), R.id.rel_log_out);
        nextStarted(FirstDialogActivity.class);
        assertEquals("", pref("user_id"));

        googleSignIn(start(LoginActivity.class), greta);
        nextStarted(MainActivity.class);
        assertEquals("106", pref("user_id"));
    }

    @Test
    public void googleSignInOfANewAccountOpensCreateAccountPrefilled() {
        companyDesign("4545");
        String email = unique("gil");
        // An id built from the unique email is unknown to the server, so the prefilled form opens
        // instead of the main screen.
        CreateAccountActivity form = googleForm(googleAnswer("google-new-" + email, email, "Gil", "Gmail"));
        // The form must know this sign-up came from Google.
        assertEquals(AppConstant.GOOGLE, AppConstant.ACTION);
        assertEquals("Gil", text(form, R.id.first_name));
        assertEquals("Gmail", text(form, R.id.last_name));
        assertEquals(email, text(form, R.id.email_text));
        // A Google sign-up hides both the password fields and the Google button.
        assertFalse(visible(form, R.id.rel_password_text) || visible(form, R.id.btnGplus));

        ((CheckBox) form.findViewById(R.id.chk_terms)).setChecked(true);
        // With no password asked for, ticking the terms is all the form needs.
        click(form, R.id.create_account_button);
        nextStarted(MainActivity.class);
        assertEquals("google", pref("provider"));
        assertEquals(email, pref("email"));
    }

    /** A Google account whose email is taken: the prefilled registration is refused with the server's message. */
    @Test
    public void takenEmailShowsTheServersMessage() {
        companyDesign("4545");
        CreateAccountActivity form = googleForm(googleAnswer("google-olive", "olivia@example.com", "Olive", "Gmail"));
        ((CheckBox) form.findViewById(R.id.chk_terms)).setChecked(true);
        // Clearing toasts first makes waitForToast return only the server's reply.
        ShadowToast.reset();
        click(form, R.id.create_account_button);
        assertEquals("The email has already been taken.", waitForToast("server message"));
        assertNothingStarted();
    }

    @Test
    public void backFromCreateAccountReturnsToSignIn() {
        companyDesign("4545");
        CreateAccountActivity form = openCreateAccount();
        click(form, R.id.imgBack);
        assertTrue(form.isFinishing());
        CreateAccountActivity again = openCreateAccount();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgotThenResetPasswordChangesIt() {
        companyDesign("4545");
        String email = unique("rob");
        // The account is registered directly with a known old password, for the later login
        // checks.
        register("Rob", email, "old-pass1");

        click(start(LoginActivity.class), R.id.tv_forget_password);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, nextStarted(ForgotPasswordActivity.class));
        type(forgot, R.id.email_address, email);
        click(forgot, R.id.forget_password_submit);
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, nextStarted(ResetPasswordActivity.class));
        // The reset code is read from what the server sent to this email.
        String code = StandInServer.codeSentTo(email);
        assertNotNull(code);

        // wrong code: the server's message, the screen stays
        ShadowToast.reset();
        // Picks a code sure to differ from the real one: 000000, unless that is the real code,
        // then 111111.
        type(reset, R.id.edt_otp, "000000".equals(code) ? "111111" : "000000");
        type(reset, R.id.new_password, "new-pass2");
        type(reset, R.id.confirm_password, "new-pass2");
        click(reset, R.id.btn_reset_password);
        assertEquals("Invalid or expired code", waitForToast("server message"));
        assertNothingStarted();

        // mismatched passwords are refused before any request
        type(reset, R.id.edt_otp, code);
        // Only confirm changes, so the code and new password stay valid and the mismatch alone is
        // refused.
        type(reset, R.id.confirm_password, "new-pass3");
        click(reset, R.id.btn_reset_password);
        // This check runs in the app, so the toast is read at once without waiting.
        assertEquals(string(R.string.confirmPasswordInvalid), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.confirm_password, "new-pass2");
        click(reset, R.id.btn_reset_password);
        // A successful reset returns to the login screen.
        nextStarted(LoginActivity.class);

        // Clearing toasts first makes the refusal toast below the login's own reply.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, email);
        type(login, R.id.password, "old-pass1");
        click(login, R.id.btn_sign_in);
        // The old password must now be refused, while the new one signs in.
        assertEquals("Invalid email or password", waitForToast("old password refused"));
        type(login, R.id.password, "new-pass2");
        click(login, R.id.btn_sign_in);
        nextStarted(MainActivity.class);
        assertEquals(email, pref("email"));
    }

    @Test
    public void forgotPasswordOfAnUnknownEmailShowsTheServersMessage() {
        companyDesign("4545");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.email_address, unique("nobody"));
        click(forgot, R.id.forget_password_submit);
        assertEquals("No account found with this email address", waitForToast("server message"));
        assertNothingStarted();
    }

    @Test
    public void resetCompanyCodeLeadsBackToTheEntryAndANewDesign() {
        companyDesign("5868");
        // The reset is run with the icon step of the start flow already marked complete.
        SharedPreferencesManager.setBooleanValue(app, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
        click(start(LoginActivity.class), R.id.tv_reset_company_code);
        // The reset link must set the reset flag before the entry screen opens.
        assertTrue(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false));

        FirstDialogActivity entry = start(FirstDialogActivity.class, nextStarted(FirstDialogActivity.class));
        // In reset mode, the entry screen shows a cancel button and the company code title.
        assertTrue(visible(entry, R.id.btn_cancel_company_code));
        assertEquals(string(R.string.company_code), text(entry, R.id.textTitle));
        assertNothingStarted();

        type(entry, R.id.ed_company_code, "4545");
        click(entry, R.id.btn_next_company_code);
        // A new code leads to the splash, stores 4545 with its design's button color, and clears
        // the reset flag.
        nextStarted(SplashActivity.class);
        assertEquals("4545", pref("company_code"));
        assertEquals("#6A1B9A", pref("app_button_color"));
        // The default true would be returned for a missing key, so false proves the flag was
        // written back as false.
        assertFalse(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), true));
    }

    @Test
    public void cancellingTheCodeResetReturnsToLogin() {
        companyDesign("5868");
        click(start(LoginActivity.class), R.id.tv_reset_company_code);
        FirstDialogActivity entry = start(FirstDialogActivity.class, nextStarted(FirstDialogActivity.class));
        click(entry, R.id.btn_cancel_company_code);
        nextStarted(LoginActivity.class);
        // Cancelling must also write the reset flag back as false.
        assertFalse(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), true));
        // Cancelling keeps the old company code.
        assertEquals("5868", pref("company_code"));
    }
}
