package com.meldelia;

import android.app.Application;
import android.content.Intent;

import com.meldelia.activity.MainActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
