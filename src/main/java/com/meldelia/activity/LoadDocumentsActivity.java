/*
 * Shows a document link from the intent in a WebView and sends document files to the Google Docs
 * viewer. onCreate binds the layout, creates the loading dialog and stores the intent before it
 * calls configureActionBar, setTheme and setPrivacyPolicy, because those read the binding and the
 * intent's "id" and "link" extras. Callback shows the dialog when any page starts and hides it
 * when the page finishes. Back presses walk back through the WebView history before they leave the
 * activity.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoadDocumentsActivity extends AppCompatActivity {

    /**
     * Refers to this activity and is passed as the Context to the AppConstant and
     * SharedPreferencesManager helpers.
     */
    Context context = this;
    ActivityLoadLinkInWebViewBinding binding;
    Intent intent;
    /**
     * Prefix for the viewer; shouldOverrideUrlLoading appends the encoded document URL to it.
     */
    private final String googleDocs = "https://docs.google.com/viewer?url=";
    /**
     * Created in onCreate before the WebView client is set, so Callback can show and hide it from
     * the first page load.
     */
    private CustomLoadingDialog dialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_link_in_web_view);
        DatabaseAdapter.init();
        dialog = new CustomLoadingDialog(this);
        // Must be assigned before configureActionBar and setPrivacyPolicy run, since both read its
        // extras.
        intent = getIntent();
        Log.e("Values:  ", intent.getStringExtra("id"));
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }

    private void configureActionBar() {
        // The right-hand toolbar text is hidden, and the title shows the "id" extra.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(intent.getStringExtra("id"));
        // Both toolbar buttons go through onBackPressed, so they step back through WebView history
        // first.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.textRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,LoadDocumentsActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The home item finishes the activity directly and skips the WebView history, unlike the
        // back button.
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
        binding.webViewPrivacy.setWebViewClient(new Callback());
        String url = "https://staging.app-portal.example/mobileApp/listDocuments.php?user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "") + "&name=" + intent.getStringExtra("id");
        // Loads the "link" extra exactly as given; no scheme is added and no connectivity check is
        // made here.
        binding.webViewPrivacy.loadUrl(intent.getStringExtra("link"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // While the WebView has earlier pages, back returns to the previous page instead of
        // closing the screen.
        if (binding.webViewPrivacy.canGoBack()) {
            binding.webViewPrivacy.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setTheme() {
        // Each style value is read from shared preferences with an empty string as the default
        // when nothing is stored.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    private class Callback extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Runs for every page, including the viewer page that a rerouted document opens.
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // PDF and office documents are opened through the Google Docs viewer
            if (url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls")
                    || url.endsWith(".doc") || url.endsWith(".docx")) {
                view.loadUrl(googleDocs + Uri.encode(url));
                return true;
            } else {
                // Other links load in the same WebView, and returning true stops the WebView from
                // starting the same navigation a second time.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // hide keeps the dialog instance, so the next onPageStarted can show it again.
            dialog.hide();
        }
    }
}
