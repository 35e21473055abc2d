package com.meldelia;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Issue 6: the network and chat screens, started as the left drawer starts them (plain intents;
 * the drawer itself is covered by MainDrawerTest).
 */
public abstract class NetworkTestBase extends MainScreenTestBase {

    protected <T extends Activity> T open(Class<T> screen) {
        return controller(screen).get();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
