/*
 * Lists the bank accounts linked to the user's wallet and lets the toolbar button act on them. On
 * create it styles the toolbar, then posts a JSON request built from the stored issuer account
 * number and recipient user id. The response handler rebuilds modelArrayList from the returned
 * beneficiaries and swaps in a new LinkBankAdapter, then shows either the list or the no-bank
 * message. The toolbar button reads the same adapter and list, so what it passes to create_group
 * depends on whether the response has arrived and how many banks it held.
 */
package com.meldelia.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.LinkBankAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLinkBanksBinding;
import com.meldelia.model.Linkbank;
import com.meldelia.utility.SharedPreferencesManager;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LinkBanksActivity extends AppCompatActivity {
    ActivityLinkBanksBinding binding;
    /**
     * Null until a response arrives or the toolbar button is first pressed. Each response replaces
     * it.
     */
    LinkBankAdapter adapter;
    Context context = this;
    /**
     * Shared by the response handler, which fills it, and the toolbar button, which checks its
     * size to choose what to pass to create_group.
     */
    ArrayList<Linkbank> modelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_link_banks);
        DatabaseAdapter.init();
        modelArrayList = new ArrayList<>();
        // The layout manager is set before the request so the list can display the adapter as soon
        // as it is attached.
        binding.bankList.setLayoutManager(new LinearLayoutManager(this));
        setTheme();
        getLinkedBanks();
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        binding.navigationLayout.imgOption.setImageResource(R.drawable.ic_bank_account);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);
        String localTitle = DatabaseAdapter.getInstance().getTitleName("scr_title_linked_bank_account", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored title of the literal text "null", or an empty one, falls back to the packaged
        // linked_bank_account string.
        if (localTitle.equals("null") || localTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.linked_bank_account));
        } else {
            binding.navigationLayout.textTitle.setText(localTitle);
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
        binding.navigationLayout.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three cases. If banks are loaded, the adapter's selected item is
                // passed. If the adapter exists but the list is empty, null is passed. If there is
                // no adapter yet, an empty one is created, not attached to the list, only to call
                // create_group with null.
                if (adapter != null) {
                   if(modelArrayList.size()!=0)
                 adapter.create_group(context, adapter.getSelectedItem());
                   else
                       adapter.create_group(context, null);
                }
                else {
                    adapter = new LinkBankAdapter(context, new ArrayList<Linkbank>());
                    adapter.create_group(context, null);
                }
            }
        });
    }

    private void getLinkedBanks() {
        HashMap<String, String> postParam = new HashMap<String, String>();
        String body = "";
        // Builds
        // {"GetLinkedBankAccounts":{"Request":{"IssuerAccountNumber":…,"RecipientUserId":…}}},
        // with each value an empty string when its preference is unset.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject getLinkedBankAccountsRequest = new JSONObject();
            getLinkedBankAccountsRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            getLinkedBankAccountsRequest.put("RecipientUserId", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));

            JSONObject requestWrapper = new JSONObject();
            requestWrapper.put("Request", getLinkedBankAccountsRequest);

            jsonObject.put("GetLinkedBankAccounts", requestWrapper);

            body = jsonObject.toString();

        } catch (JSONException e) {
            // If building fails, body stays "" and the request below is still sent with that empty
            // body.
            e.printStackTrace();
        }
        Log.e("BODY", "Url jsonObject: " + body);

        // postParam stays empty; the request content travels in body.
        new XTRMGetWalletTransactionPostApi(postParam, WebServices.XTRM_GETLINKEDBANKACCOUNTS, Request.Method.POST, context, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM wallet transaction", "" + result);
                try {

                    // Clearing before parsing keeps a later response from adding to the entries of
                    // an earlier one. If parsing then fails, the list stays empty or partly
                    // filled.
                    modelArrayList.clear();

                    JSONObject mainObject = new JSONObject(result);


                    // Expected path: GetLinkedBankAccountsResponse > GetLinkedBankAccountsResult >
                    // OperationStatus.Success. Any missing key throws JSONException, and the catch
                    // below shows the no-bank message.
                    JSONObject linkedBankAccountsResponse = mainObject.getJSONObject("GetLinkedBankAccountsResponse");

                    JSONObject linkedBankAccountsResult = linkedBankAccountsResponse.getJSONObject("GetLinkedBankAccountsResult");

                    JSONObject operation_Status = linkedBankAccountsResult.getJSONObject("OperationStatus");

                    String success = operation_Status.getString("Success");

                    // Success is read with getString, so both a boolean true and the string "true"
                    // match. Any other value skips the loop and leaves the list empty, which shows
                    // the no-bank message.
                    if(success.equals("true")){
                        JSONObject beneficary = linkedBankAccountsResult.getJSONObject("Beneficiary");
                        JSONArray Beneficiarydetails = beneficary.getJSONArray("BeneficiaryDetails");

                        // Every key read here is required. One missing key in any entry ends
                        // parsing through the catch, which shows the no-bank message.
                        for (int i = 0; i < Beneficiarydetails.length(); i++) {

                            JSONObject beneficaryDetail = Beneficiarydetails.getJSONObject(i);
                            Linkbank linkbank = new Linkbank();
                            linkbank.setBeneficiaryId(beneficaryDetail.getString("BeneficiaryId"));
                            linkbank.setBeneficiaryName(beneficaryDetail.getString("BeneficiaryName"));
                            linkbank.setCountry(beneficaryDetail.getString("Currency"));
                            linkbank.setCountry(beneficaryDetail.getString("Country"));
                            linkbank.setTransferFee(beneficaryDetail.getString("TransferFee"));

                            JSONObject PaymentMethods = beneficaryDetail.getJSONObject("PaymentMethods");
                            linkbank.setPaymentMethods(PaymentMethods.getString("Payment"));

                            JSONObject BankDetails = beneficaryDetail.getJSONObject("BankDetails");

                            JSONObject bankInformation = BankDetails.getJSONObject("BeneficiaryBankInformation");
                            linkbank.setAccountNumber(bankInformation.getString("AccountNumber"));
                            linkbank.setBankName(bankInformation.getString("BankName"));
                            linkbank.setBranchName(bankInformation.getString("BranchName"));
                            // Each entry starts unselected.
                            linkbank.setSelected(false);
                            modelArrayList.add(linkbank);
                        }
                    }

                    Log.e("Size",modelArrayList.size() + "");
                    // With at least one bank, the list is shown with a new adapter. With none, an
                    // empty adapter is still created so the toolbar button has one to use, and the
                    // message is shown.
                    if (modelArrayList.size() > 0) {
                        binding.bankList.setVisibility(View.VISIBLE);
                        binding.tvNo.setVisibility(View.GONE);
                        adapter = new LinkBankAdapter(context, modelArrayList);
                        binding.bankList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new LinkBankAdapter(context, new ArrayList<Linkbank>());
                        binding.bankList.setVisibility(View.GONE);
                        binding.tvNo.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error hides the list and shows the message, but leaves adapter as it
                    // was, which may be the one from an earlier response.
                    binding.bankList.setVisibility(View.GONE);
                    binding.tvNo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(String result) {
                // Only a toast is shown; the activity stays open and keeps its current views.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();

            }
        }, true);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
