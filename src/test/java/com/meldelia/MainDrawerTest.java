/*
 * Tests the left navigation drawer of MainActivity. The open helper asserts that an item is
 * visible, fires it through Menu.performIdentifierAction and returns the intent it started, so
 * each item is checked against its target activity. One account has every feature on and is
 * checked item by item, plus the scrolling of the rows, the contact dialog and the footer; another
 * account has them off and only home and the privacy policy stay visible.
 */
package com.meldelia;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import com.meldelia.activity.GrouplistActivity;
import com.meldelia.activity.HowtoWorkActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.LoadDocumentsActivity;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.activity.MonitoringActivity;
import com.meldelia.activity.MyNetworking;
import com.meldelia.activity.PrivacyActivity;
import com.meldelia.activity.ProductListActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.activity.ShareActivity;
import com.meldelia.activity.WriteReviewActivity;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4, job 1: the left drawer opens every screen the company enables and hides the others.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest extends MainScreenTestBase {

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view_left)).getMenu();
    }

    /**
     * Visibility is asserted first, so a hidden item fails here instead of being judged only by
     * the intent it starts.
     */
    private static Intent open(MainActivity main, int itemId) {
        assertTrue(menu(main).findItem(itemId).isVisible());
        menu(main).performIdentifierAction(itemId, 0);
        return nextStarted(main);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void drawerOpensEveryEnabledScreen() {
        signIn("5868", "alice@example.com", "secret123");
        // Item titles come from loaded titles, so the test waits for "left_meldelia_wallet" before
        // opening the screen.
        waitForTitles("5868", "left_meldelia_wallet");
        MainActivity main = openMain();

        main.findViewById(R.id.imgNavigation).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // computeScroll stands in for the draw passes that move the drawer
        TestSupport.waitUntil("left drawer", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // titled by the company's "left_..." titles
        assertEquals("My Wallet", menu(main).findItem(R.id.left_meldelia_wallet).getTitle().toString());
        // all 16 rows: the last one scrolls clear of the profile footer
        RecyclerView rows = (RecyclerView) ((NavigationView) main.findViewById(R.id.nav_view_left)).getChildAt(0);
        // 10000 pixels is more than the list's height, so the scroll stops at the end of the list.
        rows.scrollBy(0, 10000);
        // The last row's bottom, offset by the list's top, must not reach below the footer's top,
        // so the footer does not cover it.
        assertTrue(rows.getTop() + rows.getChildAt(rows.getChildCount() - 1).getBottom() <= main.findViewById(R.id.rel_footer).getTop());

        assertEquals(LeadHistoryActivity.class.getName(), className(open(main, R.id.left_referral_history)));
        assertEquals(ProductListActivity.class.getName(), className(open(main, R.id.left_product_list)));
        assertEquals(MeldeliaWalletActivity.class.getName(), className(open(main, R.id.left_meldelia_wallet)));
        assertEquals(GrouplistActivity.class.getName(), className(open(main, R.id.left_messaging)));
        assertEquals(ShareActivity.class.getName(), className(open(main, R.id.left_share)));
        assertEquals(WriteReviewActivity.class.getName(), className(open(main, R.id.left_write_review)));
        assertEquals(MonitoringActivity.class.getName(), className(open(main, R.id.left_monitoring)));
        assertEquals(MyNetworking.class.getName(), className(open(main, R.id.left_my_network)));
        assertEquals("com.meldelia.activity.DownLineActivity", className(open(main, R.id.left_downtiers)));
        assertEquals(HowtoWorkActivity.class.getName(), className(open(main, R.id.left_app_works)));
        assertEquals(PrivacyActivity.class.getName(), className(open(main, R.id.left_privacy_policy)));

        Intent documents = open(main, R.id.left_documents);
        assertEquals(LoadDocumentsActivity.class.getName(), className(documents));
        // The document and website items pass their URLs as the "link" extra, read from the
        // preferences keys "doc_link" and "website_url".
        assertEquals(SharedPreferencesManager.getStringValue(app, "doc_link", ""), documents.getStringExtra("link"));
        Intent website = open(main, R.id.left_our_website);
        assertEquals(LoadLinkInWebViewActivity.class.getName(), className(website));
        assertEquals(SharedPreferencesManager.getStringValue(app, "website_url", ""), website.getStringExtra("link"));

        // add referral: the products are fetched, then the form or the product choice opens
        menu(main).performIdentifierAction(R.id.left_add_referrals, 0);
        // Add referral first fetches the products, so the started activity is awaited rather than
        // read at once.
        TestSupport.waitUntil("add referral", () -> shadowOf(main).peekNextStartedActivity() != null);
        String addReferral = className(nextStarted(main));
        // Which screen opens depends on the product reply, so either class name is accepted.
        assertTrue(addReferral, addReferral.endsWith("ProductActivity") || addReferral.endsWith("AddLeadActivity"));

        // contact us shows the company's phone and emails
        menu(main).performIdentifierAction(R.id.left_contact_us, 0);
        // The contact dialog is shown after its data arrives, so the test waits until a dialog is
        // showing.
        TestSupport.waitUntil("contact dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog contact = ShadowDialog.getLatestDialog();
        String message = ((TextView) contact.findViewById(android.R.id.message)).getText().toString();
        // Only a non-blank message is required; its exact text comes from the company's data.
        assertFalse(message.trim().isEmpty());

        // the footer opens the profile
        main.findViewById(R.id.rel_footer).performClick();
        assertEquals(SettingActivity.class.getName(), className(nextStarted(main)));
    }

    @Test
    public void drawerHidesDisabledFeatures() {
        // This account has the features disabled, so the drawer is checked without opening any
        // item.
        signIn("4545", "olivia@example.com", "secret123");
        MainActivity main = openMain();
        Menu menu = menu(main);
        assertTrue(menu.findItem(R.id.left_home).isVisible());
        assertTrue(menu.findItem(R.id.left_privacy_policy).isVisible());
        // Fourteen items must be hidden; only home and the privacy policy remain.
        int[] hidden = {R.id.left_add_referrals, R.id.left_referral_history, R.id.left_product_list,
                R.id.left_meldelia_wallet, R.id.left_messaging, R.id.left_share, R.id.left_write_review,
                R.id.left_monitoring, R.id.left_documents, R.id.left_my_network, R.id.left_downtiers,
                R.id.left_app_works, R.id.left_contact_us, R.id.left_our_website};
        for (int id : hidden) {
            // The resource entry name is the failure message, so a failing assertion names the
            // item.
            assertFalse(main.getResources().getResourceEntryName(id), menu.findItem(id).isVisible());
        }
    }
}
