/*
 * Robolectric tests for email and password sign-in: a user registered before each test signs in
 * through the login form. Each case fills both fields and taps sign in through one helper, then
 * checks the toast, the next started screen and the user preferences written or left empty.
 */
package com.meldelia;

import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meldelia.TestSupport.click;
import static com.meldelia.TestSupport.companyDesign;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Issue 2, job 4: sign in with email and password, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AccountTestBase {

    private String email;

    @Before
    public void registeredUser() {
        companyDesign("4545");
        // A unique address per test keeps the registration from colliding with any made earlier.
        email = unique("signin");
        register("Sienna", email, "first-pass1");
    }

    private LoginActivity signIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, email);
        type(login, R.id.password, password);
        click(login, R.id.btn_sign_in);
        return login;
    }

    @Test
    public void registeredUserSignsInAndMainOpens() {
        signIn(email, "first-pass1");
        nextStarted(MainActivity.class);
        assertEquals(email, pref("email"));
        assertEquals("Sienna", pref("firstname"));
        assertFalse(pref("user_id").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn(email, "wrong-one");
        assertEquals("Invalid email or password", waitForToast("server message"));
        assertNothingStarted();
        // A refused sign-in leaves user_id at its empty default.
        assertEquals("", pref("user_id"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Three refusals in a row, each with its own toast: both fields blank, password blank,
        // then a malformed email.
        signIn("", "");
        assertEquals(string(R.string.usernameRequired), waitForToast("message"));
        signIn(email, "");
        assertEquals(string(R.string.passwordRequired), waitForToast("message"));
        signIn("alice@", "secret123");
        assertEquals(string(R.string.emailInvalid), waitForToast("message"));
        assertNothingStarted();
        assertEquals("", pref("user_id"));
    }
}
