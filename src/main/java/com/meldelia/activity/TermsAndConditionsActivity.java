/*
 * Shows the terms text saved in preferences under franchisee_terms_and_conditions on a themed
 * screen. onCreate colors the status bar, binds the layout, wires the toolbar and fills the text,
 * then setTheme applies the stored background, logo and colors. The back arrow and the home menu
 * item both leave the screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.TermsConditionLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TermsAndConditionsActivity extends AppCompatActivity {

    TermsConditionLayoutBinding binding;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.terms_condition_layout);
        configureActionBar();
        setTheme();
    }

    private void configureActionBar() {

        // The right toolbar text is made invisible, so the click listener set on it below has no
        // visible target unless it is shown again.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(getString(R.string.terms_condition_title));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.textRight).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TermsAndConditionsActivity.this.onBackPressed();
            }
        });
        // When no terms are saved, the default empty string leaves the text view blank.
        setTermsAndConditionsText(SharedPreferencesManager.getStringValue(context, "franchisee_terms_and_conditions", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish runs for the home item, but the call still falls through to super, and
            // super's return value is passed back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTermsAndConditionsText(String text) {
        binding.termsConditionTextview.setText(text);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        // Each image and color value defaults to an empty string when nothing is stored; the
        // AppConstant helpers decide what an empty value does.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgTermsMain, binding.relTermsMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.termsConditionTextview, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }
}
