package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.ProductListActivity;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.AddLeadActivityBinding;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The state the referral screens start from: settings fetched, the company's design stored and a
 * user signed in, all through the app's own api classes against the in-process stand-in server.
 */
public abstract class ReferralTestBase {
    protected Application app;

    /** Company code and sign-in of the user a test class works as. */
    protected abstract String companyCode();

    protected abstract String email();

    @Before
    public void signIn() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        signInAs(companyCode(), email());
    }

    protected void signInAs(String companyCode, String email) {
        AppConstant.productList.clear();
        AppConstant.selectProduct = null;
        AppConstant.selectLead = null;
        AppConstant.history_select_tab = "0";
        ShadowToast.reset();

        final String[] state = {null};
        new FirebaseSettingApi(app, answer(state));
        TestSupport.waitUntil("settings", () -> state[0] != null);
        assertEquals("ok", state[0]);

        state[0] = null;
        new GetAppDesignApi(companyCode, app, answer(state), false);
        TestSupport.waitUntil("design", () -> state[0] != null);
        assertEquals("ok", state[0]);

        final String[] login = {null};
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", "secret123");
        params.put("company_code", companyCode);
        params.put("deviceToken", "test");
        params.put("deviceType", "android");
        new PostApi(params, WebServices.LOGIN, 1, app, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                login[0] = result;
            }

            @Override
            public void onFailed(String message) {
                login[0] = "failed: " + message;
            }
        }, false);
        TestSupport.waitUntil("login", () -> login[0] != null);
        ResponseParser.loginParser(app, login[0]);
        shadowOf(app).clearNextStartedActivities();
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

    /** Posts to the app's API the way the screens do and returns the body (or "failed: ..."). */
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

    /** The add icon of a screen's bar, with several products: the chooser opens. */
    protected ProductActivity openChooserFromAddIcon() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        TestSupport.waitUntil("products", () -> AppConstant.productList.size() == 3);
        View addIcon = list.findViewById(R.id.ivAddReferral);
        assertTrue(shown(addIcon));
        addIcon.performClick();
        Intent next = nextStarted(list);
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProductActivity.class, next).setup().get();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected AddLeadActivity openForm(Intent intent) {
        AddLeadActivity form = Robolectric.buildActivity(AddLeadActivity.class, intent).setup().get();
        AddLeadActivityBinding binding = binding(form);
        TestSupport.waitUntil("field settings", () -> shown(binding.relFnameText));
        return form;
    }

    /** The form's views, as the screen's binding holds them. */
    static AddLeadActivityBinding binding(AddLeadActivity form) {
        try {
            java.lang.reflect.Field field = AddLeadActivity.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (AddLeadActivityBinding) field.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the add icon through the chooser to the form for the product in the given row. */
    protected AddLeadActivity openFormFor(int productRow) {
        ProductActivity chooser = openChooserFromAddIcon();
        row(chooser.<RecyclerView>findViewById(R.id.products_list), productRow).performClick();
        chooser.findViewById(R.id.textRight).performClick();
        return openForm(nextStarted(chooser));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
