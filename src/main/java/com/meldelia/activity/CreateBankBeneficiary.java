/*
 * Runs a form for adding a bank beneficiary to an issuer account, built mostly in code around the
 * bank chosen earlier and passed in the intent. onCreate styles the screen, builds the fixed
 * inputs and an unattached submit button in setTheme, then asks the server for withdraw types.
 * When the types arrive they fill the spinner, and each non-empty selection fetches that type's
 * validation rules. The rules response replaces the regulatory inputs, attaches the button and
 * sets its listener, which checks every input before createBankBeneficiary posts one nested JSON
 * request. The three POST requests all send the stored issuer account number, and the activity
 * finishes only when the server reports success.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.HintArrayAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMBanksPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityCreateBankBeneficiaryBinding;
import com.meldelia.model.SearchBank;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network callbacks below write straight into this activity's fields and views, so the fields
 * carry the form's state between the three requests.
 */
public class CreateBankBeneficiary extends AppCompatActivity {
    /**
     * Set during construction to the activity itself, and used as the Context for views, toasts,
     * preferences and requests throughout.
     */
    Context context = CreateBankBeneficiary.this;
    boolean AllTransaction = false;

    /**
     * Holds the withdraw type labels. It is cleared and refilled from each withdraw-types
     * response, and its current selection becomes the BankWithdrawType and WithdrawType values
     * sent later.
     */
    HintArrayAdapter hintAdapter;
    /**
     * Read from the intent extra "searchBankModel". createBankBeneficiary takes every bank detail
     * from it, so the screen expects the caller to supply it.
     */
    SearchBank searchBankModel;

    ActivityCreateBankBeneficiaryBinding binding;
    /**
     * Shown only while the create request is in flight; both of that request's callbacks hide it.
     */
    private CustomLoadingDialog loadingDialog;
    /**
     * Regulatory inputs for the currently selected withdraw type, in the order their rules
     * arrived. It is null until the first rules response that has at least one rule, then replaced
     * by a new list on each later one.
     */
    List<EditText> allEds;
    /**
     * Created and styled in setTheme but added to the layout only in the rules response, so the
     * form can't be submitted before a withdraw type's rules have loaded.
     */
    Button button;
    /**
     * et points at the last regulatory input made. The other fields are the fixed inputs, created
     * once in setTheme and read by the click validation and createBankBeneficiary.
     */
    EditText et,edtBeneficiaryAccountNumber,edtBeneficiaryContactName,edt_beneficiary_phone_number,edt_address_line1,edAddressLine2,edCity,edState,edPinCode;
    private LinearLayout llStateZipCode,llMainLayout;
    /**
     * Counts every rule in the last non-empty rules response, regulatory or not. For example, 5
     * rules of which 2 are regulatory set it to 5, while allEds gets 2 entries.
     */
    int validationRuleCount;

