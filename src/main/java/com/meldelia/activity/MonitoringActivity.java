/*
 * Shows a grid of monitoring links taken from the shared AppConstant.jsonArrayMonlink array. When
 * that array has no entries it shows an empty-state view instead, and the screen is themed with a
 * background and colours read from SharedPreferencesManager. onCreate fixes the order: the
 * database is initialised before configureActionBar looks up the title, configureActionBar finds
 * the views that setTheme colours, and the grid is found before getMonitoring fills it. Tapping a
 * tile opens LoadLinkInWebViewActivity with that tile's title and link.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.adapter.MonitoringAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMonitoringBinding;
import com.meldelia.model.RowItem;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MonitoringActivity extends AppCompatActivity {

    /**
     * Field initialisers run before onCreate, so this reference to the activity is usable from
     * every method and anonymous listener below.
     */
    Context context = this;
    AppBarLayout appBarLayout;
    ActivityMonitoringBinding binding;
    RelativeLayout rel_monitoring_main, rlEmptyView;
    GridView lstLink;
    TextView textTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context, getWindow());
        // The generated binding gives typed access to lstLink, emptyView, the empty-state icon and
        // text, and the included navigationLayout, all of which setTheme and getMonitoring use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitoring);

        // Must run before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        lstLink = findViewById(R.id.lstLink);
        // Runs after configureActionBar because it colours rel_monitoring_main and textTitle,
        // which are only found there.
        setTheme();
        getMonitoring();
    }

    private void configureActionBar() {

        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        rlEmptyView = findViewById(R.id.emptyView);
        appBarLayout = findViewById(R.id.appBarLayout);
        textTitle = findViewById(R.id.textTitle);
        // Looks up the title stored under the "left_monitoring" key for the company code kept in
        // preferences, passing a fixed fallback code when none is saved.
        String title = DatabaseAdapter.getInstance().getTitleName("left_monitoring", SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),"0000"));
        // Falls back to the bundled monitoring string when the lookup yields the text "null" or an
        // empty string.
        if (!title.equals("null") && !title.isEmpty()){
            textTitle.setText(title);
        } else {
            textTitle.setText(getString(R.string.monitoring));
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, MonitoringActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain, rel_monitoring_main);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

        // The empty-state icon and text reuse the toolbar colour so they match the app bar.
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font settings apply to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void getMonitoring() {
        Log.e("Monotoring", AppConstant.jsonArrayMonlink.toString());
        // Only a non-empty array shows the grid; a zero length hides the grid and shows the empty
        // view instead.
        if (AppConstant.jsonArrayMonlink.length() != 0) {
            Log.e("TAG", "getMonitoring: Size() " + " Value");
            binding.lstLink.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            // Final so the click listener below can capture it; its order is the order the adapter
            // uses for positions.
            final List<RowItem> rowItems = new ArrayList<RowItem>();

            for (int i = 0; i < AppConstant.jsonArrayMonlink.length(); i++) {

                RowItem item = new RowItem();
                // An entry missing id, logo, link or title throws before add is reached, so it is
                // logged and left out while later entries still load.
                try {

                    JSONObject jObj = (JSONObject) AppConstant.jsonArrayMonlink
                            .get(i);
                    item.setId(jObj.getString("id"));
                    // Spaces in the logo URL are percent-encoded, e.g. "my logo.png" becomes
                    // "my%20logo.png".
                    item.setUrl(jObj.getString("logo").replaceAll(" ", "%20"));
                    item.setLink(jObj.getString("link"));
                    item.setTitle(jObj.getString("title"));
                    rowItems.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            final MonitoringAdapter adapter = new MonitoringAdapter(context, rowItems);
            lstLink.setAdapter(adapter);
            lstLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The clicked position indexes rowItems directly, which lines up because the
                    // adapter was built from this same list.
                    Intent i = new Intent(context, LoadLinkInWebViewActivity.class);
                    // The extra named "id" carries the item's title, not its id.
                    i.putExtra("id", rowItems.get(position).getTitle());
                    i.putExtra("link", rowItems.get(position).getLink());
                    startActivity(i);
                }
            });
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lstLink.setVisibility(View.GONE);
        }
        if (AppConstant.jsonArrayRevLink != null) {

            for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {
            }

        }
    }
}
