/*
 * Shows a user's referral history as five swipeable tabs under a themed toolbar. On create it
 * styles the toolbar and tabs from stored preferences. On every resume, once a connection is
 * confirmed, it posts a history request, and the pager is built only inside the success callback,
 * so the response is parsed before any tab fragment exists. Tab titles come from per-company
 * database labels, with fixed English fallbacks. The selected tab index lives in the static string
 * AppConstant.history_select_tab, which is read when the pager is built and rewritten on each page
 * change.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLeadHistoryBinding;
import com.meldelia.fragment.ExtraPayFragment;
import com.meldelia.fragment.Unverifiedlead_fragement;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LeadHistoryActivity extends AppCompatActivity implements InternetConnection {
    ActivityLeadHistoryBinding binding;
    /**
     * Alias for this activity, used wherever a Context is needed, including inside anonymous
     * listeners where this would refer to the listener instead.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lead_history);
        // The database is initialised before configureActionBar, which reads the toolbar title
        // through DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        setListnerOnOption();
    }

    private void setListnerOnOption() {
        binding.navigationLayout.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the product selection shared through AppConstant before ProductActivity
                // is opened.
                AppConstant.selectProduct = null;
                startActivity(new Intent(context, ProductActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first. Returning from another screen
        // therefore rebuilds the pager with a new adapter and fresh data.
        if (AppConstant.isConnected(context, this, binding.relLeadHistory, 1)) {
            getLeadHistory();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Labels are looked up for locale "en-us" and the stored company code, which defaults to
        // "0000" when none is saved.
        HashMap<String, String> tabNameString = DatabaseAdapter.getInstance().getTabData("en-us", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        try {
            // An empty map gives the fixed English titles. A null map makes isEmpty throw, and the
            // catch below turns that into the fixed titles as well.
            if (!tabNameString.isEmpty())
                loadDBTabName(tabNameString, viewPager);
            else
                loadLocalValue(viewPager);
        } catch (
                Exception e) {
            e.printStackTrace();
            loadLocalValue(viewPager);

        }

    }

    /**
     * Maps a tab number from 1 to 5 to its title: the stored label under the matching key when it
     * is present and non-empty, else the built-in two-line English title. For example, value 2
     * with tab_verified mapped to "" returns "Verified\nReferrals", while tab_verified mapped to
     * "Approved" returns "Approved". Any other number returns null; the callers only pass 1 to 5.
     */
    private String getTabMenuText(HashMap<String, String> tabNameString, int value) {
        switch (value) {
            case 1: {

                if (tabNameString.containsKey("tab_unverified")) {
                    if (tabNameString.get("tab_unverified") == null || tabNameString.get("tab_unverified").isEmpty())
                        return "Unverified\nReferrals";
                    else
                        return tabNameString.get("tab_unverified");
                } else {
                    return "Unverified\nReferrals";
                }
            }

            case 2: {

                if (tabNameString.containsKey("tab_verified")) {
                    if (tabNameString.get("tab_verified") == null || tabNameString.get("tab_verified").isEmpty())
                        return "Verified\nReferrals";
                    else
                        return tabNameString.get("tab_verified");
                } else {
                    return "Verified\nReferrals";
                }
            }
            case 3: {

                if (tabNameString.containsKey("tab_sold")) {
                    if (tabNameString.get("tab_sold") == null || tabNameString.get("tab_sold").isEmpty())
                        return "Sold\nReferrals";
                    else
                        return tabNameString.get("tab_sold");
                } else {
                    return "Sold\nReferrals";
                }
            }
            case 4: {

                if (tabNameString.containsKey("tab_closed")) {

                    if (tabNameString.get("tab_closed") == null || tabNameString.get("tab_closed").isEmpty())
                        return "Closed\nReferrals";
                    else
                        return tabNameString.get("tab_closed");
                } else {
                    return "Closed\nReferrals";
                }
            }

            case 5: {

                if (tabNameString.containsKey("tab_extra_pay")) {


                    if (tabNameString.get("tab_extra_pay") == null || tabNameString.get("tab_extra_pay").isEmpty())
                        return "Extra\nPay";
                    else
                        return tabNameString.get("tab_extra_pay");
                } else {
                    return "Extra\nPay";
                }
            }
        }
        return null;
    }

    private void configureActionBar() {

        String localTitle = DatabaseAdapter.getInstance().getTitleName("left_referral_history", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup result is compared with the literal text "null" as well as with the empty
        // string. Either one falls back to the packaged referrals_history string.
        if (localTitle.equals("null") || localTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.referrals_history));
        } else {
            binding.navigationLayout.textTitle.setText(localTitle);
        }


        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void Retry(int flag) {
        if (AppConstant.isConnected(context, this, binding.relLeadHistory, 1))
            getLeadHistory();
    }

    private void setTheme() {
        //Tab Color
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        // Unselected tab text uses a colour that setTabNormalTextColor derives from the stored tab
        // text colour. Selected text and the indicator use the stored colour directly.
        binding.tabs.setTabTextColors(Color.parseColor(AppConstant.setTabNormalTextColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""))), Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), "")));
        binding.tabs.setSelectedTabIndicatorColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), "")));


        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.tabs, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The add-referral button appears when the AddReferrals preference is "true" in any letter
        // case, and also when it was never saved, because the default is "true". Otherwise its
        // visibility is left as the layout sets it.
        if (SharedPreferencesManager.getStringValue(context, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")) {
            binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
            binding.navigationLayout.imgOption.setImageResource(R.drawable.ic_add_referral);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void getLeadHistory() {
        // The request sends MLM as "0" together with the saved user_id, or an empty string when no
        // user is stored.
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put(AppConstant.HistoryAPIKeys.MLM.getKey(), "0");
        postParam.put(AppConstant.HistoryAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        new PostApi(postParam, WebServices.LEAD_HISTORY, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Parsing comes first so its results are in place before the fragments below are
                // created.
                ResponseParser.leadHistoryParser(LeadHistoryActivity.this, result);
                setupViewPager(binding.viewpager);
                binding.viewpager.setOffscreenPageLimit(1);
                // Tabs are linked only after the adapter is set, so each tab takes its title from
                // the adapter's getPageTitle.
                binding.tabs.setupWithViewPager(binding.viewpager);
                // Restores the last selected tab. For example, history_select_tab "3" opens the
                // Closed tab, since positions start at 0 with Unverified.
                binding.viewpager.setCurrentItem(Integer.parseInt(AppConstant.history_select_tab));
                binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Stores the position as a string so the next build of the pager can
                        // reopen the same tab.
                        AppConstant.history_select_tab = "" + position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The TabLayout's first child is treated as the LinearLayout that holds the tab
                // views, so that dividers can be drawn between tabs.
                LinearLayout tabStrip = (LinearLayout) binding.tabs.getChildAt(0);
                tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                GradientDrawable drawable = new GradientDrawable();
                // Dividers take the stored app text colour.
                drawable.setColor((Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))));
                drawable.setSize(2, 5); // 2px width, 5px height
                tabStrip.setDividerPadding(15);
                tabStrip.setDividerDrawable(drawable);

            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                // A failed request closes the screen right after the toast, so no empty pager is
                // left behind.
                finish();
            }
        }, true);
    }

    /**
     * Holds fragments and their titles in two parallel lists, where index i of each list describes
     * tab i. The order of the addFragment calls is the tab order.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, String flow) {
            // Each fragment gets a fresh argument bundle carrying only its flow value, which
            // replaces any arguments it already had.
            Bundle args = new Bundle();
            args.putString("flow", flow);
            fragment.setArguments(args);
            mFragmentList.add(fragment);

            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the five tabs with database titles. The first four reuse Unverifiedlead_fragement and
     * differ only by flow "1" to "4"; the fifth is ExtraPayFragment with flow "5".
     */
    private void loadDBTabName(HashMap<String, String> tabNameString, ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(tabNameString, 1), "1");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(tabNameString, 2), "2");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(tabNameString, 3), "3");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(tabNameString, 4), "4");
        adapter.addFragment(ExtraPayFragment.newInstance(), getTabMenuText(tabNameString, 5), "5");
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds the same five tabs and flows as loadDBTabName, but with the fixed English titles.
     */
    private void loadLocalValue(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Unverified\nReferrals", "1");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Verified\nReferrals", "2");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Sold\nReferrals", "3");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Closed\nReferrals", "4");
        adapter.addFragment(ExtraPayFragment.newInstance(), "Extra\nPay", "5");
        viewPager.setAdapter(adapter);
    }
}