    /**
     * Order matters here. DatabaseAdapter.init() runs before configureActionBar reads the title
     * from it, and setTheme creates the fixed inputs and the button before getBankWithdrawTypes
     * starts the request whose callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(this.context, this.getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_bank_beneficiary);
        DatabaseAdapter.init();

        hintAdapter = new HintArrayAdapter<>(context, 0);
        searchBankModel = getIntent().getParcelableExtra("searchBankModel");

        loadingDialog = new CustomLoadingDialog(this);
        configureActionBar();
        setTheme();

        getBankWithdrawTypes();


    }

    /**
     * Attaches the filled adapter and the selection listener. It is called from each non-empty
     * withdraw-types response, and a repeated call replaces the spinner's single listener rather
     * than adding a second.
     */
    public void bankWithdrawTypesSpinner(){
        binding.spinnerBankBeneficiaryType.setAdapter(hintAdapter);
        binding.spinnerBankBeneficiaryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a non-empty label triggers the rules request. Each such selection sends a
                // new request, and its response rebuilds the regulatory inputs for that type.
                if (binding.spinnerBankBeneficiaryType.getSelectedItem().toString().length() > 0) {
                    getBankDynamicValidationRules(binding.spinnerBankBeneficiaryType.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    //------------------------------------Rest API------------------------------------------------------------

    private void getBankWithdrawTypes() {

        // No entries are put into this map; it is passed to XTRMBanksPostApi empty.
        HashMap<String, String> map = new HashMap<>();
        String params = "";
        JSONObject object = new JSONObject();
        try {
            JSONObject request = new JSONObject();
            // The issuer account number comes from preferences under "spn_acc_no", defaulting to
            // an empty string when absent; the same key feeds all three requests.
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no",""));
            request.put("CountryISO2", ""+ getResources().getString(R.string.country_iso2));

            JSONObject request_global = new JSONObject();
            request_global.put("request", request);

            // Produces {"GetBankWithdrawTypes":{"request":{...}}}. If a JSONException is thrown,
            // params stays "" and the request below is still sent with that empty body.
            params = object.put("GetBankWithdrawTypes", request_global).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BODY", "Url jsonObject: " + params);

        // Sent without the loading dialog; only the create request shows it.
        new XTRMBanksPostApi(map, WebServices.XTRM_GET_BANK_WITHDRAW_TYPE, params, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM search bank", "" + result);
                try {
                    // Cleared before parsing, so a response that fails to parse leaves the spinner
                    // list empty rather than holding the previous types.
                    hintAdapter.clear();
                    // Reads GetBankWithdrawTypesResponse.GetBankWithdrawTypesResult.WithdrawTypes;
                    // any missing level throws JSONException, which is only printed.
                    JSONArray jsonArray = new JSONObject(result.toString()).getJSONObject("GetBankWithdrawTypesResponse").getJSONObject("GetBankWithdrawTypesResult").getJSONArray("WithdrawTypes");
                    // The spinner is wired only for a non-empty array; an empty one shows the
                    // toast instead.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is added in its string form, so the spinner labels are
                            // the raw server values and are sent back unchanged as
                            // BankWithdrawType.
                            hintAdapter.add(jsonArray.get(i).toString());
                        }
                        bankWithdrawTypesSpinner();
                    } else {
                        Toast.makeText(context, "NO Bank Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorStatus) {
                // Failures only show the status text. getBankWithdrawTypes is called only from
                // onCreate, so no further attempt is made for this screen instance.
                Toast.makeText(context, errorStatus, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    //------------------------------------Rest API------------------------------------------------------------

    private void getBankDynamicValidationRules(String selectedType) {

        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        String params = "";
        try {
            JSONObject request = new JSONObject();
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no",""));
            request.put("CountryISO2", ""+ getResources().getString(R.string.country_iso2));
            // The currency comes from the same string resource as BeneficiaryWithdrawCurrency in
            // the create request, so the rules and the beneficiary use one currency.
            request.put("Currency", ""+ getResources().getString(R.string.beneficiary_withdraw_currency));
            // selectedType is the spinner label itself, passed through unchanged.
            request.put("BankWithdrawType", selectedType);


            JSONObject request_global = new JSONObject();
            request_global.put("request", request);

            // Produces {"GetBankDynamicValidationRules":{"request":{...}}}; as with the withdraw
            // types, a JSONException leaves params empty.
            params = object.put("GetBankDynamicValidationRules", request_global).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BODY", "Url jsonObject: " + params);


        new XTRMBanksPostApi(map, WebServices.XTRM_GET_BANK_DYNAMIC_VALIDATION, params, Request.Method.POST, context, new OnResultReceived() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResult(String result) {
                Log.e("TAG", "XTRM bank Validation field: " + result);
                try {
                    // A missing level here, or a non-array at ValidationRuleSpec, throws before
                    // anything changes. The exception is printed, and the previous inputs and
                    // button listener stay in place.
                    JSONArray jsonArray = new JSONObject(result.toString()).getJSONObject("GetBankDynamicValidationRulesResponse").getJSONObject("GetBankDynamicValidationRulesResult").getJSONObject("ValidationRules").getJSONArray("ValidationRuleSpec");
                    if (jsonArray.length() > 0) {
                        validationRuleCount =  jsonArray.length();
                        // A fresh list is made for each rules response, after the inputs of the
                        // previous type are taken off the screen. createBankBeneficiary() runs only
                        // from the click listener set below, so allEds is always non-null there.
                        if (allEds != null) for (EditText old : allEds) binding.relFirst.removeView(old);
                        allEds = new ArrayList<>();
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // k indexes all rules, so each regulatory input gets its rule's
                            // position as view id. For rules [A, B regulatory, C regulatory], the
                            // inputs get ids 1 and 2 while their positions in allEds are 0 and 1.
                            // IsRegulatoryField is compared as text, so both a JSON true and the
                            // string "true" match.
                            JSONObject jsonObject = jsonArray.getJSONObject(k);
                            // Only regulatory fields get an extra input
                            if (jsonObject.getString("IsRegulatoryField").equals("true")) {


                                et = new EditText(context);
                                // Added to allEds before styling, so the list order matches the
                                // on-screen order, and createBankBeneficiary sends the fields in
                                // that order.
                                allEds.add(et);
                                LinearLayout.LayoutParams LLparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                LLparams.setMargins(0, 15, 0, 0);
                                et.setLayoutParams(LLparams);
                                et.setTextSize(15);
                                et.setMaxLines(1);

                                et.setSingleLine(true);
                                et.setId(k);
                                // The hint holds the rule's FieldName. The click validation shows
                                // it in its toast and createBankBeneficiary sends it back as
                                // FieldName, so replacing it with other display text would change
                                // what the server receives.
                                et.setHint(jsonObject.getString("FieldName"));
                                AppConstant.seteditTextTintLineColor(context,et);
                                AppConstant.setHintTextColor(et, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
                                AppConstant.setTexColor(et, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
                                // Appended after everything already in relFirst, including the
                                // state and postal row, so regulatory inputs follow the fixed
                                // inputs.
                                binding.relFirst.addView(et);


                            }

                        }
                        // Keep the button below the added fields
                        binding.relFirst.removeView(button);
                        // The removeView above makes this addView work on a later response, when
                        // the button already has relFirst as parent. Adding a view that still has
                        // a parent throws IllegalStateException.
                        binding.relFirst.addView(button);

                        // Set anew on each rules response, replacing the previous listener. It
                        // reads allEds at click time, so it checks the inputs of the latest
                        // response.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks run in screen order and stop at the first empty input
                                // with a toast naming it; with City and State both blank, only
                                // "Please enter City" appears. Account number and phone are
                                // checked untrimmed and the other fixed fields after trim, so a
                                // name of only spaces is refused.
                                if (edtBeneficiaryAccountNumber.getText().length() > 0) {
                                    if (edtBeneficiaryContactName.getText().toString().trim().length() > 0) {
                                        if (edt_beneficiary_phone_number.getText().length() > 0) {
                                            if (edt_address_line1.getText().toString().trim().length() > 0) {
                                                if (edAddressLine2.getText().toString().trim().length() > 0) {
                                                    if (edCity.getText().toString().trim().length() > 0) {
                                                        if (edState.getText().toString().trim().length() > 0) {
                                                            if (edPinCode.getText().toString().trim().length() > 0) {
                                                                // Regulatory inputs are checked after the fixed ones
                                                                // by raw, untrimmed length, and the first empty one
                                                                // is named by its hint and stops the submit. With no
                                                                // regulatory inputs, the request goes out directly.
                                                                if (allEds.size() > 0){
                                                                    for (int k = 0; k < allEds.size(); k++) {
                                                                        if (allEds.get(k).getText().toString().length() <= 0) {
                                                                            Toast.makeText(context, "Please enter "+allEds.get(k).getHint().toString(), Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        }
                                                                    }
                                                                    createBankBeneficiary();
                                                                }else createBankBeneficiary();


                                                            } else
                                                                Toast.makeText(context, "Please enter Postal code", Toast.LENGTH_SHORT).show();
                                                        } else
                                                            Toast.makeText(context, "Please enter State", Toast.LENGTH_SHORT).show();
                                                    } else
                                                        Toast.makeText(context, "Please enter City", Toast.LENGTH_SHORT).show();
                                                } else
                                                    Toast.makeText(context, "Please enter Street 2", Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(context, "Please enter Street 1", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(context, "Please enter beneficiary phone number", Toast.LENGTH_SHORT).show();
                                    } else
                                        Toast.makeText(context, "Please enter beneficiary contact name", Toast.LENGTH_SHORT).show();
                                } else
                                    Toast.makeText(context, "Please enter beneficiary bank account number", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        // An empty rules array shows this toast and leaves the previous inputs,
                        // button and listener as they were. Before any non-empty response, the
                        // button is not on screen.
                        Toast.makeText(context, "NO Bank Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorStatus) {
                // A failed rules request keeps the form as it was for the previous type.
                Toast.makeText(context, errorStatus, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    //----------------Create:Bank:Beneficiary---------------------------
    private void createBankBeneficiary() {
        // Shown before the body is built, and hidden in both callbacks below.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        String params = "";
        try {
            JSONArray jsonArray = new JSONArray();
            // One RegulatoryField entry per input in allEds, carrying the hint as FieldName and
            // the untrimmed text as FieldValue; put(i, ...) keeps them in list order.
            for (int i = 0; i < allEds.size(); i++){
                JSONObject regulatoryField = new JSONObject();
                regulatoryField.put("FieldName", allEds.get(i).getHint().toString());
                regulatoryField.put("FieldValue", allEds.get(i).getText().toString());
                jsonArray.put(i, regulatoryField);
            }
            JSONObject regulatoryFields = new JSONObject();
            regulatoryFields.put("RegulatoryField",jsonArray);

            JSONObject bankInformation = new JSONObject();
            // Every bank value goes through "" + ..., so a null getter result is sent as the
            // four-character string "null" rather than a JSON null.
            bankInformation.put("InstitutionName", "" + searchBankModel.getInstitutionName());
            bankInformation.put("SWIFTBIC", "" + searchBankModel.getSWIFTBIC());
            bankInformation.put("BeneficiaryAccountNumber", "" + edtBeneficiaryAccountNumber.getText().toString().trim());
            // RoutingNumber takes the model's national bank code.
            bankInformation.put("RoutingNumber", "" + searchBankModel.getNationalBankCode());
            bankInformation.put("BranchName", "" + searchBankModel.getBranchName());
            bankInformation.put("AddressLine1", "" + searchBankModel.getAddressLine1());
            bankInformation.put("CountryISO2", "" + searchBankModel.getCountryISO2());

            JSONObject bankDetails = new JSONObject();
            bankDetails.put("BeneficiaryBankInformation", bankInformation);

           JSONObject beneficiaryInformation = new JSONObject();
            // Contact name and the address fields are sent untrimmed through getText, while
            // account and phone numbers are trimmed. The State input is sent as Region.
            beneficiaryInformation.put("BeneficiaryContactName", "" + edtBeneficiaryContactName.getText());
            beneficiaryInformation.put("BeneficiaryWithdrawCurrency", ""+ getResources().getString(R.string.beneficiary_withdraw_currency));
            // The spinner label is read again at submit time. If the selection changed and its
            // rules have not arrived yet, the WithdrawType sent is the new one while the
            // regulatory inputs still belong to the old type.
            beneficiaryInformation.put("WithdrawType", "" + binding.spinnerBankBeneficiaryType.getSelectedItem().toString());
            beneficiaryInformation.put("BeneficiaryPhoneNumber", "" + edt_beneficiary_phone_number.getText().toString().trim());
            beneficiaryInformation.put("AddressLine1", "" + edt_address_line1.getText());
            beneficiaryInformation.put("AddressLine2", "" + edAddressLine2.getText());
            beneficiaryInformation.put("Region", "" + edState.getText());
            beneficiaryInformation.put("City", "" + edCity.getText());
            beneficiaryInformation.put("PostalCode", "" + edPinCode.getText());
            beneficiaryInformation.put("CountryISO2", ""+ getResources().getString(R.string.country_iso2));

            JSONObject beneficiaryDetails = new JSONObject();
            beneficiaryDetails.put("BeneficiaryInformation", beneficiaryInformation);


            JSONObject beneficiary = new JSONObject();
            beneficiary.put("BeneficiaryDetails", beneficiaryDetails);
            beneficiary.put("BankDetails", bankDetails);
            // The full body nests this object as CreateBankBeneficiary.request.Beneficiary,
            // grouping BeneficiaryDetails, BankDetails and RegulatoryFields.
            beneficiary.put("RegulatoryFields", regulatoryFields);


            JSONObject beneficiaryRequest = new JSONObject();

            beneficiaryRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            // UserID comes from preferences under "xtrm_pat_user_id", defaulting to an empty
            // string.
            beneficiaryRequest.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
            beneficiaryRequest.put("Beneficiary", beneficiary);

            JSONObject main = new JSONObject();
            main.put("request", beneficiaryRequest);

            // A JSONException anywhere above leaves params empty, and the request is still sent
            // with the dialog showing until a callback hides it.
            params = object.put("CreateBankBeneficiary", main).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BODY", "Beneficiary Url jsonObject: " + params);

        new XTRMBanksPostApi(map, WebServices.XTRM_CREATE_BANK_BENEFICIARY, params, Request.Method.POST, context, new OnResultReceived() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResult(String result) {
                loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success is compared as text, so only a "true" value, string or JSON boolean,
                    // shows the toast and finishes the activity. Any other value leaves the form
                    // open with no message, and a missing key is only printed.
                    if (jsonObject.getJSONObject("CreateBankBeneficiaryResponse").getJSONObject("CreateBankBeneficiaryResult").getJSONObject("OperationStatus").getString("Success").equals("true")) {
                        Toast.makeText(context, "Beneficiary created successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorStatus) {
                // The dialog is hidden before the error toast, so the form stays usable for
                // another submit.
                loadingDialog.hide();
                Toast.makeText(context, errorStatus, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }
    //--------------------------------Configure_ActionBar-------------------------------------------------

    private void configureActionBar() {
        // The title is looked up in the local database under a screen key and the stored company
        // code, which defaults to "0000" when none is saved.
        String titleCreateBankBeneficiary = DatabaseAdapter.getInstance().getTitleName("scr_title_create_bank_beneficiary", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored title that is the text "null" or empty falls back to the string resource.
        if (!titleCreateBankBeneficiary.equals("null") && !titleCreateBankBeneficiary.isEmpty())
            binding.navigationLayout.textTitle.setText(titleCreateBankBeneficiary);
        else
            binding.navigationLayout.textTitle.setText(getString(R.string.create_bank_beneficiary));

        // The right-hand toolbar text is hidden on this screen, though setTheme still sets its
        // color.
        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //--------------------------------setTheme-------------------------------------------------
    public void setTheme() {
        // The styling helpers take their colors and background from preferences, passing an empty
        // default when nothing is stored.
        AppConstant.setAppBackground(this.context,SharedPreferencesManager.getStringValue(this.context, AppConstant.APP_BACKGROUND_IMAGE, ""),binding.imgBeneficiaryMain, binding.relBeneficiaryMain);
        AppConstant.setTintColor(this.context, binding.navigationLayout.imgOption);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(this.context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(this.context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(this.context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setRelButtonBorderDrawableForWallet(this.context, binding.relBankBeneficiary);
        AppConstant.setTintColor(this.context, binding.navigationLayout.imgBack);
        AppConstant.setTintColorForWallet(this.context, binding.imgDown);


        // The fixed inputs are built in code and appended to relFirst in this order: account
        // number, contact name, phone, street 1, street 2, city, then one row holding state and
        // postal code.
        edtBeneficiaryAccountNumber = new EditText(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 15, 0, 0);
        edtBeneficiaryAccountNumber.setLayoutParams(param);
        edtBeneficiaryAccountNumber.setTextSize(15);
        edtBeneficiaryAccountNumber.setMaxLines(1);
        // Account number, phone and postal code take number input; account number and phone are
        // also capped at 50 characters by a LengthFilter.
        edtBeneficiaryAccountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtBeneficiaryAccountNumber.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(50) });
        edtBeneficiaryAccountNumber.setSingleLine(true);
        edtBeneficiaryAccountNumber.setHint(getResources().getString(R.string.beneficiary_account_number));
        AppConstant.seteditTextTintLineColor(context,edtBeneficiaryAccountNumber);
        AppConstant.setHintTextColor(edtBeneficiaryAccountNumber, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edtBeneficiaryAccountNumber, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edtBeneficiaryAccountNumber);

        edtBeneficiaryContactName = new EditText(context);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param1.setMargins(0, 15, 0, 0);
        edtBeneficiaryContactName.setLayoutParams(param1);
        edtBeneficiaryContactName.setTextSize(15);
        edtBeneficiaryContactName.setMaxLines(1);
        edtBeneficiaryContactName.setSingleLine(true);
        edtBeneficiaryContactName.setHint(getResources().getString(R.string.beneficiary_contact_name));
        AppConstant.seteditTextTintLineColor(context,edtBeneficiaryContactName);
        AppConstant.setHintTextColor(edtBeneficiaryContactName, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edtBeneficiaryContactName, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edtBeneficiaryContactName);

        edt_beneficiary_phone_number = new EditText(context);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param2.setMargins(0, 15, 0, 0);
        edt_beneficiary_phone_number.setLayoutParams(param2);
        edt_beneficiary_phone_number.setTextSize(15);
        edt_beneficiary_phone_number.setMaxLines(1);
        edt_beneficiary_phone_number.setSingleLine(true);
        edt_beneficiary_phone_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        edt_beneficiary_phone_number.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(50) });

        edt_beneficiary_phone_number.setHint(getResources().getString(R.string.beneficiary_phone_number));
        AppConstant.seteditTextTintLineColor(context,edt_beneficiary_phone_number);
        AppConstant.setHintTextColor(edt_beneficiary_phone_number, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edt_beneficiary_phone_number, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edt_beneficiary_phone_number);

        edt_address_line1 = new EditText(context);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param3.setMargins(0, 15, 0, 0);
        edt_address_line1.setLayoutParams(param3);
        edt_address_line1.setTextSize(15);
        edt_address_line1.setMaxLines(1);
        edt_address_line1.setSingleLine(true);

        edt_address_line1.setHint(getResources().getString(R.string.address_bank_beneficiary));
        AppConstant.seteditTextTintLineColor(context,edt_address_line1);
        AppConstant.setHintTextColor(edt_address_line1, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edt_address_line1, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edt_address_line1);

        edAddressLine2 = new EditText(context);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param4.setMargins(0, 15, 0, 0);
        edAddressLine2.setLayoutParams(param4);
        edAddressLine2.setTextSize(15);
        edAddressLine2.setMaxLines(1);
        edAddressLine2.setSingleLine(true);

        edAddressLine2.setHint(getResources().getString(R.string.street_bank_beneficiary));
        AppConstant.seteditTextTintLineColor(context,edAddressLine2);
        AppConstant.setHintTextColor(edAddressLine2, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edAddressLine2, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edAddressLine2);


        edCity = new EditText(context);
        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param5.setMargins(0, 15, 0, 0);
        edCity.setLayoutParams(param5);
        edCity.setTextSize(15);
        edCity.setMaxLines(1);
        edCity.setSingleLine(true);

        edCity.setHint(getResources().getString(R.string.city_bank_beneficiary));
        AppConstant.seteditTextTintLineColor(context,edCity);
        AppConstant.setHintTextColor(edCity, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edCity, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        binding.relFirst.addView(edCity);


        // This horizontal row is added to relFirst before its two inputs are put into it, so it
        // sits after the city input.
        llStateZipCode = new LinearLayout(context);
        LinearLayout.LayoutParams param9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llStateZipCode.setLayoutParams(param9);
        llStateZipCode.setOrientation(LinearLayout.HORIZONTAL);
        binding.relFirst.addView(llStateZipCode);

        edState = new EditText(context);
        // Width 0 with weight 1.0 on both state and postal code makes them split the row's width
        // equally.
        LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
        param6.setMargins(0, 15, 0, 0);
        edState.setLayoutParams(param6);
        edState.setTextSize(15);
        edState.setMaxLines(1);
        edState.setSingleLine(true);

        edState.setHint(getResources().getString(R.string.state_bank_beneficiary));
        AppConstant.seteditTextTintLineColor(context,edState);
        AppConstant.setHintTextColor(edState, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edState, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        llStateZipCode.addView(edState);


        edPinCode = new EditText(context);
        LinearLayout.LayoutParams param7 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
        param7.setMargins(0, 15, 0, 0);
        edPinCode.setLayoutParams(param7);
        edPinCode.setTextSize(15);
        edPinCode.setMaxLines(1);
        edPinCode.setSingleLine(true);
        edPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        edPinCode.setHint(getResources().getString(R.string.postal_code_bank_beneficiary));
        AppConstant.seteditTextTintLineColor(context,edPinCode);
        AppConstant.setHintTextColor(edPinCode, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edPinCode, SharedPreferencesManager.getStringValue(this.context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        llStateZipCode.addView(edPinCode);

        // Its top margin of 35, against 15 for the inputs, sets it apart from the fields above
        // once the rules response attaches it.
        button = new Button(context);
        LinearLayout.LayoutParams param8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param8.setMargins(0, 35, 0, 0);
        button.setLayoutParams(param8);
        button.setText("Create Beneficiary");
        button.setAllCaps(false);
        AppConstant.setButtonBorderDrawable(context,button);
        AppConstant.setButtonTexColor(button, SharedPreferencesManager.getStringValue(this.context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

    }


}
