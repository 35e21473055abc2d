/*
 * Shows one gift-card brand: a list of card items above a text panel that switches among
 * description, disclaimer, short description and terms. All content comes from static fields on
 * AppConstant (BrandName, the CardItems map and the four HTML strings), so this screen only reads
 * shared state set elsewhere. Theme colours and images come from values stored in
 * SharedPreferences. Both the toolbar back icon and the system back action open
 * DigitalGiftActivity and finish this screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.adapter.CardDetailsAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityCardDetailsBinding;
import com.meldelia.model.CardItems;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;

public class CardDetailsActivity extends AppCompatActivity implements InternetConnection {

    ActivityCardDetailsBinding binding;
    private Context mContext;
    private RecyclerView rvCardDetails;
    private CardDetailsAdapter cardDetailsAdapter;
    private ArrayList<CardItems> items;
    private RelativeLayout emptyView;
    private TextView txtErrorMsg;
    private ImageView imgEmptyView;
    private RelativeLayout rel_monitoring_main;
    private TextView txtRight;
    private TextView txtTitle;
    private ImageView imgLogo;
    private ImageView imgBack;
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppConstant.setStatusBarColor(mContext, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_details);
        // The brand name is both the key into the CardItems map and the toolbar title.
        String brandName = AppConstant.BrandName;
        // Items come from a static map keyed by brand name. With no entry for the brand (e.g. the
        // map was lost with the process) the screen shows its empty view.
        items = (AppConstant.CardItems.get(brandName));

        DatabaseAdapter.init();
        // initi must run before setMyTheme and the list branch below, because both use the views
        // it looks up (rvCardDetails, emptyView, rel_monitoring_main, imgBack).
        initi();
        setMyTheme();
        // A null or empty list still gets an empty adapter, so the RecyclerView always has one
        // attached; only the visibility of the empty view differs between the branches.
        if (items != null && items.size() > 0) {
            rvCardDetails.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            cardDetailsAdapter = new CardDetailsAdapter(mContext, items);
            rvCardDetails.setAdapter(cardDetailsAdapter);
        } else {
            cardDetailsAdapter = new CardDetailsAdapter(mContext, new ArrayList<CardItems>());
            rvCardDetails.setAdapter(cardDetailsAdapter);
            emptyView.setVisibility(View.VISIBLE);
        }


    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen; finishToBack then starts DigitalGiftActivity
        // explicitly instead of relying on whatever sits beneath on the back stack.
        super.onBackPressed();
        finishToBack();
    }
    private void initi() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        rvCardDetails = findViewById(R.id.rv_card_detais);
        txtRight = findViewById(R.id.textRight);
        txtTitle = findViewById(R.id.textTitle);
        imgLogo = findViewById(R.id.imgLogo);
        imgBack = findViewById(R.id.imgBack);
        appBarLayout = findViewById(R.id.appBarLayout);
        // A LinearLayoutManager built with only a context lays the card items out in a vertical
        // list.
        rvCardDetails.setLayoutManager(new LinearLayoutManager(this));
        txtErrorMsg = findViewById(R.id.no_lead_textview);
        txtErrorMsg.setText(getString(R.string.str_record_not_available));
        emptyView = findViewById(R.id.emptyView);
        // Hidden by default; onCreate shows it only when the brand has no items.
        emptyView.setVisibility(View.GONE);
        imgEmptyView = findViewById(R.id.no_lead_imageview);
    }
    private void setMyTheme() {
        // The background image path is read from preferences with an empty default and passed to
        // AppConstant along with both background views.
        AppConstant.setAppBackground(mContext,SharedPreferencesManager.getStringValue(mContext,AppConstant.APP_BACKGROUND_IMAGE,""),binding.imgMonitoringMain,rel_monitoring_main);
        // Toolbar and title colours come from stored design values, with empty strings passed when
        // none are stored.
        AppConstant.setBackgroungcolor(binding.header.appBarLayout, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.header.textTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(mContext, imgBack);
        AppConstant.setTitlebarLogo(mContext, binding.header.imgLogo, binding.header.imgProgress);
        AppConstant.setTintColor(mContext, binding.header.imgBack);
        AppConstant.setGifCardBorderDrawable(mContext, binding.llDescription);
        binding.header.textRight.setVisibility(View.INVISIBLE);
        binding.header.textTitle.setText(AppConstant.BrandName);
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finishToBack();
            }
        });

        // The description is shown first. Each of the four tabs reloads tvDetails from its static
        // HTML string at click time, so a field changed later appears on the next click.
        binding.tvDetails.setText(Html.fromHtml(AppConstant.DescriptionView));
        binding.tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvDetails.setText(Html.fromHtml(AppConstant.DescriptionView));
            }
        });
        binding.tvDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvDetails.setText(Html.fromHtml(AppConstant.DisclaimerView));
            }
        });
        binding.tvShortDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvDetails.setText(Html.fromHtml(AppConstant.ShortDesciptionView));
            }
        });
        binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.tvDetails.setText(Html.fromHtml(AppConstant.TermsView));
            }
        });

    }

    /**
     * Shared exit for the toolbar back icon and the system back action: opens DigitalGiftActivity,
     * then finishes this screen.
     */
    private void finishToBack() {
        startActivity(new Intent(mContext, DigitalGiftActivity.class));
        finish();
    }

    @Override
    public void Retry(int type) {

    }
}
