/*
 * Tests adding a referral from the add icon. One path picks one of several products, fills the
 * form with a preferred time, and checks the saved referral in the history lists and in the
 * server's chart count. Another path shows that a company with a single product goes straight to
 * the form, and the last tests cover the product chooser's and the form's refusals. companyCode
 * and email name the account for the helpers inherited from ReferralTestBase:
 * openChooserFromAddIcon, openForm, openFormFor and binding. State passes between screens through
 * AppConstant: the chooser sets selectProduct and ACTION, and the history screen fills
 * unverifiedList.
 */
package com.meldelia;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ChangePasswordActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.Lead_model;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.post;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1 of issue 5: add a referral from the add icon, and the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class ReferralAddTest extends ReferralTestBase {

    /**
     * Company code the inherited helpers use for this class's tests.
     */
    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "bob@example.com";
    }

    /**
     * Sets the four basic fields through the binding. An empty string stands for a field left
     * blank.
     */
    private static void fill(AddLeadActivityBinding b, String first, String last, String phone, String email) {
        b.fnameText.setText(first);
        b.lnameText.setText(last);
        b.phoneText.setText(phone);
        b.emailText.setText(email);
    }

    /**
     * Posts GET_CHART_DATA for user 102 with empty start and end dates. It reads
     * result.chart."Unverified Referral".total as an int, so a missing key or a non-numeric total
     * throws.
     */
    private int unverifiedCount() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "102");
        params.put("start_date", "");
        params.put("end_date", "");
        JSONObject chart = new JSONObject(post(WebServices.GET_CHART_DATA, params)).getJSONObject("result").getJSONObject("chart");
        return Integer.parseInt(chart.getJSONObject("Unverified Referral").getString("total"));
    }

    @Test
    public void addReferralWithSeveralProductsShowsInHistoryAndChart() throws Exception {
        // The count is taken before the add so that the later check can expect exactly one more.
        int before = unverifiedCount();
        ProductActivity chooser = openChooserFromAddIcon();
        RecyclerView products = chooser.findViewById(R.id.products_list);
        // Three products are listed. Tapping row 1 sets AppConstant.selectProduct, which the form
        // later shows.
        assertEquals(3, products.getAdapter().getItemCount());
        row(products, 1).performClick();
        assertEquals("Home Battery", AppConstant.selectProduct.getProduct_name());
        // Next starts the form and sets ACTION to ADD_LEAD, which tells the form to create rather
        // than edit.
        chooser.findViewById(R.id.textRight).performClick();
        Intent toForm = nextStarted(chooser);
        assertEquals(AddLeadActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals(AppConstant.ADD_LEAD, AppConstant.ACTION);

        AddLeadActivity form = openForm(toForm);
        AddLeadActivityBinding b = binding(form);
        assertEquals("Home Battery", b.productText.getText().toString());
        // The starred hint shows that this company's settings make the first name mandatory.
        assertEquals(getString(R.string.first_name_star), b.fnameText.getHint().toString());
        fill(b, "Nora", "Newman", "5551234567", "nora@example.com");
        b.cityText.setText("Springfield");
        // The picker is set to 13:05 and confirmed. The field shows it in 12-hour form as "01:05
        // PM", and that string is also what is saved.
        b.relPreferredTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(13, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("01:05 PM", b.preferredTime.getText().toString());
        b.submitLeadButton.performClick();
        // The form finishes only after the server accepts the referral, and the chooser behind it
        // has finished as well.
        TestSupport.waitUntil("referral saved", form::isFinishing);
        assertTrue(chooser.isFinishing());

        // The history screen adds its five tabs once the data has loaded, and by then
        // AppConstant.unverifiedList holds the new referral. The loop keeps the last row with the
        // matching first name.
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        TestSupport.waitUntil("history tabs", () -> history.<TabLayout>findViewById(R.id.tabs).getTabCount() == 5);
        Lead_model saved = null;
        for (Lead_model lead : AppConstant.unverifiedList) {
            if ("Nora".equals(lead.getFirstname())) {
                saved = lead;
            }
        }
        assertNotNull(saved);
        assertEquals("Home Battery", saved.getProduct_name());
        assertEquals("Springfield", saved.getCity());
        assertEquals("01:05 PM", saved.getTime_to_contact());
        // The server's unverified total rose by one, so the add reached the server and not only
        // the local lists.
        assertEquals(before + 1, unverifiedCount());
    }

    /** After a log out and a sign-in to another company, its single product opens the form directly. */
    @Test
    public void oneProductOpensTheFormDirectlyAfterAChangeOfCompany() {
        // The chooser is opened under the first company before logging out, so the test shows that
        // the product list follows the company signed in.
        openChooserFromAddIcon();
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out from the settings screen finishes it. The test waits for that before signing
        // in again.
        profile.findViewById(R.id.rel_log_out).performClick();
        TestSupport.waitUntil("logout", profile::isFinishing);

        // This company has a single product. The add icon, here on the change-password screen,
        // goes straight to the form and sets selectProduct without a chooser.
        TestSupport.signIn("1004", "gary@example.com", "secret123");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(shown(screen.findViewById(R.id.ivAddReferral)));
        screen.findViewById(R.id.ivAddReferral).performClick();
        // Passing a description instead of an activity makes nextStarted look for the next started
        // intent without naming its source screen.
        Intent next = nextStarted("the add icon's next screen");
        assertEquals(AddLeadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rooftop Solar", AppConstant.selectProduct.getProduct_name());
        AddLeadActivity form = openForm(next);
        assertEquals("Rooftop Solar", binding(form).productText.getText().toString());
        // this company hides the preferred time
        assertFalse(shown(binding(form).relPreferredTime));
    }

    @Test
    public void nextWithoutAProductIsRefused() {
        // With no product chosen, Next shows please_select_product and starts nothing, so
        // nextStarted returns null.
        ProductActivity chooser = openChooserFromAddIcon();
        chooser.findViewById(R.id.textRight).performClick();
        assertEquals(getString(R.string.please_select_product), latestToast());
        assertEquals(null, nextStarted(chooser));
    }

    @Test
    public void formRulesRefuseMissingFieldBadEmailAndLongName() {
        // The form checks in a fixed order and each submit reports one problem: empty first name,
        // then an email with no dot after @, then a 51-character first name
        // (addreferralfirstNameLength), then an empty phone.
        AddLeadActivity form = openFormFor(0);
        AddLeadActivityBinding b = binding(form);

        fill(b, "", "Newman", "5551234567", "nora@example.com");
        b.submitLeadButton.performClick();
        assertEquals(getString(R.string.firstNameRequired), latestToast());

        fill(b, "Nora", "Newman", "5551234567", "nora@example");
        b.submitLeadButton.performClick();
        assertEquals(getString(R.string.emailInvalid), latestToast());

        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 51; i++) {
            longName.append('a');
        }
        fill(b, longName.toString(), "Newman", "5551234567", "nora@example.com");
        b.submitLeadButton.performClick();
        assertEquals(getString(R.string.addreferralfirstNameLength), latestToast());

        fill(b, "Nora", "Newman", "", "nora@example.com");
        b.submitLeadButton.performClick();
        assertEquals(String.format(getString(R.string.userRequiredValue), getString(R.string.phone)), latestToast());
        // None of the refused submits closed the form.
        assertFalse(form.isFinishing());
    }

    /**
     * Reads strings from the application so the expected text follows the app's resources.
     */
    private String getString(int id) {
        return app.getString(id);
    }
}
