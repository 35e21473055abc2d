/*
 * Walks the bank-linking flow on the real screens. A name search lists matching banks, and tapping
 * one starts the beneficiary form with the chosen bank as a parcelable extra; the form builds its
 * input fields and create button inside one layout once the withdraw type's validation rules
 * arrive. Tests fill those fields by their hints, create a beneficiary and then look for it on
 * both linked-bank screens, and they check the refusals for an empty name, a missing field and a
 * failing search. Robolectric does not launch started activities, so each next screen is built
 * here from the captured intent.
 */
package com.meldelia;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.activity.BankListActivity;
import com.meldelia.activity.CreateBankBeneficiary;
import com.meldelia.activity.LinkBanksActivity;
import com.meldelia.activity.SearchBankActivity;
import com.meldelia.model.SearchBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 2 of issue 7: search a bank, pick it, fill the withdraw type's fields, create the beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class WalletLinkBankTest extends WalletTestBase {

    /**
     * Overrides the base class's default user, so setup signs in this user instead before every
     * test.
     */
    @Override
    protected String email() {
        return "bob@example.com";
    }

    /**
     * Returns right after the click without waiting, so callers either wait for the adapter or
     * read a synchronous toast.
     */
    private SearchBankActivity search(String name) {
        SearchBankActivity search = Robolectric.buildActivity(SearchBankActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_bankname)).setText(name);
        search.findViewById(R.id.btn_search).performClick();
        return search;
    }

    /** The beneficiary form for the first bank found for "Prairie", once its rules have loaded. */
    private CreateBankBeneficiary openForm() {
        SearchBankActivity search = search("Prairie");
        // The results load asynchronously, and rows stays 0 while the adapter is unset.
        TestSupport.waitUntil("banks", () -> rows(search, R.id.rvSearchBank) > 0);
        row(search.findViewById(R.id.rvSearchBank), 0).performClick();
        Intent next = nextStarted(search);
        assertEquals(CreateBankBeneficiary.class.getName(), next.getComponent().getClassName());
        SearchBank bank = next.getParcelableExtra("searchBankModel");
        assertEquals("Prairie Credit Union", bank.getInstitutionName());
        CreateBankBeneficiary form = Robolectric.buildActivity(CreateBankBeneficiary.class, next).setup().get();
        // The create button only appears once the rules have been turned into fields, so its
        // presence marks the form as ready.
        TestSupport.waitUntil("validation rules", () -> createButton(form) != null);
        return form;
    }

    /**
     * Scans only the direct children of rel_first and returns the first Button, or null while the
     * fields are not built yet.
     */
    private static Button createButton(CreateBankBeneficiary form) {
        LinearLayout fields = form.findViewById(R.id.rel_first);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof Button) {
                return (Button) fields.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches depth-first in layout order and descends into nested groups, so inputs wrapped in
     * containers are found too. It appends to the given list and returns that same list.
     */
    private static List<EditText> inputs(ViewGroup group, List<EditText> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                out.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                inputs((ViewGroup) child, out);
            }
        }
        return out;
    }

    /**
     * Each input is filled by its hint: four known hints get values in their expected format, and
     * any other input gets its hint plus " value", so RoutingNumber becomes "RoutingNumber value".
     * An empty contactName lets a test leave that one field blank. Every input must have a hint,
     * because getHint() is dereferenced.
     */
    private static void fill(CreateBankBeneficiary form, String contactName) {
        for (EditText input : inputs(form.findViewById(R.id.rel_first), new ArrayList<EditText>())) {
            String hint = input.getHint().toString();
            input.setText(hint.equals("Account number") ? "555000111" : hint.equals("Phone number") ? "5551234567"
                    : hint.equals("Postal code") ? "60601" : hint.equals("Contact name") ? contactName : hint + " value");
        }
    }

    @Test
    public void createdBeneficiaryShowsInLinkedBanks() {
        CreateBankBeneficiary form = openForm();
        Spinner types = form.findViewById(R.id.spinner_bank_beneficiary_type);
        // The withdraw type selected by default is ACH, whose rules include a RoutingNumber field.
        assertEquals("ACH", types.getSelectedItem().toString());
        fill(form, "Bob Builder");
        createButton(form).performClick();
        // Success shows as the form finishing once the create request has answered.
        TestSupport.waitUntil("beneficiary created", form::isFinishing);
        assertEquals("Beneficiary created successfully", latestToast());

        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        TestSupport.waitUntil("linked banks", () -> rows(banks, R.id.rv_payment_bank_account) > 0);
        boolean found = false;
        for (int i = 0; i < rows(banks, R.id.rv_payment_bank_account); i++) {
            View row = row(banks.findViewById(R.id.rv_payment_bank_account), i);
            // The |= keeps found true once any row matches, while the loop still visits every row.
            found |= ((android.widget.TextView) row.findViewById(R.id.tv_link_beneficiary_name)).getText().toString().equals("Bob Builder");
        }
        assertTrue(found);

        LinkBanksActivity linked = Robolectric.buildActivity(LinkBanksActivity.class).setup().get();
        TestSupport.waitUntil("linked bank accounts", () -> rows(linked, R.id.bank_list) > 0);
        // Both linked-bank screens must list the same number of accounts.
        assertEquals(rows(banks, R.id.rv_payment_bank_account), rows(linked, R.id.bank_list));
    }

    @Test
    public void searchListsEveryMatchAndABadAnswerShowsAnError() {
        SearchBankActivity search = search("First Springfield");
        TestSupport.waitUntil("banks", () -> rows(search, R.id.rvSearchBank) > 0);
        // Both matches for this name must be listed, not only the first.
        assertEquals(2, rows(search, R.id.rvSearchBank));
        // the service's entry for this bank lacks its branch name
        ((EditText) search.findViewById(R.id.edt_bankname)).setText("Lakeside");
        search.findViewById(R.id.btn_search).performClick();
        // The failure shows as the error string in text_no_bank, with the list hidden.
        TestSupport.waitUntil("error", () -> TestSupport.text(search, R.id.text_no_bank).equals(search.getString(R.string.error_message)));
        assertTrue(TestSupport.shown(search.findViewById(R.id.text_no_bank)));
        assertFalse(TestSupport.shown(search.findViewById(R.id.rvSearchBank)));
    }

    @Test
    public void anotherWithdrawTypeReplacesTheFields() {
        CreateBankBeneficiary form = openForm();
        ((Spinner) form.findViewById(R.id.spinner_bank_beneficiary_type)).setSelection(1);
        // Changing the type loads that type's rules. The wait ends when the wire field appears,
        // and the old type's RoutingNumber field must have been removed rather than kept
        // alongside.
        TestSupport.waitUntil("wire rules", () -> hints(form).contains("SWIFTBIC"));
        assertFalse(hints(form).contains("RoutingNumber"));
    }

    private static List<String> hints(CreateBankBeneficiary form) {
        List<String> hints = new ArrayList<>();
        for (EditText input : inputs(form.findViewById(R.id.rel_first), new ArrayList<EditText>())) {
            hints.add(input.getHint().toString());
        }
        return hints;
    }

    @Test
    public void emptyBankNameIsRefused() {
        SearchBankActivity search = search("   ");
        // A whitespace-only name is refused by toast at once, and the list gets no adapter, so
        // rows reports 0.
        assertEquals("Please enter bank name", latestToast());
        assertEquals(0, rows(search, R.id.rvSearchBank));
    }

    @Test
    public void missingFieldsAreRefused() {
        CreateBankBeneficiary form = openForm();
        // Validation runs synchronously on click, so each toast is read right away. With only the
        // contact name blank, its message is the one shown.
        fill(form, "");
        createButton(form).performClick();
        assertEquals("Please enter beneficiary contact name", latestToast());

        fill(form, "Bob Builder");
        EditText routing = null;
        // If several inputs carried that hint, the last one found would be the one emptied.
        for (EditText input : inputs(form.findViewById(R.id.rel_first), new ArrayList<EditText>())) {
            if (input.getHint().toString().equals("RoutingNumber")) {
                routing = input;
            }
        }
        assertNotNull(routing);
        routing.setText("");
        createButton(form).performClick();
        assertEquals("Please enter RoutingNumber", latestToast());
        // The form must stay open after a refusal.
        assertTrue(!form.isFinishing());
    }
}
