/*
 * Robolectric tests of the screens reached from the profile: changing the password, the
 * how-it-works and privacy pages, the profile rows' navigation, and logout followed by a fresh
 * splash start. Each test signs a seeded user of company 5868 in through TestSupport, builds the
 * screen directly, clicks its views, then checks toasts, started intents, stored preferences, or
 * the server's answers to direct POSTs.
 */
package com.meldelia;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.meldelia.activity.ChangePasswordActivity;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.HowtoWorkActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.PrivacyActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.api.WebServices;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.post;
import static com.meldelia.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4, jobs 5-7: change password, how it works and privacy policy, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends MainScreenTestBase {

    /**
     * setup runs create, start and resume, so the profile's rows are ready for clicks when it
     * returns.
     */
    private SettingActivity openProfile() {
        // the drawer's footer opens it (MainDrawerTest)
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Confirm is always set equal to the new password, so only the current password decides
     * whether the change is accepted.
     */
    private static void type(ChangePasswordActivity screen, String current, String next) {
        ((EditText) screen.findViewById(R.id.current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(next);
        screen.findViewById(R.id.btn_change_password).performClick();
    }

    /**
     * Posts a login for company 5868 straight to the server and returns its raw answer; the tests
     * treat an answer starting with "failed" as a refused login.
     */
    private String login(String email, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("company_code", "5868");
        return post(WebServices.LOGIN, params);
    }

    @Test
    public void changePasswordRefusesAWrongCurrentOneAndChangesWithTheRightOne() {
        signIn("5868", "dave@example.com", "secret123");
        // the profile's row opens it (profileRowsOpenTheirScreens)
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        type(screen, "wrong-password", "newSecret456");
        // The change request is asynchronous, so the toast is polled for rather than read right
        // after the click.
        TestSupport.waitUntil("refusal", () -> "Current password is incorrect".equals(latestToast()));
        // A refused change must leave the screen open for another try.
        assertFalse(screen.isFinishing());

        type(screen, "secret123", "newSecret456");
        // Waiting on isFinishing makes sure the reply has arrived before the success toast is
        // read.
        TestSupport.waitUntil("changed", screen::isFinishing);
        assertEquals("Password changed successfully", latestToast());
        // Both logins are tried: the new password must work and the old one must now fail.
        assertFalse(login("dave@example.com", "newSecret456").startsWith("failed"));
        assertTrue(login("dave@example.com", "secret123").startsWith("failed"));

        // back to the seeded password for the other tests
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences, so the restore targets the user the sign-in above
        // stored there.
        params.put("user_id", SharedPreferencesManager.getStringValue(app, "user_id", ""));
        params.put("oldPass", "newSecret456");
        params.put("newPass", "secret123");
        post(WebServices.CHANGE_PASSWORD, params);
    }

    @Test
    public void howItWorksAndPrivacyPolicyShowTheCompanysPages() {
        signIn("5868", "alice@example.com", "secret123");
        // the profile's row opens it (profileRowsOpenTheirScreens)
        HowtoWorkActivity howScreen = Robolectric.buildActivity(HowtoWorkActivity.class).setup().get();
        WebView help = howScreen.findViewById(R.id.web_view_help_screen);
        // The help page's URL must be exactly the stored appworklink value, and for 5868 it ends
        // with that company's own page name.
        assertEquals(SharedPreferencesManager.getStringValue(app, "appworklink", ""), shadowOf(help).getLastLoadedUrl());
        assertTrue(shadowOf(help).getLastLoadedUrl().endsWith("how_it_works_5868.html"));

        // the drawer opens it (MainDrawerTest)
        PrivacyActivity privacyScreen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView document = privacyScreen.findViewById(R.id.webView_privacy);
        // The policy address appears as the url= query value of the loaded https page, not as the
        // loaded URL itself.
        assertTrue(shadowOf(document).getLastLoadedUrl().endsWith("url=" + WebServices.PRIVACY_POLICY));
        assertTrue(shadowOf(document).getLastLoadedUrl().startsWith("https://"));
        assertTrue(WebServices.PRIVACY_POLICY.endsWith("privacy_policy.html"));
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        signIn("5868", "alice@example.com", "secret123");
        SettingActivity profile = openProfile();
        profile.findViewById(R.id.rel_changepassword).performClick();
        // Each row's click is checked against the next intent the profile started.
        assertEquals(ChangePasswordActivity.class.getName(), className(nextStarted(profile)));
        profile.findViewById(R.id.rel_howwork).performClick();
        assertEquals(HowtoWorkActivity.class.getName(), className(nextStarted(profile)));
        // This row opens an outside VIEW intent on the XTRM_SIGNUP address instead of an activity
        // of the app.
        profile.findViewById(R.id.tv_gotpat).performClick();
        Intent pat = nextStarted(profile);
        assertEquals(Intent.ACTION_VIEW, pat.getAction());
        assertEquals(WebServices.XTRM_SIGNUP, pat.getDataString());
    }

    @Test
    public void logoutClearsTheUserAndTheNextStartGoesToLogin() {
        signIn("5868", "carol@example.com", "secret123");
        SettingActivity profile = openProfile();
        profile.findViewById(R.id.rel_log_out).performClick();
        // Logout navigates only after its reply, so the test polls until the profile has started
        // something.
        TestSupport.waitUntil("logout", () -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent next = nextStarted(profile);
        assertEquals(FirstDialogActivity.class.getName(), className(next));
        // The flag check shows the task is cleared, not just a new screen pushed on top of the
        // signed-in ones.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default "x" would come back if the key had been removed, so reading "" proves
        // user_id was overwritten with an empty string.
        assertEquals("", SharedPreferencesManager.getStringValue(app, "user_id", "x"));
        assertEquals("0", SharedPreferencesManager.getStringValue(app, "unreadCounter", ""));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash picks its next screen later, so this loop polls for up to 20 seconds, calling
        // waitUntil with an already-true condition and sleeping 50 ms on each pass.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            TestSupport.waitUntil("tick", () -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // With user_id empty after logout, the new splash must lead to the login screen.
        assertEquals(LoginActivity.class.getName(), className(nextStarted(splash)));
    }
}
