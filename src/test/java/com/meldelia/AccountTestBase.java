/*
 * Shared setup and helpers for the account tests: before each test it starts the server and clears
 * toasts and queued activity starts, and its helpers post directly to the server and build and
 * read real screens.
 */
package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.meldelia.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start path and account screens (issues 2 and 3): the stand-in server, fresh static state, and
 * small helpers to drive the real screens.
 */
public abstract class AccountTestBase {
    protected Application app;

    @Before
    public void setUpAccount() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
        // These statics persist across tests in one process, so they are cleared to keep one
        // test's action, sales rep or lists out of the next.
        AppConstant.ACTION = "";
        AppConstant.SelectSalesRep = null;
        AppConstant.salesRepList.clear();
        AppConstant.AppIconList.clear();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Registers a user on the stand-in for the company of the last design (returns the body or "failed: ..."). */
    protected String register(String first, String email, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("firstName", first);
        params.put("lastName", "Tester");
        params.put("email", email);
        params.put("password", password);
        params.put("phoneNumber", "");
        params.put("provider", "");
        params.put("provide_id", "");
        params.put("salesRepId", "");
        params.put("ref_code", "");
        params.put("deviceToken", "test");
        params.put("deviceType", "Android");
        return post(WebServices.CREATE_ACCOUNT, params);
    }

    protected static String unique(String name) {
        // nanoTime makes each address new, for example "nina" becomes nina followed by the current
        // nanosecond count and @example.com.
        return name + System.nanoTime() + "@example.com";
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // A wrong navigation target fails here, instead of building a screen the app never asked
        // for.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets pending replies arrive, then checks that nothing was started. */
    protected void assertNothingStarted() {
        // Waits a fixed 1.5 seconds so that late replies get the chance to start a screen before
        // the check.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitUntil("pending replies", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    protected String waitForToast(String what) {
        // Any earlier toast would pass this at once, so the callers reset ShadowToast first.
        TestSupport.waitUntil(what, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected String pref(String key) {
        // A missing key reads as "", so tests compare against the empty string to mean nothing is
        // stored.
        return SharedPreferencesManager.getStringValue(app, key, "");
    }

    protected String string(int id) {
        return app.getString(id);
    }
}
