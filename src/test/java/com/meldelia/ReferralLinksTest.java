/*
 * Robolectric tests for the referral screens that show link content: the product list, the
 * monitoring and review link grids, the in-app browser they open, and the documents screen. The
 * base class signs in before each test under companyCode and email. Both grid tests go through one
 * helper, which taps the first cell and builds the browser from the started intent. A change to
 * how either grid launches the browser therefore fails both tests.
 */
package com.meldelia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.meldelia.activity.LoadDocumentsActivity;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.activity.MonitoringActivity;
import com.meldelia.activity.ProductListActivity;
import com.meldelia.activity.WriteReviewActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 of issue 5: product list, monitoring and review link grids, the in-app browser, documents. */
@RunWith(RobolectricTestRunner.class)
public class ReferralLinksTest extends ReferralTestBase {

    /**
     * Company whose products and links the assertions below expect; the base class signs in with
     * it before each test.
     */
    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "alice@example.com";
    }

    @Test
    public void productListShowsTheCompanysProducts() {
        // setup() runs the activity through create, start and resume, so its requests may still be
        // in flight when views are read.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView products = list.findViewById(R.id.products_list);
        // The list can be filled after setup returns, and getAdapter() on the next line would be
        // null without this wait.
        TestSupport.waitUntil("products", () -> products.getAdapter() != null);
        assertEquals(3, products.getAdapter().getItemCount());
        // Expected names in adapter order: row i must hold names[i], so a change of sort order
        // fails the loop.
        String[] names = {"Solar Panels", "Home Battery", "EV Charger"};
        for (int i = 0; i < names.length; i++) {
            TextView name = row(products, i).findViewById(R.id.tv_product_name);
            assertEquals(names[i], name.getText().toString());
        }
        assertFalse(shown(list.findViewById(R.id.tv_nochat)));
    }

    /** Taps the first cell of a link grid and checks the in-app browser opens its link. */
    private LoadLinkInWebViewActivity firstLinkOpensInTheBrowser(android.app.Activity screen, JSONObject expected) throws Exception {
        // Monitoring and review screens share the ids lstLink and emptyView, which is what lets
        // this one helper serve both.
        GridView grid = screen.findViewById(R.id.lstLink);
        assertTrue(shown(grid));
        assertFalse(shown(screen.findViewById(R.id.emptyView)));
        // getView(0, null, grid) inflates a fresh cell for position 0, so the title is read
        // without relying on laid-out children.
        TextView title = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_link_title);
        assertEquals(expected.getString("title"), title.getText().toString());
        // A null view and id 0 still fire the grid's item-click listener for position 0.
        grid.performItemClick(null, 0, 0);
        Intent intent = nextStarted(screen);
        assertEquals(LoadLinkInWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The link's title travels under the extra key "id", and the browser shows it as its
        // screen title.
        assertEquals(expected.getString("title"), intent.getStringExtra("id"));

        // Built from the very intent the grid started, so the loaded URL and title come from that
        // intent's extras.
        LoadLinkInWebViewActivity browser = Robolectric.buildActivity(LoadLinkInWebViewActivity.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.webView_privacy);
        assertEquals(expected.getString("link"), shadowOf(web).getLastLoadedUrl());
        assertEquals(expected.getString("title"), browser.<TextView>findViewById(R.id.textTitle).getText().toString());
        return browser;
    }

    @Test
    public void monitoringShowsItsLinkGridAndOpensALink() throws Exception {
        MonitoringActivity monitoring = Robolectric.buildActivity(MonitoringActivity.class).setup().get();
        assertEquals(2, monitoring.<GridView>findViewById(R.id.lstLink).getAdapter().getCount());
        LoadLinkInWebViewActivity browser = firstLinkOpensInTheBrowser(monitoring, AppConstant.jsonArrayMonlink.getJSONObject(0));

        // a phone link in the page leaves no loading dialog over the screen
        WebView web = browser.findViewById(R.id.webView_privacy);
        // Calls the page's WebViewClient directly with a tel: URL, as the WebView would when such
        // a link is tapped.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550001111");
        // Passes when no dialog was ever created or when the latest one is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void writeReviewShowsItsLinkGridAndOpensALink() throws Exception {
        WriteReviewActivity review = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        assertEquals(AppConstant.jsonArrayRevLink.length(), review.<GridView>findViewById(R.id.lstLink).getAdapter().getCount());
        firstLinkOpensInTheBrowser(review, AppConstant.jsonArrayRevLink.getJSONObject(0));
    }

    @Test
    public void documentsOpensItsLink() {
        // Link stored at sign-in; the empty default would fail the prefix check, which expects the
        // local test server.
        String link = SharedPreferencesManager.getStringValue(app, "doc_link", "");
        assertTrue(link.startsWith("http://localhost:8765/"));
        // Built by hand with the "id" title and "link" URL extras this screen reads.
        Intent intent = new Intent(app, LoadDocumentsActivity.class).putExtra("id", "Documents").putExtra("link", link);
        LoadDocumentsActivity documents = Robolectric.buildActivity(LoadDocumentsActivity.class, intent).setup().get();
        assertEquals(link, shadowOf(documents.<WebView>findViewById(R.id.webView_privacy)).getLastLoadedUrl());
        assertEquals("Documents", documents.<TextView>findViewById(R.id.textTitle).getText().toString());
    }

    @Test
    public void noMonitoringLinksShowsTheEmptyView() {
        // Signs in again under another company whose user has no monitoring links, replacing the
        // state set in @Before.
        signInAs("1004", "gary@example.com");
        MonitoringActivity monitoring = Robolectric.buildActivity(MonitoringActivity.class).setup().get();
        // With no links the empty view takes the grid's place.
        assertTrue(shown(monitoring.findViewById(R.id.emptyView)));
        assertFalse(shown(monitoring.findViewById(R.id.lstLink)));
    }
}
