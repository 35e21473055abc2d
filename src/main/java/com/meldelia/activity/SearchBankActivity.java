/*
 * Screen that searches banks by name and optional city, posts the search as a JSON body, and lists
 * the matching banks. onCreate builds the bound layout, starts in the "no bank" state and wires
 * the search button; searchBank shows the loading dialog, builds the request, and its callback
 * parses the reply into searchBankArrayList before switching which views are visible and handing
 * that list to a new adapter. The list instance is shared by the callback and any adapter built
 * from it. Toolbar title and colours come from stored preferences and DatabaseAdapter, which is
 * initialised before configureActionBar reads it through getInstance().
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.SearchBankAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMBanksPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.AppConstant.DesignAPIKeys;
import com.meldelia.constants.AppConstant.GetDesignAPIKeys;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySearchbankBinding;
import com.meldelia.model.SearchBank;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchBankActivity extends AppCompatActivity {

    /**
     * Holds the activity itself, so the anonymous listeners and callbacks below can reach a
     * Context without qualifying this.
     */
    Context context = SearchBankActivity.this;
    ActivitySearchbankBinding binding;
    /**
     * Created once in onCreate and reused: each search response clears and refills this same
     * instance.
     */
    ArrayList<SearchBank> searchBankArrayList;
    SearchBankAdapter searchBankAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Built in init(), which runs before the search button gets its listener, so searchBank never
     * sees it null.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // Must run before any binding field is touched, since it inflates the layout and creates
        // the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searchbank);
        DatabaseAdapter.init();

        searchBankArrayList = new ArrayList<>();

        // Start state: results list and header hidden and the no-bank text shown until a search
        // returns at least one bank.
        binding.rvSearchBank.setVisibility(View.GONE);
        binding.linRecyHeader.setVisibility(View.GONE);
        binding.textNoBank.setVisibility(View.VISIBLE);
        init();
        configureActionBar();

        setTheme();

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed bank name is required; an empty city is still sent, as an empty
                // string.
                if(binding.edtBankname.getText().toString().trim().length()>0){
                    searchBank(binding.edtBankname.getText().toString().trim(),binding.edtCity.getText().toString().trim());
                }else{
                    Toast.makeText(context,"Please enter bank name",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        loadingDialog = new CustomLoadingDialog(this);
    }


    /**
     * Sends one POST per call and updates the views only from the callback, never directly here.
     */
    private void searchBank(String bankName, String city) {
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        JSONObject jsonObjectSearch = new JSONObject();
        // If building the JSON throws, the body stays empty and the request is still sent.
        String jsonBody = "";

        try {
            JSONObject jsonObject = new JSONObject();
            // The issuer account number comes from preferences under "spn_acc_no", defaulting to
            // an empty string.
            jsonObject.put("IssuerAccountNumber",SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            jsonObject.put("BankName",bankName);
            jsonObject.put("CountryISO2", getResources().getString(R.string.country_iso2));
            jsonObject.put("City", city);

            // Pagination asks for the first 500 records (skip 0, take 500), both sent as strings,
            // so a search cannot list more than 500 banks.
            JSONObject jsonpagination = new JSONObject();
            jsonpagination.put("RecordsToSkip", "0");
            jsonpagination.put("RecordsToTake", "500");

            jsonObject.put("Pagination", jsonpagination);

            JSONObject search_bankObj = new JSONObject();
            search_bankObj.put("request", jsonObject);

            // Resulting shape: {"SearchBanks":{"request":{IssuerAccountNumber, BankName,
            // CountryISO2, City, Pagination}}}.
            jsonObjectSearch.put("SearchBanks", search_bankObj);

            jsonBody = jsonObjectSearch.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("BODY", "Url jsonObject: " + jsonBody);
        new XTRMBanksPostApi(params, WebServices.XTRM_SEARCH_BANK, jsonBody, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM search bank","" + result);
                // Hidden before parsing, so the dialog closes whether parsing succeeds or throws.
                loadingDialog.hide();

                try {
                    // The list is cleared before parsing so a new search replaces the earlier
                    // results. If a JSONException is thrown partway through, the list is emptied
                    // and an error shown in its place.
                    searchBankArrayList.clear();

                    JSONObject jObject = new JSONObject(result);
                    // Any key missing on this path throws JSONException, handled by the catch
                    // below.
                    JSONArray bankArrray = jObject.getJSONObject("SearchBanksResponse").getJSONObject("SearchBanksResponseResult").getJSONArray("Banks");

                    // NationalBankCode and BranchName are read from the bank element itself, the
                    // other fields from its BankDetails and Address; one missing key in any
                    // element throws and drops the whole batch through the catch.
                    for (int B = 0; B < bankArrray.length(); B++) {

                        JSONObject jsonObject = bankArrray.getJSONObject(B);
                        JSONObject bank_details = jsonObject.getJSONObject("BankDetails");
                        JSONObject address = bank_details.getJSONObject("Address");

                        SearchBank searchBank = new SearchBank();
                        searchBank.setAddressLine1(address.getString("AddressLine1"));
                        searchBank.setCity(address.getString("City"));
                        searchBank.setInstitutionName(bank_details.getString("InstitutionName"));
                        searchBank.setNationalBankCode(jsonObject.getString("NationalBankCode"));
                        searchBank.setSWIFTBIC(bank_details.getString("SWIFTBIC"));
                        searchBank.setBranchName(jsonObject.getString("BranchName"));
                        // Country is filled from the same resource string sent in the request, not
                        // from the response.
                        searchBank.setCountryISO2(getResources().getString(R.string.country_iso2));

                        searchBankArrayList.add(searchBank);

                    }

                    // With three parsed banks the list and header show and the text hides; an
                    // empty Banks array falls to the else branch and shows the no-results message.
                    if(searchBankArrayList.size()>0){
                        binding.rvSearchBank.setVisibility(View.VISIBLE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        binding.textNoBank.setVisibility(View.GONE);

                        // A fresh layout manager and adapter are attached on every successful
                        // search.
                        setupRecyclerView(binding.rvSearchBank, searchBankArrayList);
                    }else{
                        binding.rvSearchBank.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoBank.setVisibility(View.VISIBLE);
                        // Centring and text size 15 are set only in this no-results branch; the
                        // error branch below changes just the text.
                        binding.textNoBank.setText(context.getResources().getString(R.string.no_bank_search));
                        binding.textNoBank.setGravity(Gravity.CENTER);
                        binding.textNoBank.setTextSize(15);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    // Cleared again so banks parsed before the failing element do not stay in the
                    // shared list.
                    searchBankArrayList.clear();
                    binding.rvSearchBank.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoBank.setVisibility(View.VISIBLE);
                    binding.textNoBank.setText(context.getResources().getString(R.string.error_message));
                }
            }

            @Override
            public void onFailed(String result) {
                // A failed request leaves the earlier results and view visibility as they were and
                // shows the message passed to onFailed.
                loadingDialog.hide();
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);

    }
    /**
     * Builds the adapter with the application context rather than the activity.
     */
    private void setupRecyclerView(RecyclerView recyclerView, ArrayList<SearchBank> searchBankArrayList) {

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        searchBankAdapter = new SearchBankAdapter(getApplicationContext(), searchBankArrayList);
        recyclerView.setAdapter(searchBankAdapter);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with CalligraphyContextWrapper so its font handling applies to
        // views inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void configureActionBar() {

        // Title is looked up by the screen key and the stored company code, which defaults to
        // "0000" when none is saved.
        String toolBarTitle = DatabaseAdapter.getInstance().getTitleName("scr_title_search_bank", SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        // Treats the literal string "null" like an empty result and falls back to the bundled
        // title resource.
        if (!toolBarTitle.equals("null") && !toolBarTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(toolBarTitle);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.bank_search_title));
        }
        // The toolbar's right-hand text is not used on this screen.
        binding.navigationLayout.textRight.setVisibility(View.GONE);

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    public void setTheme() {
        // Each colour is read from preferences by its design key with an empty default, and the
        // helpers receive that string as stored.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);

        AppConstant.setButtonBackgroundCustom(context, binding.btnSearch, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relFirst, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        AppConstant.setTexColor(binding.btnSearch, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textNoBank, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        // Both input fields take the toolbar text colour for their underline, hint and typed text,
        // so they match the search button background.
        AppConstant.seteditTextTintLineColorCustom(context, binding.edtBankname, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());
        AppConstant.seteditTextTintLineColorCustom(context, binding.edtCity, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey());

        AppConstant.setHintTextColor(binding.edtBankname, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.edtCity, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.edtBankname, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.edtCity, SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
    }
}
