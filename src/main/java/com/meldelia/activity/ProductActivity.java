/*
 * Lets the user pick a product before adding a lead. The product list lives in the shared
 * AppConstant.productList. onCreate reuses that list if it already has entries, and otherwise
 * fetches it from PRODUCT_LIST for the stored company_id. CallAdapterFunction then chooses what to
 * show: an empty-state message when the list is empty, a direct jump to AddLeadActivity when there
 * is exactly one product, or a searchable list otherwise. The chosen product is read from
 * AppConstant.selectProduct. The screen also closes when a "FINISH_ACTIVITY" broadcast arrives.
 */
package com.meldelia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ProductAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.model.Product;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProductActivity extends AppCompatActivity implements InternetConnection {

    AppBarLayout appBarLayout;
    Context context;
    ImageView imgBack;
    TextView textTitle, textRight;
    EditText edt_search;
    ActivitySelectSalesrepBinding binding;
    RecyclerView products_list;
    ProductAdapter adapter;

    public ProductActivity() {
        context = this;
    }

    /**
     * This receiver lets another screen close this one by broadcast; it is registered at the end
     * of onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver finishbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();
        initView();
        addListener();
        setTheme();

        String userid = SharedPreferencesManager.getStringValue(context, "user_id", "");
        String companyId = SharedPreferencesManager.getStringValue(context, "company_id", "");
        // A list already filled earlier in the app session is reused without a network call; only
        // an empty list triggers the fetch.
        if (AppConstant.productList.size() >= 1) {
            CallAdapterFunction();
        } else {
            if (AppConstant.isConnected(context, this, (findViewById(R.id.rel_product_item)), 1)) {
                getProduct(companyId);
            }
        }
        // The action string must match the one the sending screen broadcasts, or the receiver
        // never fires.
        registerReceiver(finishbroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textRight = findViewById(R.id.textRight);
        edt_search = findViewById(R.id.edt_search);
        products_list = findViewById(R.id.products_list);

        products_list.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the notes screen, the right-hand text stays visible here as the "next" action.
        textRight.setVisibility(View.VISIBLE);
        // The title key is "scr_title_select_product", and the company code falls back to "0000";
        // the literal "null" or an empty result uses the string resource instead.
        String title = DatabaseAdapter.getInstance().getTitleName("scr_title_select_product", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!title.equals("null") && !title.isEmpty()) {
            textTitle.setText(title);
        } else {
            textTitle.setText(getResources().getString(R.string.select_product));
        }
    }

    private void getProduct(String companyId) {

        // The company id is appended as a path segment; for example, a company_id of "12" requests
        // PRODUCT_LIST + "/12", while an unsaved id leaves a trailing "/".
        new PostApi(null,
                WebServices.PRODUCT_LIST + "/" + companyId,
                0,
                context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The parser fills the shared AppConstant.productList, which CallAdapterFunction
                // then reads.
                ResponseParser.productParser(context, result);
                CallAdapterFunction();
            }

            @Override
            public void onFailed(String error) {
            }
        }, true);
    }

    private void CallAdapterFunction() {
        if (AppConstant.productList.size() > 0) {
            binding.topSearchLayout.setVisibility(View.VISIBLE);
            binding.tvNochat.setVisibility(View.GONE);
            // A single product skips the list: it becomes the selection, ACTION is set to
            // "ADD_LEAD", AddLeadActivity opens, and finish() removes this screen so Back does not
            // return to it.
            if (AppConstant.productList.size() == 1) {
                AppConstant.selectProduct = AppConstant.productList.get(0);
                if (AppConstant.selectProduct != null) {
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(ProductActivity.this, AddLeadActivity.class));
                    finish();
                }
            } else {
                // Two or more products are shown through a new adapter over the full shared list.
                adapter = new ProductAdapter(context, AppConstant.productList);
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no products, the search bar is hidden along with the list contents, and only
            // the empty-state text is visible.
            binding.topSearchLayout.setVisibility(View.GONE);
            binding.tvNochat.setVisibility(View.VISIBLE);
        }
    }

    private void addListener() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased and trimmed, so an empty query matches every product
                // because contains("") is true.
                String text = s.toString().toLowerCase().trim();
                List<Product> tempList = new ArrayList<>();
                for (int i = 0; i < AppConstant.productList.size(); i++) {
                    // Matching is a case-insensitive substring test; for example, the query
                    // "Cream" becomes "cream" and matches "Face Cream".
                    if (AppConstant.productList.get(i).getProduct_name().toLowerCase().contains(text.trim())) {
                        tempList.add(AppConstant.productList.get(i));
                    }
                }
                // The filtered items are the same Product objects held in productList, so setting
                // their selected flag here also changes the shared list; an item counts as
                // selected when its name equals the chosen product's name, ignoring case.
                if (AppConstant.selectProduct != null) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (AppConstant.selectProduct.getProduct_name().toLowerCase().equals(tempList.get(i).getProduct_name().toLowerCase())) {
                            tempList.get(i).setSelected(true);
                        } else {
                            tempList.get(i).setSelected(false);
                        }
                    }
                }
                // A fresh adapter is attached on every keystroke, holding only the filtered items.
                adapter = new ProductAdapter(context, tempList);
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Next" needs a product already stored in AppConstant.selectProduct; unlike the
                // single-product path, this screen is not finished, so Back returns to it.
                if (AppConstant.selectProduct != null) {
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(ProductActivity.this, AddLeadActivity.class));
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_select_product), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        textRight.setText(getResources().getString(R.string.next));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int value) {
        if (AppConstant.isConnected(context, this, (findViewById(R.id.rel_product_item)), 1)) {
            // Retry reads company_id again rather than using the value read in onCreate.
            String companyId = SharedPreferencesManager.getStringValue(context, "company_id", "");
            getProduct(companyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in onCreate.
        unregisterReceiver(finishbroadcastReceiver);
    }
}
