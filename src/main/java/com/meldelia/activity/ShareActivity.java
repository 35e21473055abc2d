/*
 * Shows a grid of sharing channels, builds an invite or referral message for the one tapped, and
 * hands that message to the matching app. onCreate caches identity and message values from shared
 * preferences, builds the request body and calls getSharePermission. Its server callback stores
 * per-channel enable flags and invite links in preferences, then calls loadShareContain, which
 * rebuilds shareArrayList and the grid from those flags. A grid tap opens openNewAlertDialog,
 * which reads the links back through getShareLink and composes the text. loadIntent then copies
 * that text to the clipboard and dispatches it to the per-app sender.
 */
package com.meldelia.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ShareAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ShareLayoutBinding;
import com.meldelia.interfaces.ShareUrl;
import com.meldelia.model.ShareModel;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Screen state is split: identity and message text are captured once in onCreate, while flags and
 * links are re-read from preferences each time they are used.
 */
public class ShareActivity extends AppCompatActivity implements ShareUrl, InternetConnection {
    /**
     * Kept as the activity itself so preference reads, toasts and dialogs inside anonymous
     * listeners can use it without qualifying ShareActivity.this.
     */
    Context context = this;
    ShareLayoutBinding binding;
    /**
     * Grid positions map one-to-one onto this list, because loadShareContain passes this same list
     * to the adapter and the item click listener indexes it with the clicked position.
     */
    ArrayList<ShareModel> shareArrayList;
    int status = 0;
    ProgressDialog pd;
    /**
     * twoSplitLine holds two platform line separators, for example "\n\n" on Android. It separates
     * share_message from the option-specific text in every composed message.
     */
    String message = "", userId = "", companyCode = "", app_store_link = "", play_store_link = "",
            share_message = "", referral_link = "", twoSplitLine = System.getProperty("line.separator")
            + System.getProperty("line.separator");

