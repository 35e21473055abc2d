/*
 * Shows the privacy policy document inside a WebView. The policy address is loaded through an
 * embedded online document viewer. onCreate binds the layout, sets up the toolbar title and back
 * actions, applies the stored theme, and then loads the page. The toolbar title comes from the
 * local database, with a string resource as fallback.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.PrivacyPolicyLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PrivacyActivity extends AppCompatActivity {

    Context context;
    PrivacyPolicyLayoutBinding binding;

    public PrivacyActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The binding must exist before configureActionBar and setTheme read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.privacy_policy_layout);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }

    private void configureActionBar() {
        // INVISIBLE hides the right-hand text but keeps its space in the toolbar, unlike GONE.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The title is looked up by the key "left_privacy_policy" and the stored company code,
        // which defaults to "0000"; the literal "null" or an empty result falls back to the string
        // resource.
        String lefttitle = DatabaseAdapter.getInstance().getTitleName("left_privacy_policy", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!lefttitle.equals("null") && !lefttitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(lefttitle);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.privacy_policy));
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The hidden right-hand text is also wired to go back.
        findViewById(R.id.textRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
        setPrivacyPolicy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void setPrivacyPolicy() {
        // JavaScript is turned on because the embedded viewer page renders the document with
        // scripts.
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webViewPrivacy.setWebViewClient(new Callback());
        // WebServices.PRIVACY_POLICY is appended as the url query parameter of the viewer address
        // exactly as stored, without encoding.
        binding.webViewPrivacy.loadUrl("https://docs.google.com/gview?embedded=true&url=" + WebServices.PRIVACY_POLICY);
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps link navigation inside this WebView
     * instead of handing it to another app.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        // The stored background image is applied to the screen's image and container views, with
        // "" when no image is saved.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

}
