/*
 * Robolectric tests for the first-run path: company code entry, the fetched company design, the
 * optional launcher icon switch, the splash and its choice between login and main. Tests start
 * activities through AccountTestBase and check the next started activity, toasts and the
 * preferences each step writes. The icon tests read each launcher alias's enabled state from the
 * package manager, expecting the chosen alias enabled and the others disabled. One test stops the
 * server to check the splash's fallback and restarts it in a finally block.
 */
package com.meldelia;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.meldelia.activity.ActivityChangeIcon;
import com.meldelia.activity.ActivityChangeIconFInal;
import com.meldelia.activity.ChangeIconDefault;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.fragment.CompanyCodeFragment;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

import static com.meldelia.TestSupport.click;
import static com.meldelia.TestSupport.companyDesign;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.text;
import static com.meldelia.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2, jobs 1-3: launcher to company code, design, icon screens, splash; and the code entry rules. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AccountTestBase {

    /**
     * Types a code and taps next on a fresh entry screen; the caller checks what follows.
     */
    private FirstDialogActivity enterCode(String code) {
        FirstDialogActivity entry = start(FirstDialogActivity.class);
        type(entry, R.id.ed_company_code, code);
        click(entry, R.id.btn_next_company_code);
        return entry;
    }

    @Test
    public void startWaitsForCodeThenDesignSplashAndLogin() {
        FirstDialogActivity entry = start(FirstDialogActivity.class);
        // this build carries no company: the form waits, titled, without the cancel button
        assertEquals(string(R.string.company_code), text(entry, R.id.textTitle));
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.btn_cancel_company_code).getVisibility());
        assertNothingStarted();

        type(entry, R.id.ed_company_code, "4545");
        click(entry, R.id.btn_next_company_code);
        // A known code stores the code and the design's button colour, then moves to the splash.
        nextStarted(SplashActivity.class);
        assertEquals("4545", pref("company_code"));
        assertEquals("#6A1B9A", pref("app_button_color"));

        // Robolectric records the started intent without launching it, so the splash is started
        // here by hand.
        start(SplashActivity.class);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void splashOpensMainWhenAUserIsStored() {
        companyDesign("5868");
        // With user_id stored the splash opens main; without one, as in the first test, it opens
        // login.
        SharedPreferencesManager.setStringValue(app, "user_id", "101");
        start(SplashActivity.class);
        nextStarted(MainActivity.class);
    }

    @Test
    public void backDuringTheSplashWaitOpensNothing() {
        companyDesign("4545");
        // Back is pressed at once, before the splash's timed wait ends.
        start(SplashActivity.class).onBackPressed();
        // Waits 7.5 seconds of wall clock for the splash's delay and replies to run; an
        // uncancelled move would then be recorded.
        long end = System.currentTimeMillis() + 7500;
        TestSupport.waitUntil("the splash's wait and replies", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashWithoutTheSettingsSaysSoAndGoesOn() {
        companyDesign("4545");
        // Stopping the server makes the settings request fail; the finally block restarts it even
        // when an assertion fails.
        StandInServer.stop();
        try {
            start(SplashActivity.class);
            nextStarted(LoginActivity.class);
            assertEquals("Unable to reach the server", TestSupport.latestToast());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void companyCodeFragmentLeftBeforeTheDesignArrivesOpensNothing() {
        companyDesign("5868");
        FirstDialogActivity host = start(FirstDialogActivity.class);
        // Hosts the fragment directly so it can be removed while its request is still in flight.
        CompanyCodeFragment fragment = CompanyCodeFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getEdtCompanyCode().setText("4545");
        fragment.getBtnNext().performClick();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The design is still stored when the reply arrives, but the removed fragment must start
        // no screen.
        TestSupport.waitUntil("design", () -> "4545".equals(pref("company_code")));
        assertNothingStarted();
    }

    @Test
    public void blankCodeIsRefusedWithoutARequest() {
        // A code of spaces counts as blank, so it is refused before any request and company_code
        // stays unset.
        enterCode("   ");
        assertEquals(string(R.string.enter_company_code), waitForToast("message"));
        assertNothingStarted();
        assertEquals("", pref("company_code"));
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndStays() {
        FirstDialogActivity entry = enterCode("9999");
        assertEquals("Invalid company code", waitForToast("server message"));
        assertNothingStarted();
        // The entry screen stays open after the refusal rather than finishing.
        assertFalse(entry.isFinishing());
    }

    @Test
    public void switchToCompanyIconThenBackToDefault() {
        enterCode("1004");
        nextStarted(ActivityChangeIcon.class);
        ActivityChangeIcon ask = start(ActivityChangeIcon.class);
        ImageView companyIcon = ask.findViewById(R.id.img_new_icon);
        // The icon loads after the screen appears, so the test waits for a drawable before
        // answering yes.
        TestSupport.waitUntil("company icon", () -> companyIcon.getDrawable() != null);
        click(ask, R.id.btn_yes_i_want);

        nextStarted(ActivityChangeIconFInal.class);
        ActivityChangeIconFInal confirm = start(ActivityChangeIconFInal.class);
        ImageView newIcon = confirm.findViewById(R.id.img_new_updated_icon);
        TestSupport.waitUntil("company icon", () -> newIcon.getDrawable() != null);
        click(confirm, R.id.bt_yes);
        // Yes enables the company alias, and every other alias in AppIconList must be disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(AppConstant.AZSUN_LAUNCHER));
        for (String alias : AppConstant.AppIconList) {
            if (!alias.equals(AppConstant.AZSUN_LAUNCHER)) {
                assertEquals(alias, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(alias));
            }
        }

        // the next start goes straight to the splash
        shadowOfApp().clearNextStartedActivities();
        // Recorded intents were cleared just above, so this check sees only what the new entry
        // screen starts.
        start(FirstDialogActivity.class);
        nextStarted(SplashActivity.class);

        Intent toDefault = new Intent(app, ChangeIconDefault.class).putExtra("isFromFirstDialog", true);
        ChangeIconDefault backToDefault = start(ChangeIconDefault.class, toDefault);
        // shows the default alias's launcher icon
        ImageView defaultIcon = backToDefault.findViewById(R.id.img_new_updated_icon);
        assertNotNull(defaultIcon.getDrawable());
        // getCreatedFromResId compares the drawable's source resource, not its pixels.
        assertEquals(R.mipmap.ic_launcher_meldelia, shadowOf(defaultIcon.getDrawable()).getCreatedFromResId());
        click(backToDefault, R.id.bt_yes);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(AppConstant.DEFAULT_LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppConstant.AZSUN_LAUNCHER));
        // The default true makes this fail if the key was never written, so it must have been
        // written as false.
        assertFalse(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), true));
        // Likewise the default false means the flag must have been written as true.
        assertTrue(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), false));
    }

    @Test
    public void keepingTheCurrentIconGoesToTheSplash() {
        enterCode("1004");
        nextStarted(ActivityChangeIcon.class);
        // Answering no keeps the current launcher and goes to the splash, still marking the final
        // icon screen complete.
        click(start(ActivityChangeIcon.class), R.id.btn_no_i_want);
        nextStarted(SplashActivity.class);
        assertTrue(SharedPreferencesManager.getBooleanValue(app, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), false));
    }

    private int state(String alias) {
        // Enabled setting of the component named alias in this app's own package.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app.getPackageName(), alias));
    }

    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
