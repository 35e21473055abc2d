/*
 * Tests the right-hand notification panel: after sign-in, MainActivity loads the notifications,
 * stores the unread count in shared preferences under "unreadCounter", and shows it on both
 * badges. The test opens the panel, then triggers a refresh by calling the SwipeRefreshLayout's
 * private listener through reflection, because the support library exposes no getter for it.
 * Setting the stored count to "0" beforehand shows that the refresh wrote it again.
 */
package com.meldelia;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.meldelia.activity.MainActivity;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.meldelia.TestSupport.shown;
import static com.meldelia.TestSupport.signIn;
import static com.meldelia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 4, job 2: the right panel lists the user's notifications, refreshes on swipe, and the
 * badge shows the unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNotificationsTest extends MainScreenTestBase {

    @Test
    public void panelListsNotificationsRefreshesAndCountsUnread() throws Exception {
        signIn("5868", "alice@example.com", "secret123");
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rvNotifications);
        // The fixture account has three notifications, two of them unread.
        TestSupport.waitUntil("notifications", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", SharedPreferencesManager.getStringValue(app, "unreadCounter", ""));
        assertTrue(shown(main.findViewById(R.id.textAppBarBadgeCount)));
        // The app-bar badge and the panel badge both show the stored unread count.
        assertEquals("2", text(main, R.id.textAppBarBadgeCount));
        assertEquals("2", text(main, R.id.textBadgeCount));

        main.findViewById(R.id.imgNavigationRight).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // computeScroll stands in for the draw passes that move the drawer
        TestSupport.waitUntil("right panel", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END);
        });

        // swipe to refresh fetches again from the stand-in
        SharedPreferencesManager.setStringValue(app, "unreadCounter", "0");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // mListener is a private field of the support library's SwipeRefreshLayout; this lookup
        // throws NoSuchFieldException if the name differs.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing to true first lets the wait below end when the fetch clears it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.waitUntil("refresh", () -> !swipe.isRefreshing());
        // The count went from the preset "0" back to "2", so the refresh recomputed it rather than
        // leaving the old value.
        assertEquals("2", SharedPreferencesManager.getStringValue(app, "unreadCounter", ""));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2", text(main, R.id.textBadgeCount));
    }
}
