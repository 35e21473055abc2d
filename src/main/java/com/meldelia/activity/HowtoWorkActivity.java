/*
 * Shows a help page in a WebView, with a toolbar titled from the title database and colors, logo
 * and background taken from stored design settings. onCreate creates the loading dialog before
 * configureActionBar starts loading the page. The nested WebViewClient shows that dialog when a
 * page starts and hides it when the page finishes. Both exit routes, the system back key and the
 * toolbar back arrow, destroy the WebView and hide the dialog before finishing.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityHowtoWorkBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HowtoWorkActivity extends AppCompatActivity {
    Context context = this;
    ActivityHowtoWorkBinding binding;
    /**
     * Created in onCreate before configureActionBar starts the first load, because MyWebViewClient
     * and both back handlers call into it.
     */
    private CustomLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());

        binding = DataBindingUtil.setContentView(HowtoWorkActivity.this, R.layout.activity_howto_work);

        DatabaseAdapter.init();

        dialog = new CustomLoadingDialog(this);

        configureActionBar();

        setTheme();
    }

    @Override
    public void onBackPressed() {
        // Destroying the WebView stops its page work before the activity closes, and the dialog is
        // hidden so it does not stay on screen.
        binding.webViewHelpScreen.destroy();
        dialog.hide();
        finish();
        super.onBackPressed();
    }

    private void configureActionBar() {
        String howappworks = DatabaseAdapter.getInstance().
                getTitleName("left_app_works", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // Uses the same "null"/empty check as other title lookups, falling back to the
        // how_app_works string resource.
        if (!howappworks.equals("null") && !howappworks.isEmpty()) {
            binding.navigationLayout.textTitle.setText(howappworks);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.how_app_works));
        }

        binding.navigationLayout.textRight.setVisibility(View.GONE);

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.webViewHelpScreen.destroy();
                dialog.hide();
                finish();
            }
        });

        binding.tvAppname.setText(SharedPreferencesManager.getStringValue(context, "title", ""));

        // Stored how-it-works text, if any, is shown in the text view; an empty value starts the
        // web page load instead.
        if (!SharedPreferencesManager.getStringValue(context, AppConstant.APP_WORKS, "").equals("")) {
            binding.howAppWorksTextview.setText(SharedPreferencesManager.getStringValue(context, AppConstant.APP_WORKS, ""));
        } else {
            getHowAppWorks();
        }
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);

        getHowAppWorks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setTheme() {

        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgAppWorks, binding.relAppWorks);

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvAppname, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
    }


    private void getHowAppWorks() {
        // The page address comes from the stored design settings, with a fixed default address
        // used when none is stored.
        binding.webViewHelpScreen.loadUrl(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_HOW_WORK.getKey(), "http://docs.example/help-page/"));
        binding.webViewHelpScreen.setWebViewClient(new MyWebViewClient());
        WebSettings settings = binding.webViewHelpScreen.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The mixed-content setting only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        settings.setAllowFileAccess(true);
        binding.webViewHelpScreen.setSoundEffectsEnabled(true);
    }

    /**
     * Ties the loading dialog to page loads: it is shown on start and hidden on finish. The null
     * checks cover callbacks that arrive when no dialog exists.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (dialog != null)
                dialog.hide();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (dialog != null)
                dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this same WebView rather than in an external browser, and the
            // dialog is shown at once for the new load.
            view.loadUrl(url);
            dialog.show();
            return false;
        }
    }
}
