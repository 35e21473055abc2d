package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.activity.MainActivity;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen tests start from a signed-in user: settings fetched, the company's design and titles
 * stored and the user signed in, through the app's own api classes against the stand-in server.
 */
public abstract class MainScreenTestBase {
    protected Application app;

    @Before
    public void startServer() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppConstant.productList.clear();
        AppConstant.notificationModelList.clear();
        AppConstant.STARTDATE = "";
        AppConstant.ENDDATE = "";
        AppConstant.history_select_tab = "0";
        AppConstant.WALLET_LOGIN = "";
        ShadowToast.reset();
    }

    protected void signIn(String companyCode, String email, String password) {
        final String[] state = {null};
        new FirebaseSettingApi(app, answer(state));
        TestSupport.waitUntil("settings", () -> state[0] != null);
        assertEquals("ok", state[0]);

        state[0] = null;
        new GetAppDesignApi(companyCode, app, answer(state), false);
        TestSupport.waitUntil("design", () -> state[0] != null);
        assertEquals("ok", state[0]);

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("company_code", companyCode);
        params.put("deviceToken", "test");
        params.put("deviceType", "Android");
        String login = post(WebServices.LOGIN, params);
        assertFalse(login, login.startsWith("failed"));
        ResponseParser.loginParser(app, login);
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
    }

    /** Waits until the company's titles (loaded after the design) are in the database. */
    protected void waitForTitles(String companyCode, String key) {
        DatabaseAdapter.init();
        TestSupport.waitUntil("titles of " + companyCode,
                () -> !DatabaseAdapter.getInstance().getTitleName(key, companyCode).isEmpty()
                        && !DatabaseAdapter.getInstance().getTitleName(key, companyCode).equals("null"));
    }

    protected MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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

    /** Posts to the app's API the way the screens do; the body, or "failed: message". */
    protected String post(String url, Map<String, String> params) {
        final String[] body = {null};
        new PostApi(params, url, 1, app, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                body[0] = result;
            }

            @Override
            public void onFailed(String message) {
                body[0] = "failed: " + message;
            }
        }, false);
        TestSupport.waitUntil("answer of " + url, () -> body[0] != null);
        return body[0];
    }

    protected static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
