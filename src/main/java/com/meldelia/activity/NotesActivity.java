/*
 * Shows the notes attached to the lead held in AppConstant.selectLead. onCreate inflates the
 * layout through data binding, looks up the views, applies the stored theme colours, then requests
 * the notes when the connection check passes. The response is parsed into the shared
 * AppConstant.noteshList, which is then shown through a NotesAdapter, or replaced by an
 * empty-state text when it has no entries. Retry, from InternetConnection, repeats the same check
 * and request.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.NotesAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityNotesBinding;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NotesActivity extends AppCompatActivity implements InternetConnection {

    AppBarLayout appBarLayout;
    Context context;
    ImageView imgBack;
    TextView textTitle, textRight;
    EditText edt_search;
    ActivityNotesBinding binding;
    RecyclerView products_list;
    NotesAdapter adapter;
    /**
     * The activity keeps itself as the Context that its helpers, callbacks and the adapter use.
     */
    public NotesActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // This must run before initView, because its findViewById lookups need the inflated
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes);
        // The database is initialised before initView calls DatabaseAdapter.getInstance() to look
        // up the title.
        DatabaseAdapter.init();
        initView();
        addListener();
        setTheme();
        // If the check fails, no request is made here; Retry repeats the same check and fetch.
        if (AppConstant.isConnected(context, this, (findViewById(R.id.rel_product_item)), 1)) {
            getNotes();
        }
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textRight = findViewById(R.id.textRight);
        edt_search = findViewById(R.id.edt_search);
        products_list = findViewById(R.id.products_list);

        products_list.setLayoutManager(new LinearLayoutManager(this));
        textRight.setVisibility(View.GONE);
        // The title is looked up by the key "scr_title_notes" and the stored company code, which
        // falls back to "0000" when none is saved.
        String title = DatabaseAdapter.getInstance().getTitleName("scr_title_notes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The literal text "null" is treated like an empty title, so either case falls back to the
        // bundled string resource.
        if (!title.equals("null") && !title.isEmpty()) {
            textTitle.setText(title);
        } else {
            textTitle.setText(getResources().getString(R.string.note));
        }
    }

    private void getNotes() {

        Map<String, String> postParams = new HashMap<>();
        // The lead id comes from the lead selected on an earlier screen through shared AppConstant
        // state, and the affiliate id is the stored user_id, or "" if none is saved.
        postParams.put(AppConstant.NotesAPIKeys.LEAD_ID.getKey(), AppConstant.selectLead.getLead_id());
        postParams.put(AppConstant.NotesAPIKeys.AFFILIATE_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        new PostApi(postParams,
                WebServices.NOTES,
                1,
                context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Response", result);
                // The parser fills AppConstant.noteshList as a side effect, and the lines below
                // read that shared list rather than a return value.
                ResponseParser.getNotesParser(context, result);
                if (AppConstant.noteshList.size() > 0) {
                    binding.tvNochat.setVisibility(View.GONE);
                    // A new adapter is built over the shared list on every successful response.
                    adapter = new NotesAdapter(context, AppConstant.noteshList);
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no notes, only the empty-state text is made visible; any adapter
                    // already attached stays on the list.
                    binding.tvNochat.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
            }
        }, true);
    }



    private void addListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        // Each colour is read from SharedPreferences with "" as the default, so an unsaved value
        // reaches the AppConstant setters as an empty string.
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // The right-hand text gets its label even though initView hides it.
        textRight.setText(getResources().getString(R.string.next));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font injection apply to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int value) {
        // The int passed to Retry is ignored, and the check uses the same root view and code as
        // onCreate.
        if (AppConstant.isConnected(context, this, (findViewById(R.id.rel_product_item)), 1)) {
            getNotes();
        }
    }

}
