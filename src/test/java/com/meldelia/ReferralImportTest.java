/*
 * Tests the add form's overflow menu. It covers importing a contact, uploading a CSV of referrals
 * picked as a file URI or as a FileProvider content URI, and downloading the CSV template. The
 * nested Contacts provider is registered under the contacts authority and returns fixed rows, so
 * the form's contact lookup sees known values. chooseMenuItem opens the popup and taps an item by
 * position: 0 imports a contact, 1 uploads a CSV and 2 downloads the template. Uploaded referrals
 * are confirmed by reparsing the server's lead history in historyEntry.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.Lead_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2 of issue 5: import a contact into the form, upload a CSV of referrals, download the template. */
@RunWith(RobolectricTestRunner.class)
public class ReferralImportTest extends ReferralTestBase {

    /**
     * Company code the inherited helpers use for this class's tests.
     */
    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "dave@example.com";
    }

    /** The phone's contacts: one person with a number and an address. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Chooses the answer by path. A path starting with /data/phones gets one number and
            // /data/emails gets one email, both under contact_id "7". Any other path gets a
            // contact row with id "7", a display name and has-phone 1, so lookups by that id match
            // across all three.
            String path = uri.getPath();
            if (path.startsWith("/data/phones")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", ContactsContract.CommonDataKinds.Phone.NUMBER});
                cursor.addRow(new Object[]{"7", "5550001111"});
                return cursor;
            }
            if (path.startsWith("/data/emails")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", ContactsContract.CommonDataKinds.Email.DATA});
                cursor.addRow(new Object[]{"7", "paula@example.com"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            cursor.addRow(new Object[]{"7", "Paula Picker", 1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Opens the form's overflow menu (the bar's option icon) and taps the item at the position. */
    private static void chooseMenuItem(AddLeadActivity form, int position) {
        // The popup appears after the tap. The test waits until the application's shadow records
        // it, then takes the latest one.
        form.findViewById(R.id.img_option).performClick();
        TestSupport.waitUntil("menu", () -> shadowOf(form.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        assertNotNull(items);
        // The item is tapped by position with no view, and the position is also used as the id.
        items.performItemClick(null, position, position);
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Posts LEAD_HISTORY for user 104 and parses the answer, which refills
     * AppConstant.unverifiedList. It returns the first referral with the first name, or null. Only
     * that unverified list is searched.
     */
    private Lead_model historyEntry(String firstName) {
        Map<String, String> params = new HashMap<>();
        params.put("mlm", "0");
        params.put("user_id", "104");
        ResponseParser.leadHistoryParser(app, post(WebServices.LEAD_HISTORY, params));
        for (Lead_model lead : AppConstant.unverifiedList) {
            if (firstName.equals(lead.getFirstname())) {
                return lead;
            }
        }
        return null;
    }

    @Test
    public void importAContactIntoTheForm() {
        // The provider and the READ_CONTACTS grant must be in place before the menu tap, so the
        // form reads these rows without asking for permission.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddLeadActivity form = openFormFor(0);
        chooseMenuItem(form, 0);
        // Item 0 starts ACTION_PICK on the contacts URI for a result. The reply ends in "7", the
        // id the provider uses, and the form splits the display name into first and last name.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));

        AddLeadActivityBinding b = binding(form);
        assertEquals("Paula", b.fnameText.getText().toString());
        assertEquals("Picker", b.lnameText.getText().toString());
        assertEquals("5550001111", b.phoneText.getText().toString());
        assertEquals("paula@example.com", b.emailText.getText().toString());
    }

    @Test
    public void uploadACsvOfTwoReferrals() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A header row and two referrals. The referrals get the product of the form opened below,
        // which is checked later.
        File csv = new File(app.getCacheDir(), "referrals.csv");
        try (FileWriter out = new FileWriter(csv)) {
            out.write("First Name,Last Name,Email,Phone\n");
            out.write("Quinn,Query,quinn@example.com,5550002222\n");
            out.write("Rhea,Row,rhea@example.com,5550003333\n");
        }
        AddLeadActivity form = openFormFor(2);
        chooseMenuItem(form, 1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Item 1 asks for content typed text/csv.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("text/csv", pick.intent.getType());
        // Toasts are reset so the count of at least two covers only those after the upload. The
        // last of them carries the number imported, 2 here.
        ShadowToast.reset();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        TestSupport.waitUntil("upload answer", () -> ShadowToast.shownToastCount() >= 2);
        assertTrue(latestToast(), latestToast().contains("2"));

        Lead_model quinn = historyEntry("Quinn");
        assertNotNull(quinn);
        assertEquals("EV Charger", quinn.getProduct_name());
        assertNotNull(historyEntry("Rhea"));
    }

    /** The system picker answers with a content URI, which names no file on the device. */
    @Test
    public void uploadACsvPickedAsAContentUri() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This file is handed over as a FileProvider content URI, so the form has to read it
        // through the content resolver.
        File csv = new File(app.getFilesDir(), "picked.csv");
        try (FileWriter out = new FileWriter(csv)) {
            out.write("First Name,Last Name,Email,Phone\n");
            out.write("Sven,Picked,sven@example.com,5550004444\n");
        }
        AddLeadActivity form = openFormFor(2);
        chooseMenuItem(form, 1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ShadowToast.reset();
        Uri picked = FileProvider.getUriForFile(app, "com.meldelia.provider", csv);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.waitUntil("upload answer", () -> ShadowToast.shownToastCount() >= 2);
        // One data row, so the last toast mentions 1.
        assertTrue(latestToast(), latestToast().contains("1"));
        assertNotNull(historyEntry("Sven"));
    }

    @Test
    public void downloadTheCsvTemplate() throws Exception {
        AddLeadActivity form = openFormFor(0);
        chooseMenuItem(form, 2);
        // Item 2 queues exactly one download. The request id is not known, so ids 0 to 9 are
        // scanned for the first request present.
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; id < 10 && request == null; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        assertEquals(Uri.parse(WebServices.CSV_PATH), shadowOf(request).getUri());

        // the download ends while another form is open
        openFormFor(0);
        // A completion broadcast for id 1 arrives while a second form is open. No assertion
        // follows, so the test only requires that handling it throws nothing.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L);
        app.sendBroadcast(done);
        TestSupport.waitUntil("broadcast delivered", () -> true);

        // The template is served at CSV_PATH, and its first line must contain "first" in any
        // letter case.
        HttpURLConnection connection = (HttpURLConnection) new URL(WebServices.CSV_PATH).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String header = new Scanner(in, StandardCharsets.UTF_8.name()).nextLine();
            assertTrue(header, header.toLowerCase().contains("first"));
        }
    }
}
