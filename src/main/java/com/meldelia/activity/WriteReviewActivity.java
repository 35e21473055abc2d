/*
 * Shows review links as a grid and opens a tapped web link inside the app. onCreate binds the
 * layout, sets the title, back action and add-referral action, and applies the stored theme. It
 * then turns each entry of the shared AppConstant.jsonArrayRevLink into a RowItem for
 * MonitoringAdapter. A tap looks up the RowItem at the tapped position and, for links starting
 * with http, starts LoadLinkInWebViewActivity; an empty array shows the empty view instead.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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

public class WriteReviewActivity extends AppCompatActivity {

    Context context = this;
    GridView lstLink;
    RelativeLayout rel_monitoring_main;
    ActivityMonitoringBinding binding;
    TextView textTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitoring);
        // Must run before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        lstLink = findViewById(R.id.lstLink);
        setTheme();
         // The array is read once, as it stands when the screen is created; nothing here reloads
         // it later.
         if (AppConstant.jsonArrayRevLink.length() != 0) {
            binding.emptyView.setVisibility(View.GONE);
            Log.e("TAG", "onCreate: " + AppConstant.jsonArrayRevLink);
            // Declared final so the click listener can read it. The adapter gets this same list,
            // so a grid position indexes the matching RowItem even when some entries were skipped.
            final List<RowItem> rowItems = new ArrayList<RowItem>();
            for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {
                RowItem item = new RowItem();
                try {
                    // Each entry must be an object with id, logo, link and title. A missing key
                    // throws JSONException before the add, so that entry is skipped and the rest
                    // still load.
                    JSONObject jObjs = (JSONObject) AppConstant.jsonArrayRevLink.get(i);
                    String id = jObjs.getString("id");
                    String logo = jObjs.getString("logo");
                    String link = jObjs.getString("link");
                    String title = jObjs.getString("title");
                    item.setId(id);
                    item.setUrl(logo);
                    item.setLink(link);
                    item.setTitle(title);
                    rowItems.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MonitoringAdapter adapter = new MonitoringAdapter(context, rowItems);
            lstLink.setAdapter(adapter);
            lstLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String link = rowItems.get(position).getLink();
                    // Only links that begin with http, which also covers https, open anything. The
                    // title goes in the "id" extra and the link in "link".
                    if (link.startsWith("http")) {
                        Intent intent = new Intent(context, LoadLinkInWebViewActivity.class);
                        intent.putExtra("id", rowItems.get(position).getTitle());
                        intent.putExtra("link", rowItems.get(position).getLink());
                        startActivity(intent);
                    }
                }
            });
        } else {
            // An empty array hides the grid and shows the empty view with a fixed message.
            binding.noLeadTextview.setText("No Write Review Link");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lstLink.setVisibility(View.GONE);
        }

        if (AppConstant.jsonArrayRevLink != null) {
            for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {
            }
        }
    }

    private void configureActionBar() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        textTitle = findViewById(R.id.textTitle);
        String dynamicString = DatabaseAdapter.getInstance().getTitleName("left_write_review", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored title of "null", or an empty one, falls back to the write_a_review resource.
        if (!dynamicString.equals("null") && !dynamicString.isEmpty()) {
            textTitle.setText(dynamicString);
        } else {
            textTitle.setText(getString(R.string.write_a_review));
        }
        findViewById(com.getthereferral.safehavensecurity.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The add-referral action is wired on every visit, with no mode check.
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);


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
        AppConstant.setTintColor(context, findViewById(R.id.imgBack));
        // The right toolbar text is hidden on this screen. The empty-state icon and message take
        // the toolbar color so they match the header.
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
