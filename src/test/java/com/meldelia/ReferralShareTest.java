/*
 * Robolectric tests for the share screen, where each tile is a channel and tapping one opens a
 * dialog whose rows pick what to share. A test opens the screen and waits for its tile grid. It
 * then finds a channel's position by ShareModel name, clicks the tile and then a dialog row, and
 * reads the intent the screen started. Twitter and Facebook resolve only when a matching activity
 * is registered with the package manager, so the first test registers fake entries and the last
 * test leaves them out to get the not-installed toast.
 */
package com.meldelia;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.meldelia.activity.ShareActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.ShareModel;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 of issue 5: each share channel builds its message and intent with the user's link. */
@RunWith(RobolectricTestRunner.class)
public class ReferralShareTest extends ReferralTestBase {

    /**
     * Company whose share settings decide the tiles and the stored links and refer code read
     * below.
     */
    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "alice@example.com";
    }

    private ShareActivity openShare() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        GridView grid = share.findViewById(R.id.grid_Share);
        // The tile adapter may still be unset when setup returns, and tiles() would otherwise hit
        // a null adapter.
        TestSupport.waitUntil("share tiles", () -> grid.getAdapter() != null);
        return share;
    }

    /**
     * Names in adapter order, so a name's index is exactly the grid position passed to
     * performItemClick.
     */
    private static List<String> tiles(ShareActivity share) {
        GridView grid = share.findViewById(R.id.grid_Share);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ShareModel) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** Taps a channel's tile, then the dialog's row (0 invite link, 1 advocate link or refer code). */
    private static void share(ShareActivity share, String channel, int row) {
        GridView grid = share.findViewById(R.id.grid_Share);
        // A channel absent from the grid gives -1, and the assertion carries the channel name as
        // its failure message.
        int position = tiles(share).indexOf(channel);
        assertTrue(channel, position >= 0);
        grid.performItemClick(null, position, position);
        // getLatestAlertDialog returns the newest dialog, so each call here sees the one opened by
        // this tap.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem runs the dialog's item listener for the row; the intent read afterwards
        // comes from this click.
        shadowOf(dialog).clickOnItem(row);
    }

    private String link(String key) {
        // Link stored at sign-in under key, or an empty string when the key was never written.
        return SharedPreferencesManager.getStringValue(app, key, "");
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first item in the primary clip; throws if nothing has been copied, since
        // getPrimaryClip is then null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static ResolveInfo app(String packageName, String activityName) {
        // Minimal ResolveInfo for a package-manager query: activity package and class name, plus
        // applicationInfo with the same package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    private static void install(ResolveInfo info) {
        // Registers the entry against an ACTION_SEND text/plain intent, so queries for such an
        // intent find the given app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    @Test
    public void eachChannelSharesTheUsersLink() {
        ShareActivity share = openShare();
        assertEquals(5, tiles(share).size());
        assertTrue(!tiles(share).contains("Nextdoor"));
        String invite = app.getString(R.string.new_invite_text);
        // Stored share message that the email text must begin with.
        String message = SharedPreferencesManager.getStringValue(app, "share_message", "");

        share(share, "Email", 0);
        Intent email = nextStarted(share);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Links to share", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // Email text starts with the stored message, contains the invite text and ends with the
        // email link; the same text must be on the clipboard.
        assertTrue(text, text.startsWith(message) && text.contains(invite) && text.endsWith(link(AppConstant.EMAIL_SHARE_LINK)));
        assertEquals(text, clipboard());

        share(share, "SMS", 0);
        Intent sms = nextStarted(share);
        // SMS uses ACTION_VIEW on an sms: URI with no number, with the text in the sms_body extra.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(link(AppConstant.SMS_SHARE_LINK)));

        share(share, "Whatsapp", 0);
        Intent whatsapp = nextStarted(share);
        // WhatsApp is targeted by package only, with no resolved component.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith(link(AppConstant.WHATSAPP_SHARE_LINK)));

        // Twitter is sent to an explicit component, so its composer is registered first; without
        // it the not-installed toast shows instead.
        install(app("com.twitter.android", "com.twitter.composer.ComposerActivity"));
        share(share, "Twitter", 0);
        Intent twitter = nextStarted(share);
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).endsWith(link(AppConstant.TWITTER_SHARE_LINK)));

        install(app("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler"));
        share(share, "Facebook", 0);
        Intent facebook = nextStarted(share);
        assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
        assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith(link(AppConstant.FACEBOOK_SHARE_LINK)));
    }

    @Test
    public void secondRowSharesTheReferCodeWhenMlmIsOn() {
        ShareActivity share = openShare();
        String code = SharedPreferencesManager.getStringValue(app, AppConstant.YOUR_REFER_CODE, "");
        // A non-empty code is required, or the endsWith check below would pass for any text.
        assertTrue(!code.isEmpty());
        // Row 1 of the email dialog shares the refer code in place of the invite link.
        share(share, "Email", 1);
        String text = nextStarted(share).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(app.getString(R.string.share_refer_code)) && text.endsWith(code));
    }

    @Test
    public void channelWhoseAppIsMissingSaysSo() {
        ShareActivity share = openShare();
        // Neither Twitter nor Facebook is registered in this test, so each tap shows a toast and
        // starts nothing.
        share(share, "Twitter", 0);
        assertEquals("Twitter App is not installed", latestToast());
        assertNull(nextStarted(share));
        share(share, "Facebook", 0);
        assertEquals("Facebook App is not installed", latestToast());
        assertNull(nextStarted(share));

        // a tablet without a messaging app
        shadowOf(app).checkActivities(true);
        share(share, "SMS", 0);
        assertEquals("SMS App is not installed", latestToast());
        assertNull(nextStarted(share));
    }
}
