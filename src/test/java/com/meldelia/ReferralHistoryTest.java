/*
 * Tests the referral history screen: five tabs each show one flow's referrals. It also covers
 * opening a referral read-only, then editing and saving it, listing its notes, keeping notes sent
 * with an add or an edit, and showing a stored time when the time is mandatory. openHistory waits
 * for the tabs. openReferral finds a referral's index in AppConstant.unverifiedList, taps the row
 * at that index in the first tab and builds the edit form that tap starts. openNotes continues
 * from that form to NotesActivity. Server state is checked by posting LEAD_HISTORY again and
 * reparsing the answer into the AppConstant lists.
 */
package com.meldelia;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.NotesActivity;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.Lead_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.post;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3 of issue 5: the history tabs, viewing and editing a referral, its notes. */
@RunWith(RobolectricTestRunner.class)
public class ReferralHistoryTest extends ReferralTestBase {

    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "alice@example.com";
    }

    /**
     * The tabs are added only after the history data has loaded, so a count of five means the
     * lists are ready.
     */
    private LeadHistoryActivity openHistory() {
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        TestSupport.waitUntil("history tabs", () -> history.<TabLayout>findViewById(R.id.tabs).getTabCount() == 5);
        return history;
    }

    /** Rows shown by each tab, keyed by its flow "1".."5". */
    private static Map<String, Integer> rowsPerTab(LeadHistoryActivity history) {
        // The ViewPager keeps fragments only for pages near the current one. The loop therefore
        // visits each page and idles the main looper so the page's fragment attaches. It then
        // records every fragment that has a view under its "flow" argument, writing 0 when the
        // list has no adapter. Fragments seen on several visits just overwrite the same key with
        // the same count.
        ViewPager pager = history.findViewById(R.id.viewpager);
        Map<String, Integer> rows = new HashMap<>();
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.rv_lead_list);
                    rows.put(fragment.getArguments().getString("flow"),
                            list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
                }
            }
        }
        return rows;
    }

    /** Opens the referral with the given first name from the first tab. */
    private AddLeadActivity openReferral(LeadHistoryActivity history, String firstName) {
        // The position is the last matching index. If nothing matches it stays -1 and the
        // assertion fails.
        int position = -1;
        for (int i = 0; i < AppConstant.unverifiedList.size(); i++) {
            if (firstName.equals(AppConstant.unverifiedList.get(i).getFirstname())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // Page 0 is selected and the looper idled so the flow "1" fragment has a view. The tap
        // below relies on that tab's rows following AppConstant.unverifiedList's order.
        history.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && "1".equals(fragment.getArguments().getString("flow"))) {
                list = fragment.getView().findViewById(R.id.rv_lead_list);
            }
        }
        // Tapping the row sets ACTION to EDIT_LEAD and selectLead to the tapped referral before
        // the form starts.
        row(list, position).performClick();
        Intent intent = nextStarted(history);
        assertEquals(AddLeadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConstant.EDIT_LEAD, AppConstant.ACTION);
        assertEquals(firstName, AppConstant.selectLead.getFirstname());
        return openForm(intent);
    }

    @Test
    public void historyShowsEachStatusInItsTab() {
        // The first tab's row count must equal unverifiedList's size. The counts 1, 2, 1 and 1 for
        // the other flows are what the server returns for this user.
        LeadHistoryActivity history = openHistory();
        TabLayout tabs = history.findViewById(R.id.tabs);
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("Unverified"));
        assertTrue(tabs.getTabAt(4).getText().toString().startsWith("Extra"));
        Map<String, Integer> rows = rowsPerTab(history);
        assertEquals(Integer.valueOf(AppConstant.unverifiedList.size()), rows.get("1"));
        assertTrue(AppConstant.unverifiedList.size() >= 2);
        assertEquals(Integer.valueOf(1), rows.get("2"));
        assertEquals(Integer.valueOf(2), rows.get("3"));
        assertEquals(Integer.valueOf(1), rows.get("4"));
        assertEquals(Integer.valueOf(1), rows.get("5"));
    }

    @Test
    public void openAReferralReadOnlyThenEditAndSave() {
        // The form opens read-only: fields are disabled, the bar's right-hand text reads "Edit"
        // and the notes link is shown.
        AddLeadActivity form = openReferral(openHistory(), "Ulf");
        AddLeadActivityBinding b = binding(form);
        TextView edit = form.findViewById(R.id.textRight);
        assertEquals("Ulf", b.fnameText.getText().toString());
        assertFalse(b.fnameText.isEnabled());
        assertEquals("Edit", edit.getText().toString());
        assertTrue(shown(b.viewNotes));

        // The first tap enables the fields and changes the label to "Save". The second tap sends
        // the change, and the label returns to "Edit" once the server has answered.
        edit.performClick();
        assertEquals("Save", edit.getText().toString());
        assertTrue(b.cityText.isEnabled());
        b.cityText.setText("Shelbyville");
        edit.performClick();
        TestSupport.waitUntil("saved", () -> "Edit".equals(edit.getText().toString()));
        assertFalse(b.cityText.isEnabled());

        // The history of user 101 is fetched again and parsed, which refills
        // AppConstant.unverifiedList, so the new city is confirmed from the server and not from
        // the form.
        Map<String, String> params = new HashMap<>();
        params.put("mlm", "0");
        params.put("user_id", "101");
        ResponseParser.leadHistoryParser(app, post(WebServices.LEAD_HISTORY, params));
        for (Lead_model lead : AppConstant.unverifiedList) {
            if ("Ulf".equals(lead.getFirstname())) {
                assertEquals("Shelbyville", lead.getCity());
            }
        }
    }

    private NotesActivity openNotes(String firstName) {
        AddLeadActivity form = openReferral(openHistory(), firstName);
        binding(form).viewNotes.performClick();
        Intent intent = nextStarted(form);
        assertEquals(NotesActivity.class.getName(), intent.getComponent().getClassName());
        // noteshList is cleared so that only this request fills it. The wait ends when the empty
        // text shows or the list gets an adapter.
        AppConstant.noteshList.clear();
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        TestSupport.waitUntil("notes", () -> shown(notes.findViewById(R.id.tv_nochat))
                || notes.<RecyclerView>findViewById(R.id.products_list).getAdapter() != null);
        return notes;
    }

    @Test
    public void viewNotesListsTheReferralsNotes() {
        // This referral has two notes, and the first one mentions its first name.
        NotesActivity notes = openNotes("Uma");
        RecyclerView list = notes.findViewById(R.id.products_list);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = row(list, 0).findViewById(R.id.tv_note_message);
        assertTrue(first.getText().toString().contains("Uma"));
        assertFalse(shown(notes.findViewById(R.id.tv_nochat)));
    }

    /** Saves the referral with a new city and the given note, as a user editing it does. */
    private void editAndSave(String firstName, String city, String note) {
        // The first tap turns editing on and the second saves. The method returns after the label
        // is back to "Edit", meaning the save is done.
        AddLeadActivity form = openReferral(openHistory(), firstName);
        TextView edit = form.findViewById(R.id.textRight);
        edit.performClick();
        binding(form).cityText.setText(city);
        binding(form).notesText.setText(note);
        edit.performClick();
        TestSupport.waitUntil("saved", () -> "Edit".equals(edit.getText().toString()));
    }

    /**
     * Joins each note's text followed by '|', so notes "A" and "B" give "A|B|". A list with no
     * adapter gives "".
     */
    private String noteMessages(String firstName) {
        RecyclerView list = openNotes(firstName).findViewById(R.id.products_list);
        StringBuilder messages = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            messages.append(((TextView) row(list, i).findViewById(R.id.tv_note_message)).getText()).append('|');
        }
        return messages.toString();
    }

    @Test
    public void notesSentWithAnAddOrAnEditAreListedAndKept() {
        // The note sent with the add is listed. An edit with an empty note adds nothing, and an
        // edit with a note appends it after the first.
        AddLeadActivity add = openFormFor(0);
        AddLeadActivityBinding b = binding(add);
        b.fnameText.setText("Nell");
        b.lnameText.setText("Notes");
        b.phoneText.setText("5550102030");
        b.emailText.setText("nell@example.com");
        b.notesText.setText("Call after five");
        b.submitLeadButton.performClick();
        TestSupport.waitUntil("referral saved", add::isFinishing);
        assertEquals("Call after five|", noteMessages("Nell"));

        editAndSave("Nell", "Ogdenville", "");
        assertEquals("Call after five|", noteMessages("Nell"));
        editAndSave("Nell", "Ogdenville", "Roof checked");
        assertEquals("Call after five|Roof checked|", noteMessages("Nell"));
    }

    /** Company 4545's settings make the time mandatory: the starred placeholder is only a hint. */
    @Test
    public void storedTimeShowsWhenTheTimeIsMandatory() {
        // The lead is built locally and put into selectLead with ACTION set to EDIT_LEAD, so the
        // form opens in edit mode from a plain intent without a history request.
        signInAs("4545", "olivia@example.com");
        Lead_model lead = new Lead_model();
        lead.setFirstname("Oona");
        lead.setTime_to_contact("10:00 AM");
        AppConstant.selectLead = lead;
        AppConstant.ACTION = AppConstant.EDIT_LEAD;
        AddLeadActivityBinding b = binding(openForm(new Intent(app, AddLeadActivity.class)));
        assertEquals(app.getString(R.string.preffered_time_star), b.preferredTime.getHint().toString());
        assertEquals("10:00 AM", b.preferredTime.getText().toString());
    }

    @Test
    public void noNotesShowsTheEmptyText() {
        // A referral with no notes shows tv_nochat holding no_notes_found.
        NotesActivity notes = openNotes("Ulf");
        TextView empty = notes.findViewById(R.id.tv_nochat);
        assertTrue(shown(empty));
        assertEquals(app.getString(R.string.no_notes_found), empty.getText().toString());
    }
}