    /**
     * Request body for getSharePermission. It is built once in onCreate and reused by Retry, so a
     * retry sends the same company_id, user_id and device_type.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding must exist before setTheme and configureActionBar run, because both read
        // views through it.
        binding = DataBindingUtil.setContentView(ShareActivity.this, R.layout.share_layout);
        // Runs before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        shareArrayList = new ArrayList<>();
        shareArrayList.clear();
        setTheme();
        configureActionBar();
        // These values are read once. A later change in preferences is not seen by this screen
        // until it is recreated.
        companyCode = SharedPreferencesManager.getStringValue(context, "company_code", "");
        userId = SharedPreferencesManager.getStringValue(context, "user_id", "");
        play_store_link = SharedPreferencesManager.getStringValue(context, "google_play_link", "");
        app_store_link = SharedPreferencesManager.getStringValue(context, "apple_app_link", "");
        referral_link = SharedPreferencesManager.getStringValue(context, "referenceRefink", "");
        share_message = SharedPreferencesManager.getStringValue(context, "share_message", "");
        params = new HashMap<>();
        params.clear();
        params.put("company_id", SharedPreferencesManager.getStringValue(context, "company_id", ""));
        params.put("user_id", SharedPreferencesManager.getStringValue(context, "user_id", ""));
        params.put("device_type", "Android");
        // The grid fills asynchronously. Until the request's callback calls loadShareContain,
        // shareArrayList is empty and no adapter is set.
        getSharePermission();
        binding.gridShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are matched by comparing the model's name with English literals, while
                // loadShareContain names items from string resources. A tile reacts only when its
                // resource text equals the literal, for example "Email"; a name matching no branch
                // does nothing.
                if (shareArrayList.get(i).getName().equals("Facebook")) {
                    getBase64("Android|facebook|" + userId);
                    // The dialog title uses the same resource as the tile. The literal type later
                    // selects the branch in loadIntent, and the invite link comes from preferences
                    // through getShareLink.
                    openNewAlertDialog(getResources().getString(R.string.txt_facebook), "Facebook", getShareLink("facebook"));
                } else if (shareArrayList.get(i).getName().equals("Twitter")) {
                    getBase64("Android|twitter|" + userId);
                    openNewAlertDialog(getResources().getString(R.string.txt_twitter), "Twitter", getShareLink("twitter"));
                } else if (shareArrayList.get(i).getName().equals("Email")) {
                    getBase64("Android|email|" + userId);
                    openNewAlertDialog(getResources().getString(R.string.txt_email), "Email", getShareLink("email"));
                } else if (shareArrayList.get(i).getName().equals("Whatsapp")) {
                    getBase64("Android|whatsapp|" + userId);
                    openNewAlertDialog(getResources().getString(R.string.txt_whatsapp), "Whatsapp", getShareLink("whatsapp"));
                } else if (shareArrayList.get(i).getName().equals("SMS")) {
                    getBase64("Android|sms|" + userId);
                    openNewAlertDialog(getResources().getString(R.string.txt_sms), "SMS", getShareLink("sms"));
                } else if (shareArrayList.get(i).getName().equals("Nextdoor")) {
                    getBase64("Android|nextdoor|" + userId);
                    openNewAlertDialog(getResources().getString(R.string.txt_nextdoor), "Nextdoor", getShareLink("nextdoor"));
                }
            }
        });
    }

    /**
     * Get the all type of sharing link.
     */
    private String getShareLink(String type) {
        // Maps a lowercase channel key to its stored link. An unknown key, or a link the server
        // never sent, yields "", which option 0 of the dialog turns into an error toast.
        String link = "";
        switch (type) {
            case "facebook":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.FACEBOOK_SHARE_LINK, "");
                break;
            case "twitter":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.TWITTER_SHARE_LINK, "");
                break;
            case "sms":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.SMS_SHARE_LINK, "");
                break;
            case "email":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL_SHARE_LINK, "");
                break;
            case "whatsapp":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.WHATSAPP_SHARE_LINK, "");
                break;
            case "nextdoor":
                link = SharedPreferencesManager.getStringValue(context, AppConstant.NEXTDOOR_SHARE_LINK, "");
                break;
        }
        return link;
    }


    /**
     * Create the base64 string.
     */
    public String getBase64(String str) {
        // Encodes the string's platform-default charset bytes. With Base64.DEFAULT the Android
        // encoder wraps long output and ends it with a newline. The method returns "" if encoding
        // throws.
        String base64Str = "";
        try {
            base64Str = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Str;
    }

    /**
     * To share the message in facebook.
     *
     * @return true if a facebook activity was found and started
     */
    private boolean shareAppLinkViaFacebook(String subject) {
        // Queries every activity that accepts a plain-text ACTION_SEND and picks the first one
        // whose activity class name contains "facebook" (case-sensitive). It returns false when
        // none matches, so loadIntent can show the not-installed toast.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TITLE, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, subject);
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> activityList = pm.queryIntentActivities(sharingIntent, 0);
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.name).contains("facebook")) {
                final ActivityInfo activityFacebook = app.activityInfo;
                final ComponentName name = new ComponentName(activityFacebook.applicationInfo.packageName, activityFacebook.name);
                // Setting an explicit component sends the intent straight to the matched activity
                // with no chooser. The flags start it in a new task, or reset that task if it
                // already exists.
                sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                sharingIntent.setComponent(name);
                sharingIntent.putExtra(Intent.EXTRA_TITLE, subject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, subject);
                startActivity(sharingIntent);
                return true;
            }
        }
        return false;
    }


    /**
     * To share the message in gmail.
     */
    private void shareAppLinkViaGmail(String message) {
        // No target package is set. Android resolves any activity registered for ACTION_SEND with
        // this MIME type, and a missing handler surfaces as the caught ActivityNotFoundException.
        // The subject line is always "Links to share".
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Links to share");
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ShareActivity.this, "Email App is not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Parse the whats app application.
     */
    private void shareAppLinkViaWhatsapp(String message) {
        // setPackage limits delivery to the WhatsApp package. If that package is absent,
        // startActivity throws, and the broad catch turns that into the not-installed toast.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(ShareActivity.this, "Whatsapp App is not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * To share the message in sms.
     */
    private void shareAppLinkViaSMS(String message) {
        // An "sms:" URI with no recipient opens the messaging composer. The composer is pre-filled
        // from the "sms_body" extra.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", message);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ShareActivity.this, "SMS App is not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copy the text to the clipboard.
     */
    @SuppressLint("NewApi")
    private void setClipboardText(String text) {
        // Below Honeycomb only the text-based android.text.ClipboardManager exists. From Honeycomb
        // on, the text is stored as a ClipData labelled "text label". The confirmation toast shows
        // in both cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard =
                    (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("text label", text);
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(ShareActivity.this, "Link copied to clipboard", Toast.LENGTH_SHORT).show();
    }


    /**
     * Handle the options menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item closes the screen, and the event is still passed to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Share the link on twitter.
     */
    public void shareOnTwitter(String sharebody) {
        // Uses MATCH_DEFAULT_ONLY and takes the first resolved package starting with
        // "com.twitter.android". setClassName makes the intent explicit. Nothing is started when
        // no such package is found.
        boolean found = false;
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
        shareIntent.setType("text/plain");

        // See if official Twitter app is found
        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                found = true;
                break;
            }
        }
        if (!found) {
            Toast.makeText(this, "Twitter App is not installed", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(shareIntent);
        }
    }

    /**
     * Share the link on nextdoor.
     */
    public void shareOnNextDoor(String sharebody) {
        // Same lookup as shareOnTwitter, but it matches packages starting with "com.nextdoor".
        boolean found = false;
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
        shareIntent.setType("text/plain");

        // See if official Nextdoor app is found
        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.nextdoor")) {
                shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                found = true;
                break;
            }
        }
        if (!found) {
            Toast.makeText(this, "Nextdoor App is not installed", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(shareIntent);
        }
    }

    /**
     * URLEncoder applies form-encoding rules: a space becomes "+" and "|" becomes "%7C". The
     * method returns "" only if UTF-8 is reported as unsupported.
     */
    private String urlEncode(String str) {
        // URL encode
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("TAG", "UTF-8 should always be supported", e);
            return "";
        }
    }


    /**
     * Config the action bar.
     */
    private void configureActionBar() {
        // The title is looked up in the local database by the key "left_share" and the company
        // code, which defaults to "0000". A missing value returned as the literal text "null", or
        // an empty value, falls back to the share_title resource.
        TextView textTitle = findViewById(R.id.textTitle);
        String title = DatabaseAdapter.getInstance().getTitleName("left_share", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!title.equals("null") && !title.isEmpty()) {
            textTitle.setText(title);
        } else {
            textTitle.setText(getString(R.string.share_title));
        }
        // The custom back icon routes through onBackPressed, so it behaves like the system back
        // key.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, ShareActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to views inflated in
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Set app theme.
     */

    private void setTheme() {
        // Applies the stored background image, toolbar logo, toolbar color and title color. It
        // hides the right-hand toolbar text and tints the empty-state icon and text with the
        // toolbar color.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgShareMain, binding.relShareMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    /**
     * Open dialog to choose what to share.
     *
     * @param title      dialog title
     * @param type       sharing type
     * @param inviteLink invite link for the sharing type
     */

    private void openNewAlertDialog(String title, final String type, final String inviteLink) {
        // Option 0 is always the new-invite entry. Exactly one more entry follows: "become" when
        // MLM is disabled, or when it is enabled but no referral code is stored; otherwise the
        // share-refer-code entry.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
        builder.setTitle(title);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ShareActivity.this, android.R.layout.simple_list_item_1);
        arrayAdapter.add(getResources().getString(R.string.new_invite_text));
        // MLM condition
        if(AppConstant.isMLMEnable(context)) {
            if (SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "").isEmpty()) {
                arrayAdapter.add(getResources().getString(R.string.become_meldelia_text));
            } else {
                arrayAdapter.add(getResources().getString(R.string.share_refer_code));
            }
        }else{
            arrayAdapter.add(getResources().getString(R.string.become_meldelia_text));
        }

        builder.setNegativeButton(getResources().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Read at tap time, so these reflect preferences as they are when the user picks
                // an option, not when the dialog opened.
                String advocateMsg = SharedPreferencesManager.getStringValue(context, AppConstant.BECOME_ADVOCATE_MESSAGE, "");
                String advocateAddLink = SharedPreferencesManager.getStringValue(context, AppConstant.ADD_ADVOCATE, "");
                if (i == 0) {
                    // An empty invite link, whether the server never sent it or the type was
                    // unknown, shows the generic error and shares nothing.
                    if (inviteLink.isEmpty()) {
                        Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // With share_message "Join us", invite text "New invite" and link L, this
                        // yields "Join us\n\nNew invite: \nL" on Android.
                        String shareMessage = share_message + twoSplitLine + getResources().getString(R.string.new_invite_text) + ": " + System.getProperty("line.separator") + inviteLink;
                        loadIntent(type, shareMessage);
                    }
                } else if (i == 1) {
                    // MLM condition
                    if(AppConstant.isMLMEnable(context)) {
                        // Re-checks the same condition used when the list was built, so the action
                        // matches the label unless the referral code changed while the dialog was
                        // open.
                        if (SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "").isEmpty()) {
                            if (advocateAddLink.isEmpty()) {
                                Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                            } else {
                                // The advocate message is followed by " :", a line separator and
                                // the stored advocate link; an empty link gives the error toast
                                // instead.
                                String shareMessage = share_message + twoSplitLine + advocateMsg + " :" + System.getProperty("line.separator") + advocateAddLink;
                                loadIntent(type, shareMessage);
                            }
                        } else {
                            // Share refer code.
                            String shareMessage = share_message + twoSplitLine + ShareActivity.this.getString(R.string.share_refer_code) + System.getProperty("line.separator") + SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "");
                            loadIntent(type, shareMessage);
                        }
                    }else{
                        if (advocateAddLink.isEmpty()) {
                            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                        } else {
                            String shareMessage = share_message + twoSplitLine + advocateMsg + " :" + System.getProperty("line.separator") + advocateAddLink;
                            loadIntent(type, shareMessage);
                        }
                    }
                } else if (i == 2) {
                    // Share refer code.
                    String shareMessage = share_message + twoSplitLine + ShareActivity.this.getString(R.string.share_refer_code) + System.getProperty("line.separator") + SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE, "");
                    loadIntent(type, shareMessage);
                }
            }
        });
        builder.show();

    }

    /**
     * The text is copied to the clipboard before dispatch, so it stays available even when the
     * target app is missing. A type matching no case only copies the text.
     */
    private void loadIntent(String type, String shareMessage) {
        setClipboardText(shareMessage);
        switch (type) {
            case "Facebook":
                if (!shareAppLinkViaFacebook(shareMessage)) {
                    Toast.makeText(context, "Facebook App is not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case "Twitter":
                shareOnTwitter(shareMessage);
                break;
            case "Email":
                shareAppLinkViaGmail(shareMessage);
                break;
            case "SMS":
                shareAppLinkViaSMS(shareMessage);
                break;
            case "Whatsapp":
                shareAppLinkViaWhatsapp(shareMessage);
                break;
            case "Nextdoor":
                shareOnNextDoor(shareMessage);
                break;
        }
    }

    /**
     * Load the facebook,twitter etc share conatain.
     */
    private void loadShareContain() {
        // Rebuilds from scratch in a fixed order: Facebook, Twitter, Email, WhatsApp, SMS,
        // Nextdoor. Only the exact string "true" enables a channel. For example, facebook "true"
        // with sms "1" shows only the Facebook tile.
        shareArrayList.clear();
        if (SharedPreferencesManager.getStringValue(context, "facebook", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_facebook), R.drawable.ic_facebook_logo, true));
        }

        if (SharedPreferencesManager.getStringValue(context, "twitter", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_twitter), R.drawable.ic_twitter, true));
        }

        // The email flag is stored under "email_share", not "email", matching the key written in
        // getSharePermission.
        if (SharedPreferencesManager.getStringValue(context, "email_share", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_email), R.drawable.ic_email, true));
        }

        if (SharedPreferencesManager.getStringValue(context, "whatsapp", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_whatsapp), R.drawable.ic_whatsapp, true));
        }
        if (SharedPreferencesManager.getStringValue(context, "sms", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_sms), R.drawable.ic_sms, true));
        }
        if (SharedPreferencesManager.getStringValue(context, "nextdoor", "").equals("true")) {
            shareArrayList.add(new ShareModel(context.getResources().getString(R.string.txt_nextdoor), R.drawable.ic_nextdoor, true));
        }

        // A new adapter replaces the old one on every call. With no enabled channels, the empty
        // view is shown and the grid is hidden.
        if (shareArrayList.size() != 0) {
            ShareAdapter adapter = new ShareAdapter(context, shareArrayList);
            binding.gridShare.setAdapter(adapter);
            binding.gridShare.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.gridShare.setVisibility(View.GONE);
        }

    }

    /**
     * Get the sharing permissions and links from the server.
     */
    private void getSharePermission() {
        // POSTs params to the sharing-permission endpoint. Every outcome below ends in
        // loadShareContain, so the grid is always built from whatever flags preferences hold.
        new PostApi(params, WebServices.SHARING_PERMISSION, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Success is a string comparison against "1". On any other value the server
                    // message is toasted and previously cached flags and links stay in use.
                    if (object.getString("success").equals("1")) {
                        JSONObject sericeObj = object.getJSONObject(AppConstant.SERVERRESULT);
                        JSONObject objShare = sericeObj.getJSONObject(AppConstant.SHARE_PERMISSION);
                        JSONObject objLink = sericeObj.getJSONObject(AppConstant.SHARING_LINKS);
                        // optString returns "" for an absent key. loadShareContain treats that as
                        // disabled, and getShareLink hands it back as an empty link.
                        SharedPreferencesManager.setStringValue(context, "facebook", objShare.optString("facebook"));
                        SharedPreferencesManager.setStringValue(context, "twitter", objShare.optString("twitter"));
                        SharedPreferencesManager.setStringValue(context, "email_share", objShare.optString("email"));
                        SharedPreferencesManager.setStringValue(context, "sms", objShare.optString("sms"));
                        SharedPreferencesManager.setStringValue(context, "whatsapp", objShare.optString("whatsapp"));
                        SharedPreferencesManager.setStringValue(context, "nextdoor", objShare.optString("nextdoor"));
                        SharedPreferencesManager.setStringValue(context, AppConstant.NEXTDOOR_SHARE_LINK, objLink.optString(AppConstant.NEXTDOOR_SHARE_LINK));
                        SharedPreferencesManager.setStringValue(context, AppConstant.SMS_SHARE_LINK, objLink.optString(AppConstant.SMS_SHARE_LINK));
                        SharedPreferencesManager.setStringValue(context, AppConstant.WHATSAPP_SHARE_LINK, objLink.optString(AppConstant.WHATSAPP_SHARE_LINK));
                        SharedPreferencesManager.setStringValue(context, AppConstant.TWITTER_SHARE_LINK, objLink.optString(AppConstant.TWITTER_SHARE_LINK));
                        SharedPreferencesManager.setStringValue(context, AppConstant.EMAIL_SHARE_LINK, objLink.optString(AppConstant.EMAIL_SHARE_LINK));
                        SharedPreferencesManager.setStringValue(context, AppConstant.FACEBOOK_SHARE_LINK, objLink.optString(AppConstant.FACEBOOK_SHARE_LINK));
                    } else {
                        Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    loadShareContain();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadShareContain();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String result) {
                // On a failed request the screen still renders from cached preferences after the
                // generic error toast.
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                loadShareContain();
            }
        }, true);
    }

    @Override
    public void OnSuccessfully(@NotNull String success) {

    }

    @Override
    public void onFaild(@NotNull String error) {

    }

    @Override
    public void Retry(int responseCode) {
        // Only response code 1 is handled: the permission request is re-sent, with the same
        // params, when AppConstant.isConnected returns true.
        switch (responseCode) {
            case 1:
                if (AppConstant.isConnected(context, ShareActivity.this, binding.relShareMain, 1)) {
                    getSharePermission();
                }
                break;
        }
    }
}
