/*
 * Tests the profile screen. An edit that includes a photo picked from the gallery and cropped is
 * saved and shown again, and a malformed email or an empty mandatory field is refused. Each test
 * signs in, opens the screen through openProfile, changes fields with TestSupport.type and taps
 * the bar's right-hand text to save. The photo test writes a real PNG and returns it as the
 * gallery result. It then confirms the crop dialog and fetches the stored logo URL over HTTP to
 * prove the upload is kept. Refusals are read from the latest toast and from the screen staying
 * open.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.meldelia.activity.SettingActivity;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.signIn;
import static com.meldelia.TestSupport.text;
import static com.meldelia.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4, job 4: edit profile with a cropped photo; a bad email or a missing mandatory field is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MainScreenTestBase {

    /**
     * The company's field rules arrive after the screen is created. The first-name hint switches
     * to the starred string only once they have arrived, so comparing the hint with
     * first_name_star is the wait condition. Without the wait, a save could be checked against the
     * default rules.
     */
    private SettingActivity openProfile() {
        // the drawer's footer opens it (MainDrawerTest)
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the company's field rules have arrived when the hints carry their star
        TestSupport.waitUntil("field settings", () -> profile.getString(R.string.first_name_star)
                .equals(((EditText) profile.findViewById(R.id.fname_text)).getHint().toString()));
        return profile;
    }

    /**
     * Performs a plain HTTP GET and fails unless the status is 200. It then copies the body into
     * memory in 4096-byte chunks until read reports the end of the stream.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Native graphics, as the app's host draws: the crop view decodes the picked file for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changedFieldsAndCroppedPhotoAreSavedAndShownAgain() throws Exception {
        signIn("5868", "erin@example.com", "secret123");
        // The logo URL is captured before saving so the test can show that the save replaced it.
        String logoBefore = SharedPreferencesManager.getStringValue(app, "logo", "");
        SettingActivity profile = openProfile();
        // The form opens prefilled from the values stored in preferences at sign-in.
        assertEquals(SharedPreferencesManager.getStringValue(app, "firstname", ""), text(profile, R.id.fname_text));

        type(profile, R.id.city_text, "Shelbyville");
        type(profile, R.id.street_bottom_text, "Apt 5");

        // photo: gallery, then the crop dialog's tick
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted before the tap so the screen does not stop to ask. The tap shows
        // a choice dialog whose positive button leads to the gallery.
        profile.findViewById(R.id.img_profile).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The gallery intent is started after the button handler runs, so the test waits until it
        // is queued before taking it.
        TestSupport.waitUntil("gallery", () -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent gallery = nextStarted(profile);
        // Creates an 80×60 bitmap of one colour and writes it as PNG into the cache directory.
        // Native graphics mode makes the crop view decode this file.
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 136, 229));
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream png = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The RESULT_OK reply carries the file URI back to the screen, which then shows the crop
        // dialog.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Dialog crop = ShadowDialog.getLatestDialog();
        assertTrue(crop.isShowing());
        // pick_fab confirms the crop. The dialog closes only when cropping has finished, which is
        // what the wait checks.
        crop.findViewById(R.id.pick_fab).performClick();
        TestSupport.waitUntil("crop", () -> !crop.isShowing());

        // Tapping textRight saves, and the screen finishes once the save is done. Only after that
        // is the new city in preferences.
        profile.findViewById(R.id.textRight).performClick();
        TestSupport.waitUntil("saved", profile::isFinishing);
        assertEquals("Shelbyville", SharedPreferencesManager.getStringValue(app, "city", ""));

        // the stand-in keeps the uploaded photo and the profile shows the changes on the next open
        String logo = SharedPreferencesManager.getStringValue(app, "logo", "");
        // A different logo URL means a new photo was uploaded. The non-empty body proves the
        // server keeps it.
        assertFalse(logo.equals(logoBefore));
        assertTrue(get(logo).length > 0);
        // A fresh screen reads the saved values, so the new city and street appear without
        // retyping.
        SettingActivity again = openProfile();
        assertEquals("Shelbyville", text(again, R.id.city_text));
        assertEquals("Apt 5", text(again, R.id.street_bottom_text));
    }

    @Test
    public void badEmailIsRefused() {
        signIn("5868", "erin@example.com", "secret123");
        SettingActivity profile = openProfile();
        // The value has no @, so the email check refuses it. The toast shows emailInvalid and the
        // screen does not finish.
        type(profile, R.id.email_text, "erin-at-example");
        profile.findViewById(R.id.textRight).performClick();
        assertEquals(profile.getString(R.string.emailInvalid), latestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void missingMandatoryFieldIsRefused() {
        signIn("5868", "erin@example.com", "secret123");
        SettingActivity profile = openProfile();
        // Each tap reports one field. Emptying the first name gives firstNameRequired, and after
        // it is restored an empty phone gives userRequiredValue formatted with the phone label.
        type(profile, R.id.fname_text, "");
        profile.findViewById(R.id.textRight).performClick();
        assertEquals(profile.getString(R.string.firstNameRequired), latestToast());
        type(profile, R.id.fname_text, "Erin");
        type(profile, R.id.phone_text, "");
        profile.findViewById(R.id.textRight).performClick();
        assertEquals(String.format(profile.getString(R.string.userRequiredValue), profile.getString(R.string.phone)), latestToast());
        assertFalse(profile.isFinishing());
    }
}
