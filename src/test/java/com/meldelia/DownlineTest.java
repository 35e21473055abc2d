/*
 * Checks the downline screen: after sign-in, DownLineActivity loads the member list
 * asynchronously, then the search box is driven by setting its text and counting the rows. Counts
 * are asserted right after setText without waiting, so the filter must run synchronously on each
 * text change. Other tests cover recreating the screen with search text present and an account
 * with no downline, where search is disabled and the empty view shows.
 */
package com.meldelia;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.activity.DownLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static com.meldelia.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 6, job 2: the user's down-tier members; search narrows the list (case-sensitive, as the
 * screen does); no match shows "No Record found"; a user with no downline sees the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class DownlineTest extends NetworkTestBase {

    /**
     * Reads the name field of the row at the given position; TestSupport.row supplies the row's
     * view.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_down_name)).getText().toString();
    }

    @Test
    public void downlineListedAndSearched() {
        signIn("5868", "alice@example.com", "secret123");
        DownLineActivity downline = open(DownLineActivity.class);
        RecyclerView list = downline.findViewById(R.id.rvDowntierList);
        // The list fills after a network reply, so the test waits for at least one row before
        // counting.
        TestSupport.waitUntil("downline", () -> count(list) > 0);

        // Bob and Carol (tier 1), Dave (tier 2), Erin (tier 3)
        assertEquals(4, count(list));
        // The first row depends on the order the server sends, which the test takes as fixed.
        assertEquals("Bob Brown", name(list, 0));
        assertTrue(shown(list));
        assertFalse(shown(downline.findViewById(R.id.emptyView)));

        EditText search = downline.findViewById(R.id.edt_search);
        // Search is enabled only when there are members to search; the last test checks the
        // disabled case.
        assertTrue(search.isEnabled());
        // The filter runs on the text change itself, so the count can be checked at once.
        search.setText("Dave");
        assertEquals(1, count(list));
        assertEquals("Dave Davis", name(list, 0));
        assertEquals("Tier 2", ((TextView) row(list, 0).findViewById(R.id.tv_down_tier)).getText().toString());

        // No displayed name contains "example.com", yet every member still matches, so the filter
        // also compares some field other than the name.
        search.setText("example.com");
        assertEquals(4, count(list));

        // Clearing the text restores the full list of four rows.
        search.setText("");
        assertEquals(4, count(list));
    }

    @Test
    public void searchWithoutMatchSaysNoRecordFound() {
        signIn("5868", "alice@example.com", "secret123");
        DownLineActivity downline = open(DownLineActivity.class);
        RecyclerView list = downline.findViewById(R.id.rvDowntierList);
        TestSupport.waitUntil("downline", () -> count(list) > 0);

        // the match is case-sensitive: "Davis" finds Dave Davis, "davis" nobody
        EditText search = downline.findViewById(R.id.edt_search);
        search.setText("Davis");
        assertEquals(1, count(list));
        // Only the case differs from "Davis", which found one row, so matching is case-sensitive.
        search.setText("davis");
        assertEquals(0, count(list));
        // An empty result is reported by a toast as well as an empty list.
        assertEquals("No Record found", latestToast());
    }

    @Test
    public void turningTheScreenWithSearchTextReloadsTheList() {
        signIn("5868", "alice@example.com", "secret123");
        // A controller, rather than a plain open, is needed so the activity can be recreated.
        ActivityController<DownLineActivity> controller = controller(DownLineActivity.class);
        TestSupport.waitUntil("downline", () -> count(controller.get().findViewById(R.id.rvDowntierList)) > 0);
        ((EditText) controller.get().findViewById(R.id.edt_search)).setText("Dave");

        // the restored search text reaches the screen before its list has loaded again
        controller.recreate();
        // recreate builds a new activity instance, so controller.get() must be read again; views
        // from the old instance are stale.
        DownLineActivity turned = controller.get();
        // The search text survives through the EditText's saved state.
        assertEquals("Dave", ((EditText) turned.findViewById(R.id.edt_search)).getText().toString());
        // The wait is for all four rows, not the single "Dave" row, because the restored text is
        // applied before the list reloads and does not narrow it.
        TestSupport.waitUntil("downline again", () -> count(turned.findViewById(R.id.rvDowntierList)) == 4);
    }

    @Test
    public void userWithoutDownlineSeesEmptyView() {
        // Erin (105) is at the bottom of Alice's network
        signIn("5868", "erin@example.com", "secret123");
        DownLineActivity downline = open(DownLineActivity.class);
        // An account with no members below it gets the empty view once the load finishes.
        TestSupport.waitUntil("empty view", () -> shown(downline.findViewById(R.id.emptyView)));
        assertFalse(shown(downline.findViewById(R.id.rvDowntierList)));
        // With nothing to search, the search box is disabled.
        assertFalse(downline.findViewById(R.id.edt_search).isEnabled());
    }
}
