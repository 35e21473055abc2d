package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the in-process stand-in server, a bounded wait that keeps the main looper running, sign-in
 * through the app's own api classes and small helpers to drive the real screens. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        StandInServer.start();
    }

    /** Idles the main looper (also in virtual time) until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Settings and a company's design stored through the app's own api classes, as the start does. */
    public static void companyDesign(String companyCode) {
        final String[] state = {null};
        new FirebaseSettingApi(app(), answer(state));
        waitUntil("settings", () -> state[0] != null);
        assertEquals("ok", state[0]);
        state[0] = null;
        new GetAppDesignApi(companyCode, app(), answer(state), false);
        waitUntil("design", () -> state[0] != null);
        assertEquals("ok", state[0]);
    }

    /** Settings, the company's design and the user signed in, through the app's own api classes. */
    public static void signIn(String companyCode, String email, String password) {
        companyDesign(companyCode);
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("company_code", companyCode);
        params.put("deviceToken", "test");
        params.put("deviceType", "Android");
        String login = post(WebServices.LOGIN, params);
        assertFalse(login, login.startsWith("failed"));
        ResponseParser.loginParser(app(), login);
        shadowOf(app()).clearNextStartedActivities();
        ShadowToast.reset();
    }

    /** Posts to the app's API the way the screens do; the body, or "failed: message". */
    public static String post(String url, Map<String, String> params) {
        final String[] body = {null};
        new PostApi(params, url, 1, app(), answerBody(body), false);
        waitUntil("answer of " + url, () -> body[0] != null);
        return body[0];
    }

    /** "ok", or "failed: message". */
    public static OnResultReceived answer(final String[] state) {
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

    /** The next activity started from the screen (or the app), null if none. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app()).getNextStartedActivity();
    }

    /** The next activity the app starts (waits for it). */
    public static Intent nextStarted(String what) {
        final Intent[] next = {null};
        waitUntil(what, () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static Intent nextStarted(Class<?> expected) {
        Intent intent = nextStarted(expected.getSimpleName());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The text of the latest toast, "" if none. */
    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    /** Measures and lays out a view at 1080x1920. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row at a position, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
