/*
 * Sets up the main screen in onCreate in a fixed order. It opens the local database, then builds
 * the action bar, the left drawer, the notification panel, the colours and the dashboard fragment,
 * and then fetches notifications if online. Drawer item titles come from the database and their
 * visibility from stored feature flags. Notifications live in the shared
 * AppConstant.notificationModelList that NotificationAdapter displays. getNotifications refills
 * that list and stores the unread count in the unreadCounter preference, which setBadgeCount reads
 * after each fetch and on each resume. Back closes an open drawer before leaving the screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.NotificationAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMainBinding;
import com.meldelia.fragment.DashBoardFragment;
import com.meldelia.model.ContactInfo;
import com.meldelia.model.NotificationModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;
import com.nileshsalunkhe.iconbadge.ShortcutBadger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The main screen: the dashboard in the app bar's frame, the left drawer leading to every screen
 * the company enables, and the notifications panel on the right.
 */
public class MainActivity extends AppCompatActivity implements InternetConnection, NavigationView.OnNavigationItemSelectedListener {

    ActivityMainBinding binding;
    Context context = this;
    /**
     * Built over the shared notification list, so a refill shows once notifyDataSetChanged is
     * called.
     */
    NotificationAdapter notificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Runs before setLeftDrawer, which reads item titles through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        setLeftDrawer();
        // Must run before getNotifications can call showNotifications, because it creates
        // notificationAdapter.
        setNotificationPanel();
        setTheme();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout1, new DashBoardFragment()).commit();
        // Code 1 matches Retry, which repeats the notification fetch.
        if (AppConstant.isConnected(context, this, binding.relMain, 1)) {
            // false is passed through to PostApi as the loader flag.
            getNotifications(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badges are refreshed from the stored count on each resume, so a count saved while
        // this screen was hidden shows up.
        setBadgeCount();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private String companyCode() {
        // A fixed code is used when none is stored; both title lookups and the contact request use
        // this value.
        return SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000");
    }

    /**
     * A stored title of "null" or "" falls back to the given string resource.
     */
    private String titleOf(String key, int fallback) {
        String title = DatabaseAdapter.getInstance().getTitleName(key, companyCode());
        // Example: a stored "null" or "" gives getString(fallback), while "Leads" is returned
        // unchanged.
        if (!title.equals("null") && !title.isEmpty()) {
            return title;
        }
        return getString(fallback);
    }

    /**
     * A feature is on unless its stored value is "false", "0" or empty. The feature keys of the
     * design default to "true" (as the dashboard reads them), the IS_* keys to "0" (as isMLMEnable).
     */
    private boolean isEnabled(String key, String defaultValue) {
        String value = SharedPreferencesManager.getStringValue(context, key, defaultValue);
        // The test ignores case only for "false". Examples: "FALSE", "0" and "" turn the feature
        // off, while "1", "true" and "yes" turn it on.
        return !(value.isEmpty() || value.equalsIgnoreCase("false") || value.equals("0"));
    }

    private void configureActionBar() {
        String title = SharedPreferencesManager.getStringValue(context, AppConstant.TITLE, "");
        // An empty stored title falls back to app_name.
        binding.navigation.txtTitle.setText(title.isEmpty() ? getString(R.string.app_name) : title);
        binding.navigation.imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        binding.navigation.imgNavigationRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
        });
    }

    private void setLeftDrawer() {
        Menu menu = binding.navViewLeft.getMenu();
        // Home is the only item shown without a feature check.
        setItem(menu, R.id.left_home, "left_home", R.string.h4_home, true);
        setItem(menu, R.id.left_add_referrals, "left_add_referrals", R.string.add_lead, isEnabled(AppConstant.AddReferrals, "true"));
        setItem(menu, R.id.left_referral_history, "left_referral_history", R.string.referrals_history, isEnabled(AppConstant.ReferralHistory, "true"));
        setItem(menu, R.id.left_product_list, "left_product_list", R.string.product_product_list, isEnabled(AppConstant.ProductList, "true"));
        setItem(menu, R.id.left_meldelia_wallet, "left_meldelia_wallet", R.string.meldelia_wallet, isEnabled(AppConstant.MeldeliaWallet, "true"));
        // Messaging needs both flags. IS_MESSAGING defaults to "0", so it is off until a value is
        // stored, while CHAT_ACTIVE defaults to "1" and only a stored off value hides the item.
        setItem(menu, R.id.left_messaging, "left_messaging", R.string.h4_messaging, isEnabled(AppConstant.IS_MESSAGING, "0") && isEnabled(AppConstant.CHAT_ACTIVE, "1"));
        setItem(menu, R.id.left_share, "left_share", R.string.share_title, isEnabled(AppConstant.IS_SHARE, "0"));
        setItem(menu, R.id.left_write_review, "left_write_review", R.string.write_a_review, isEnabled(AppConstant.IS_WRITE_REVIEW, "0"));
        setItem(menu, R.id.left_monitoring, "left_monitoring", R.string.monitoring, isEnabled(AppConstant.IS_MONITORING_LINK, "0"));
        setItem(menu, R.id.left_documents, "left_documents", R.string.h4_documents, isEnabled(AppConstant.DOCUMENT_DISPLAY, "0"));
        // Both network items depend on the same MLM check.
        setItem(menu, R.id.left_my_network, "left_my_network", R.string.my_network, AppConstant.isMLMEnable(context));
        setItem(menu, R.id.left_downtiers, "left_downtiers", R.string.downline, AppConstant.isMLMEnable(context));
        setItem(menu, R.id.left_app_works, "left_app_works", R.string.how_app_works, isEnabled(AppConstant.HowAppWork, "true"));
        // privacy_policy holds the document's URL from the settings or the company's flag
        setItem(menu, R.id.left_privacy_policy, "left_privacy_policy", R.string.privacy_policy, isEnabled(AppConstant.PrivacyPolicy, "true"));
        setItem(menu, R.id.left_contact_us, "left_contact_us", R.string.h4_contact_us, isEnabled(AppConstant.CONTACT_US_DISPALY, "0"));
        setItem(menu, R.id.left_our_website, "left_our_website", R.string.h4_our_website, isEnabled(AppConstant.IS_OUR_WEBSITE, "0"));
        binding.navViewLeft.setNavigationItemSelectedListener(this);

        // First and last name are joined by a space; when neither is stored only the space
        // remains.
        binding.relFooter.textFooterName.setText(SharedPreferencesManager.getStringValue(context, "firstname", "") + " " + SharedPreferencesManager.getStringValue(context, "lastname", ""));
        binding.relFooter.textFooterProfile.setText(titleOf("scr_title_profile", R.string.profile));
        binding.relFooter.relFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
    }

    /**
     * The id must exist in the drawer menu, and the title is set even on items that end up hidden.
     */
    private void setItem(Menu menu, int id, String titleKey, int fallback, boolean isVisible) {
        MenuItem item = menu.findItem(id);
        item.setTitle(titleOf(titleKey, fallback));
        item.setVisible(isVisible);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every selection, including Home.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.left_home:
                // The dashboard is already in the frame, so Home only closes the drawer.
                break;
            case R.id.left_add_referrals:
                addReferral();
                break;
            case R.id.left_referral_history:
                // Sets the shared history tab index to "0" before the history screen opens.
                AppConstant.history_select_tab = "0";
                startActivity(new Intent(context, LeadHistoryActivity.class));
                break;
            case R.id.left_product_list:
                startActivity(new Intent(context, ProductListActivity.class));
                break;
            case R.id.left_meldelia_wallet:
                startActivity(new Intent(context, MeldeliaWalletActivity.class));
                break;
            case R.id.left_messaging:
                startActivity(new Intent(context, GrouplistActivity.class));
                break;
            case R.id.left_share:
                startActivity(new Intent(context, ShareActivity.class));
                break;
            case R.id.left_write_review:
                startActivity(new Intent(context, WriteReviewActivity.class));
                break;
            case R.id.left_monitoring:
                startActivity(new Intent(context, MonitoringActivity.class));
                break;
            case R.id.left_documents:
                Intent documents = new Intent(context, LoadDocumentsActivity.class);
                // The item's title as shown, which may come from the database, is passed as "id",
                // and the link comes from the doc_link preference.
                documents.putExtra("id", item.getTitle().toString());
                documents.putExtra("link", SharedPreferencesManager.getStringValue(context, "doc_link", ""));
                startActivity(documents);
                break;
            case R.id.left_my_network:
                startActivity(new Intent(context, MyNetworking.class));
                break;
            case R.id.left_downtiers:
                startActivity(new Intent(context, DownLineActivity.class));
                break;
            case R.id.left_app_works:
                startActivity(new Intent(context, HowtoWorkActivity.class));
                break;
            case R.id.left_privacy_policy:
                startActivity(new Intent(context, PrivacyActivity.class));
                break;
            case R.id.left_contact_us:
                getContactInfo();
                break;
            case R.id.left_our_website:
                Intent website = new Intent(context, LoadLinkInWebViewActivity.class);
                website.putExtra("id", item.getTitle().toString());
                website.putExtra("link", SharedPreferencesManager.getStringValue(context, "website_url", ""));
                startActivity(website);
                break;
        }
        return true;
    }

    /**
     * As the dashboard's add-referral button: the products are fetched once, then one product
     * opens the referral form and several the product choice.
     */
    private void addReferral() {
        // When products are already cached no request is made.
        if (AppConstant.productList.size() > 0) {
            AppConstant.skipProductSelectScreen(context, false);
        } else {
            // Fetches the company's products by company_id; productParser fills the cache before
            // the same next step runs.
            new PostApi(null, WebServices.PRODUCT_LIST + "/" + SharedPreferencesManager.getStringValue(context, "company_id", ""), Request.Method.GET, context, new OnResultReceived() {
                @Override
                public void onResult(String result) {
                    ResponseParser.productParser(context, result);
                    AppConstant.skipProductSelectScreen(context, false);
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }, true);
        }
    }

    private void getContactInfo() {
        // Uses Retrofit instead of PostApi, with the Authorization value read from preferences.
        WebApi service = RetrofitHelper.getInstance().getRetrofit(context).create(WebApi.class);
        service.getContactPhone(companyCode(), "application/x-www-form-urlencoded", SharedPreferencesManager.getStringValue(context, "Authorization", "")).enqueue(new Callback<ContactInfo>() {
            @Override
            public void onResponse(Call<ContactInfo> call, Response<ContactInfo> response) {
                ContactInfo contactInfo = response.body();
                // The dialog needs success "1" and a result object. Otherwise the server message
                // is shown, or error_message when there is no body, which is what Retrofit returns
                // for a non-2xx response.
                if (contactInfo != null && "1".equals(contactInfo.getSuccess()) && contactInfo.getResult() != null) {
                    new AlertDialog.Builder(context)
                            .setTitle(titleOf("left_contact_us", R.string.h4_contact_us))
                            .setMessage(contactInfo.getResult().getContactPhone() + "\n" + contactInfo.getResult().getContactEmails())
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                } else {
                    Toast.makeText(context, contactInfo == null ? getString(R.string.error_message) : contactInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactInfo> call, Throwable t) {
                // A network failure shows the Throwable's message.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setNotificationPanel() {
        binding.textNotificationTitle.setText(R.string.h4_notifications);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(context));
        notificationAdapter = new NotificationAdapter(context, AppConstant.notificationModelList);
        binding.rvNotifications.setAdapter(notificationAdapter);
        // When offline the spinner is stopped right away; when online, both callbacks of
        // getNotifications stop it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppConstant.isConnected(context, MainActivity.this, binding.relMain, 1)) {
                    getNotifications(false);
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        binding.imgNotificationRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
        // Shows the shared list's current contents before any fetch has finished.
        showNotifications();
    }

    /**
     * result: {"data":[{id, title, message, name, date}], "unread_count":"n"}; the count is kept in
     * the unreadCounter preference and shown on both badges and the launcher icon.
     */
    private void getNotifications(boolean isLoader) {
        Map<String, String> params = new HashMap<>();
        // The user id is read from preferences under the same key used as the parameter name.
        params.put(AppConstant.USER_ID, SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, ""));
        new PostApi(params, WebServices.GET_NOTIFICATIONS, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                // The spinner stops first so it also stops when parsing fails.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject result = new JSONObject(response).getJSONObject(AppConstant.SERVERRESULT);
                    JSONArray data = result.getJSONArray("data");
                    // The list is cleared only after "result" and "data" have parsed, so a
                    // malformed response keeps the old entries.
                    AppConstant.notificationModelList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        NotificationModel notificationModel = new NotificationModel();
                        notificationModel.setId(object.optString("id"));
                        notificationModel.setTitle(object.optString("title"));
                        notificationModel.setMessage(object.optString("message"));
                        notificationModel.setName(object.optString("name"));
                        notificationModel.setDate(object.optString("date"));
                        AppConstant.notificationModelList.add(notificationModel);
                    }
                    // A missing unread_count is stored as "0".
                    SharedPreferencesManager.setStringValue(context, "unreadCounter", result.optString("unread_count", "0"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list and badges are refreshed even after a parse error, then showing
                // whatever the list and the stored count hold.
                showNotifications();
                setBadgeCount();
            }

            @Override
            public void onFailed(String message) {
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, isLoader);
    }

    private void showNotifications() {
        notificationAdapter.notifyDataSetChanged();
        // The empty-list message is shown only when the shared list has no entries.
        binding.textNoNotification.setVisibility(AppConstant.notificationModelList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setBadgeCount() {
        // Example: "3" shows 3 on both badges, while "" or "abc" parses to 0 and hides them.
        String unreadCounter = SharedPreferencesManager.getStringValue(context, "unreadCounter", "0");
        int count;
        try {
            count = Integer.parseInt(unreadCounter);
        } catch (NumberFormatException e) {
            count = 0;
        }
        binding.navigation.textAppBarBadgeCount.setText(String.valueOf(count));
        binding.navigation.textAppBarBadgeCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.textBadgeCount.setText(String.valueOf(count));
        binding.textBadgeCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The launcher icon gets the same count, 0 included.
        ShortcutBadger.applyCount(context, count);
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigation.imgLogo, binding.navigation.imgProgress);
        // The app bar, the notification header and the drawer footer all take the same toolbar
        // colour.
        AppConstant.setBackgroungcolor(binding.navigation.appbarHome, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relNotification, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relFooter.relFooter, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigation.txtTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textNotificationTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.relFooter.textFooterName, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.relFooter.textFooterProfile, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigation.imgNavigation);
        AppConstant.setTintColor(context, binding.navigation.imgNavigationRight);
        AppConstant.setTintColor(context, binding.imgNotificationRight);
    }

    @Override
    public void onBackPressed() {
        // The left drawer is checked first, then the right one; the screen is left only when both
        // are closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void Retry(int check) {
        // Any code reloads notifications, and this class only ever passes 1.
        if (AppConstant.isConnected(context, this, binding.relMain, 1)) {
            getNotifications(false);
        }
    }
}
