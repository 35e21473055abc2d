package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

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
        AppConstant.ACTION = "";
        AppConstant.SelectSalesRep = null;
        AppConstant.salesRepList.clear();
        AppConstant.AppIconList.clear();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Settings and a company's design stored through the app's own api classes, as the start does. */
    protected void companyDesign(String companyCode) {
        final String[] state = {null};
        new FirebaseSettingApi(app, answer(state));
        TestSupport.waitUntil("settings", () -> state[0] != null);
        assertEquals("ok", state[0]);
        state[0] = null;
        new GetAppDesignApi(companyCode, app, answer(state), false);
        TestSupport.waitUntil("design", () -> state[0] != null);
        assertEquals("ok", state[0]);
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

    protected String post(String url, Map<String, String> params) {
        final String[] body = {null};
        new PostApi(params, url, 1, app, answerBody(body), false);
        TestSupport.waitUntil("reply of " + url, () -> body[0] != null);
        return body[0];
    }

    protected static String unique(String name) {
        return name + System.nanoTime() + "@example.com";
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app starts (waits for it). */
    protected Intent nextStarted(String what) {
        final Intent[] next = {null};
        TestSupport.waitUntil(what, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected Intent nextStarted(Class<?> expected) {
        Intent intent = nextStarted(expected.getSimpleName());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets pending replies arrive, then checks that nothing was started. */
    protected void assertNothingStarted() {
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitUntil("pending replies", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    protected String waitForToast(String what) {
        TestSupport.waitUntil(what, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected String pref(String key) {
        return SharedPreferencesManager.getStringValue(app, key, "");
    }

    protected String string(int id) {
        return app.getString(id);
    }

    private static OnResultReceived answer(final String[] state) {
        return new OnResultReceived() {
            @Override
            public void onResult(String result) {
                state[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                state[0] = "failed: " + message;
            }
        };
    }

    private static OnResultReceived answerBody(final String[] body) {
        return new OnResultReceived() {
            @Override
            public void onResult(String result) {
                body[0] = result;
            }

            @Override
            public void onFailed(String message) {
                body[0] = "failed: " + message;
            }
        };
    }
}
