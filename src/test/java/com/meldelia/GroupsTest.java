/*
 * Tests the group list, group creation and the user picker. A test loads the groups, searches
 * them, creates a group through the dialog, then picks users in UserListActivity and confirms;
 * groupOf checks the resulting server state by sending GET_GROUP requests through the app's own
 * PostApi. The new conversation's id travels between screens in the static
 * AppConstant.conversion_id (with AppConstant.ACTION for the picker's mode), so tests read it
 * right after the step that sets it. Separate tests cover an empty group name, a confirm tap with
 * no connection, and confirming with no user chosen.
 */
package com.meldelia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.activity.GrouplistActivity;
import com.meldelia.activity.UserListActivity;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static com.meldelia.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6, job 3: the user's groups listed and searchable; creating a group (empty name refused)
 * opens the user picker; the chosen users are added to that conversation and the group is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends NetworkTestBase {

    /**
     * Collects the text of the given view in each row, in list order, across count(list) rows.
     */
    private static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The conversation's entry in the user's group list on the stand-in, or null. */
    private JSONObject groupOf(String userId, String convId) throws Exception {
        // A one-slot array lets the anonymous callback store the reply, because a captured local
        // variable cannot be reassigned.
        final String[] body = {null};
        // The request appends the user id to GET_GROUP as a query parameter; groupOf waits for the
        // result before scanning it.
        new PostApi(null, WebServices.GET_GROUP + "&user_id=" + userId, 0, app, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                body[0] = result;
            }

            @Override
            public void onFailed(String message) {
                // A failed request counts as an empty group list, so the wait still ends and
                // groupOf returns null rather than hanging.
                body[0] = "{\"result\":[]}";
            }
        }, false);
        TestSupport.waitUntil("groups of " + userId, () -> body[0] != null);
        // A body without a "result" array throws JSONException, which the throws clause passes on
        // to the test.
        JSONArray groups = new JSONObject(body[0]).getJSONArray("result");
        for (int i = 0; i < groups.length(); i++) {
            // Entries are matched by grp_id against the conversation id, and the first match is
            // returned.
            if (groups.getJSONObject(i).getString("grp_id").equals(convId)) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Taps the create button, types the name and presses OK, returning the dialog so the caller
     * can check whether it closed.
     */
    private Dialog openCreateDialog(GrouplistActivity groups, String name) {
        groups.findViewById(R.id.action_group).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails fast if the tap did not show a dialog, since the EditText lookup below would
        // otherwise run on an unrelated one.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.tv_dialog_msg)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
        return dialog;
    }

    @Test
    public void groupsListedSearchedCreatedAndFilled() throws Exception {
        signIn("5868", "alice@example.com", "secret123");
        ActivityController<GrouplistActivity> controller = controller(GrouplistActivity.class);
        GrouplistActivity groups = controller.get();
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        // The group list loads asynchronously; the test waits for its first rows.
        TestSupport.waitUntil("groups", () -> count(list) > 0);

        // Alice (101) is in "Solar Team" and "Weekend Leads", not in "Battery Fans"
        List<String> names = names(list, R.id.tv_group_name);
        // The message argument prints the whole list when the assertion fails.
        assertTrue(names.toString(), names.contains("Solar Team") && names.contains("Weekend Leads"));
        assertFalse(names.contains("Battery Fans"));

        EditText search = groups.findViewById(R.id.edt_search);
        // "sOLAR" matches "Solar Team", so group search ignores case, unlike the downline search.
        search.setText("sOLAR");
        assertEquals(1, count(list));
        assertEquals("Solar Team", names(list, R.id.tv_group_name).get(0));
        search.setText("no such group");
        // When nothing matches, the no-record layout replaces the list.
        assertTrue(shown(groups.findViewById(R.id.rel_no_record)));
        assertFalse(shown(list));
        search.setText("");
        assertTrue(shown(list));

        // create: the dialog closes and the user picker opens for the new conversation
        Dialog dialog = openCreateDialog(groups, "  Road Trip  ");
        // Creation sends a request before starting the picker, so the test waits for the started
        // activity.
        TestSupport.waitUntil("user picker", () -> shadowOf(groups).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        Intent next = nextStarted(groups);
        assertEquals(UserListActivity.class.getName(), className(next));
        // Creation stores the new conversation's id in this static field, and it is read before
        // anything else can change it.
        String conv = AppConstant.conversion_id;
        assertEquals("Road Trip", groupOf("101", conv).getString("grp_name"));

        // The picker is built from the captured intent so it receives the same extras the app
        // passed.
        ActivityController<UserListActivity> picker = Robolectric.buildActivity(UserListActivity.class, next).setup();
        UserListActivity users = picker.get();
        RecyclerView userList = users.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("users", () -> count(userList) > 0);
        List<String> people = names(userList, R.id.tv_user_name);
        assertTrue(people.toString(), people.contains("Bob Brown") && people.contains("Dave Davis"));
        // The signed-in user is not offered in the picker.
        assertFalse(people.contains("Alice Advocate"));

        // Row indices come from the collected names, which assumes every row was laid out when the
        // names were read.
        row(userList, people.indexOf("Bob Brown")).performClick();
        row(userList, people.indexOf("Dave Davis")).performClick();
        users.findViewById(R.id.textRight).performClick();
        // The picker finishes once the add request succeeds, which marks the end of the network
        // call.
        TestSupport.waitUntil("users added", users::isFinishing);

        // on the stand-in: Bob and Dave are in the conversation, which has three members now
        assertEquals("3", groupOf("101", conv).getString("members"));
        assertEquals("Road Trip", groupOf("102", conv).getString("grp_name"));
        assertEquals("Road Trip", groupOf("104", conv).getString("grp_name"));
        // The user who was not chosen has no entry for this conversation.
        assertNull(groupOf("103", conv));

        // back on the group list the new group is listed
        controller.pause().resume();
        TestSupport.waitUntil("new group listed", () -> names(list, R.id.tv_group_name).contains("Road Trip"));
    }

    /** The first tap finds no connection; the second carries only the users then chosen. */
    @Test
    public void secondAddCarriesOnlyTheUsersThenChosen() throws Exception {
        signIn("5868", "alice@example.com", "secret123");
        GrouplistActivity groups = open(GrouplistActivity.class);
        TestSupport.waitUntil("groups", () -> count(groups.findViewById(R.id.recycler_view)) > 0);
        openCreateDialog(groups, "Second Try");
        // This nextStarted overload takes the expected activity class, unlike the one used above.
        Intent next = nextStarted(UserListActivity.class);
        String conv = AppConstant.conversion_id;
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, next).setup().get();
        RecyclerView userList = users.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("users", () -> count(userList) > 0);
        List<String> people = names(userList, R.id.tv_user_name);

        // The active network is kept so it can be restored after the offline tap.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        row(userList, people.indexOf("Bob Brown")).performClick();
        // With no active network, the first confirm tap cannot send anything, and the picker stays
        // open.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        users.findViewById(R.id.textRight).performClick();
        // Restoring the network before the second tap lets that request go through.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Tapping the first user again clears him, since he stayed selected after the failed tap;
        // only the second user is then selected.
        row(userList, people.indexOf("Bob Brown")).performClick();
        row(userList, people.indexOf("Dave Davis")).performClick();
        users.findViewById(R.id.textRight).performClick();
        TestSupport.waitUntil("users added", users::isFinishing);
        // Two members are the creator plus the one user chosen at the second tap, so nothing from
        // the first tap was sent.
        assertEquals("2", groupOf("101", conv).getString("members"));
        assertEquals("Second Try", groupOf("104", conv).getString("grp_name"));
        assertNull(groupOf("102", conv));
    }

    @Test
    public void emptyGroupNameRefused() {
        signIn("5868", "alice@example.com", "secret123");
        GrouplistActivity groups = open(GrouplistActivity.class);
        TestSupport.waitUntil("groups", () -> count(groups.findViewById(R.id.recycler_view)) > 0);
        String conv = AppConstant.conversion_id;

        // Blank spaces count as an empty name after trimming.
        Dialog dialog = openCreateDialog(groups, "   ");
        assertEquals(groups.getString(R.string.enter_group_name), latestToast());
        // The dialog stays open so the user can enter a name.
        assertTrue(dialog.isShowing());
        TestSupport.waitUntil("no request", () -> true);
        assertNull(shadowOf(groups).peekNextStartedActivity());
        // An unchanged conversation id shows no group was created.
        assertEquals(conv, AppConstant.conversion_id);
    }

    @Test
    public void addWithoutSelectionAsksForAUser() {
        signIn("5868", "alice@example.com", "secret123");
        // Setting these fields directly starts the picker in group mode for conversation 1 without
        // going through the create dialog.
        AppConstant.ACTION = "group";
        AppConstant.conversion_id = "1";
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class).setup().get();
        TestSupport.waitUntil("users", () -> count(users.findViewById(R.id.recycler_view)) > 0);

        // Confirming with nobody selected shows a toast and leaves the picker open.
        users.findViewById(R.id.textRight).performClick();
        assertEquals(users.getString(R.string.please_select_user), latestToast());
        assertFalse(users.isFinishing());
    }
}
