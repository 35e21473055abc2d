/*
 * Shows a searchable product list fetched for the stored company id, and lets the user go on to
 * lead creation once a product is chosen. onCreate sets up the layout, the database adapter, the
 * views, the listeners and the theme colors, then fetches products if a connection is reported;
 * Retry repeats that fetch. The fetched products live in the shared AppConstant.productList, which
 * both the network callback and the search watcher read, while AppConstant.selectProduct drives
 * selection flags and the "next" check. A "FINISH_ACTIVITY" broadcast closes the screen; its
 * receiver is registered in onCreate and unregistered in onDestroy.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ProductListAdapter;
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

public class ProductListActivity extends AppCompatActivity implements InternetConnection{
    AppBarLayout appBarLayout;
    Context context = this;

    ImageView imgBack;
    TextView textTitle, textRight;
    EditText edt_search;
    RecyclerView products_list;
    ProductListAdapter adapter;

    ActivitySelectSalesrepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);

        // initView reads the toolbar title through DatabaseAdapter.getInstance(), so init has to
        // run before it.
        DatabaseAdapter.init();

        initView();
        addListener();
        setTheme();
        // The product request is sent only when isConnected reports a connection; Retry runs the
        // same check and fetch again.
        if(AppConstant.isConnected(context, ProductListActivity.this, findViewById(R.id.rel_product_item), 1)){
            getProduct(SharedPreferencesManager.getStringValue(context, "company_id", ""));
        }

        // Any component sending this action closes the screen; the matching unregisterReceiver is
        // in onDestroy.
        registerReceiver(finishbroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
    }

    private void initView() {

        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textRight = findViewById(R.id.textRight);

        edt_search = findViewById(R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        products_list.setLayoutManager(new LinearLayoutManager(ProductListActivity.this));

        textRight.setVisibility(View.GONE);

        // The title is looked up by the "left_product_list" key and the stored company code, with
        // "0000" used when no code is stored.
        String toolbarName = DatabaseAdapter.getInstance().getTitleName
                ("left_product_list", SharedPreferencesManager.getStringValue(context,
                        AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        // A stored title that is empty or the literal text "null" falls back to the bundled
        // product list string.
        if ( !(toolbarName.equals("null")) && !(toolbarName.isEmpty()) )
            textTitle.setText(toolbarName);
        else
            textTitle.setText(getResources().getString(R.string.product_product_list));
    }

    /**
     * Sends a GET to PRODUCT_LIST followed by "/" and the company id, e.g. ".../PRODUCT_LIST/42"
     * for id "42"; the parsed products are then read back from AppConstant.productList, and
     * onFailed leaves the screen as it is.
     */
    private void getProduct(String CompanyId) {

        // request method 0: GET
        new PostApi(null, WebServices.PRODUCT_LIST + "/" + CompanyId
                , 0
                , context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Response", result);
                ResponseParser.productParser(context, result);
                // With at least one product, the search bar and the list are shown; with none, the
                // search bar is hidden and the empty-state text appears instead.
                if (AppConstant.productList.size() > 0) {
                    binding.topSearchLayout.setVisibility(View.VISIBLE);
                    binding.tvNochat.setVisibility(View.GONE);

                    adapter = new ProductListAdapter(context, AppConstant.productList);
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.topSearchLayout.setVisibility(View.GONE);
                    binding.tvNochat.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        }, true);


    }

    private void addListener() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both the query and each product name are lowercased and trimmed before a
                // substring match, so typing " Tab" matches "Tablet Pro"; an empty query matches
                // every product because contains("") is true.
                String text = s.toString().toLowerCase().trim();

                List<Product> arrayList = new ArrayList<>();

                for (int i = 0; i < AppConstant.productList.size(); i++) {

                    if (AppConstant.productList.get(i).getProduct_name().toLowerCase().trim().contains(text.trim())) {
                        arrayList.add(AppConstant.productList.get(i));
                    }
                }
                // Flags are set on the same Product objects held in AppConstant.productList, so
                // only the product whose name equals the selected one, ignoring case, stays marked
                // across searches; with no selection the flags are left unchanged.
                if (AppConstant.selectProduct != null) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (AppConstant.selectProduct.getProduct_name().toLowerCase().equals(arrayList.get(i).getProduct_name().toLowerCase())) {
                            arrayList.get(i).setSelected(true);
                        } else
                            arrayList.get(i).setSelected(false);
                    }
                }
                // A new adapter is built for each change of the text, so the list always shows
                // just the current matches.
                adapter = new ProductListAdapter(ProductListActivity.this, arrayList);
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        //OnClickListener for Navigation
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moving on needs a selected product; ACTION is set to "ADD_LEAD" before
                // AddLeadActivity starts, and without a selection only a toast appears.
                if(AppConstant.selectProduct != null){
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(ProductListActivity.this, AddLeadActivity.class));
                }
                else
                    Toast.makeText(context, getResources().getString(R.string.please_select_product), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        // Colors come from shared preferences, and "" is passed when a key has never been stored.
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        textRight.setText(getResources().getString(R.string.next));

        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, ProductListActivity.this);
    }

    /**
     * Ends this activity when the "FINISH_ACTIVITY" broadcast registered in onCreate arrives.
     */
    BroadcastReceiver finishbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int request) {
        if(AppConstant.isConnected(context, ProductListActivity.this, findViewById(R.id.rel_product_item), 1)){
            getProduct(SharedPreferencesManager.getStringValue(context, "company_id", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishbroadcastReceiver);
    }
}
