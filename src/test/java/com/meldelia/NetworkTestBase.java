package com.meldelia;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldelia.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/**
 * Issue 6: the network and chat screens are opened from the left drawer of the main screen.
 */
public abstract class NetworkTestBase extends MainScreenTestBase {

    /** Taps a drawer item of a fresh main screen and starts the screen it asks for. */
    protected <T extends Activity> T openFromDrawer(int itemId, Class<T> screen) {
        return controllerFromDrawer(itemId, screen).get();
    }

    protected <T extends Activity> ActivityController<T> controllerFromDrawer(int itemId, Class<T> screen) {
        MainActivity main = openMain();
        NavigationView drawer = main.findViewById(R.id.nav_view_left);
        assertTrue(drawer.getMenu().findItem(itemId).isVisible());
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Intent next = nextStarted(main);
        assertTrue(className(next), className(next).equals(screen.getName()));
        return Robolectric.buildActivity(screen, next).setup();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at a position, laid out as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
