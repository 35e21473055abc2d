/*
 * Opens the link passed in the intent in a WebView, but only after a connectivity check, and
 * reloads it through the InternetConnection Retry callback. onCreate stores the intent and binding
 * before it sets up the toolbar, theme and WebView, because those steps read the "id" and "link"
 * extras. loadWebView gives the connectivity check request id 1, and Retry maps that id back to
 * loadWebView. Callback shows the loading dialog for pages whose URL starts with "http" and hides
 * it when they finish.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements InternetConnection so that AppConstant.isConnected can call Retry with the request id
 * it was given.
 */
public class LoadLinkInWebViewActivity extends AppCompatActivity implements InternetConnection {

    Context context = this;
    ActivityLoadLinkInWebViewBinding binding;
    Intent intent;
    private CustomLoadingDialog dialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_link_in_web_view);
        DatabaseAdapter.init();
        dialog = new CustomLoadingDialog(this);
        intent = getIntent();
        Log.e("Values:  ", intent.getStringExtra("id"));
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }

    /**
     * Only the back image gets a listener here; the right-hand text stays hidden.
     */
    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(intent.getStringExtra("id"));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,LoadLinkInWebViewActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setPrivacyPolicy() {
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setAllowFileAccess(false);
        binding.webViewPrivacy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON);
        // DOM storage is turned on here, which the document viewer screen does not do.
        binding.webViewPrivacy.getSettings().setDomStorageEnabled(true);
        // The client is set before loadWebView, so the first page load already goes through
        // Callback and shows the dialog.
        binding.webViewPrivacy.setWebViewClient(new Callback());
        loadWebView();
    }

    private void loadWebView() {
        // When isConnected returns false, nothing is loaded; the 1 passed here is the id that
        // Retry matches to try again.
        if (AppConstant.isConnected(context, LoadLinkInWebViewActivity.this, binding.relPrivacyMain, 1)) {
            String url = intent.getStringExtra("link");
            // links without a scheme are opened over http
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            binding.webViewPrivacy.loadUrl(url);
        }
    }

    @Override
    public void Retry(int id) {
        // Any id other than 1 is ignored.
        switch (id) {
            case 1:
                loadWebView();
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        if (binding.webViewPrivacy.canGoBack()) {
            binding.webViewPrivacy.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL explicitly; returning false below also lets the WebView carry on with
            // the navigation itself.
            view.loadUrl(url);
            // The dialog is shown here as well as in onPageStarted, so it appears as soon as a
            // link is followed; like there, only for http and https pages, the ones that hide it.
            if (url.startsWith("http"))
                dialog.show();
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The "http" prefix covers both http and https, so pages such as about: or data: URLs
            // neither show nor hide the dialog.
            if (dialog != null && url.startsWith("http"))
                dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) throws NullPointerException {
            super.onPageFinished(view, url);
            // Uses the same condition as onPageStarted, so each show for an http page is paired
            // with a hide.
            if (dialog != null && url.startsWith("http"))
                dialog.hide();
        }
    }
}
