/*
 * Shows the beneficiary details from the launching Intent together with the wallet balance held in
 * AppConstant.WALLET_AMOUNT. On submit it checks the typed amount, then posts a UserWithdrawFund
 * JSON body through XTRMGetWalletTransactionPostApi. The loading dialog is shown before that
 * request and hidden in both callbacks. A successful operation closes the screen, and a failed one
 * shows the server's first error message.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Withdrawal to the linked bank account BankListActivity passes in the extras (_beni_name,
 * _bank_name, _acc_number, _payment_method, _payment_method_id, _beni_id).
 */
public class BankPaymentActivity extends AppCompatActivity {

    /**
     * The activity itself serves as the Context for toasts, preference reads and the request.
     */
    Context context = BankPaymentActivity.this;
    EditText edtAmount;
    TextView txtAvailableBalanceAmount;
    /**
     * Created in onCreate; withdraw shows it and both request callbacks hide it.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.activity_bank_payment);
        loadingDialog = new CustomLoadingDialog(context);
        edtAmount = findViewById(R.id.edtAmount);
        txtAvailableBalanceAmount = findViewById(R.id.txtAvailableBalanceAmount);
        ((TextView) findViewById(R.id.textTitle)).setText(getString(R.string.bank_payment_title));
        findViewById(R.id.textRight).setVisibility(View.GONE);
        // The toolbar colour comes from the stored design settings, and an empty string is passed
        // on when none is stored.
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.txtUsername)).setText(intent.getStringExtra(AppConstant.NAME));
        ((TextView) findViewById(R.id.txtBankAddress)).setText(intent.getStringExtra(AppConstant.BANK_NAME));
        ((TextView) findViewById(R.id.txtAccountNumber)).setText(intent.getStringExtra(AppConstant.ACCOUNT_NUMBER));
        ((TextView) findViewById(R.id.txtPaymentType)).setText(intent.getStringExtra(AppConstant.PAYMENT_METHOD));
        // Shows the raw WALLET_AMOUNT string after a dollar sign; isValidate parses the same
        // string to get the limit.
        txtAvailableBalanceAmount.setText("$" + AppConstant.WALLET_AMOUNT);
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an amount that passed every check reaches withdraw, and it is sent as the
                // trimmed text, not as the parsed number.
                if (isValidate()) {
                    withdraw(edtAmount.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Amount present, above zero and not above the wallet balance.
     */
    private boolean isValidate() {
        String amount = edtAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(context, getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
            return false;
        }
        // A stored balance that is not a number counts as zero, so every positive amount then
        // fails the balance check.
        double balance;
        try {
            balance = Double.parseDouble(AppConstant.WALLET_AMOUNT);
        } catch (NumberFormatException e) {
            balance = 0;
        }
        // Example with WALLET_AMOUNT "50.00": "0" shows enter_amount, "60" shows
        // srry_dont_have_blnc, and "50" passes because an amount equal to the balance is allowed.
        double value = Double.parseDouble(amount);
        if (value <= 0) {
            Toast.makeText(context, getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (value > balance) {
            Toast.makeText(context, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * UserWithdrawFund to the beneficiary: {"UserWithdrawFund":{"request":{"IssuerAccountNumber",
     * "UserID","Amount","Currency":"USD","UserLinkedBankID":beneficiary id,"PaymentMethodId",
     * "UserPrepaidVisaEmailID":"","UserPayPalEmailID":""}}}.
     */
    private void withdraw(String amount) {
        // The body stays an empty string if building the JSON throws.
        String body = "";
        try {
            JSONObject request = new JSONObject();
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            request.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
            request.put("Amount", amount);
            request.put("Currency", "USD");
            // The beneficiary id and the payment method id are read from the extras the screen was
            // opened with.
            request.put("UserLinkedBankID", getIntent().getStringExtra(AppConstant.BENI_ID));
            request.put("PaymentMethodId", getIntent().getStringExtra(AppConstant.PAYMENT_METHOD_ID));
            request.put("UserPrepaidVisaEmailID", "");
            request.put("UserPayPalEmailID", "");
            body = new JSONObject().put("UserWithdrawFund", new JSONObject().put("request", request)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        new XTRMGetWalletTransactionPostApi(new HashMap<String, String>(), WebServices.XTRM_USERWITHDRAWFUND, Request.Method.POST, context, body, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                loadingDialog.hide();
                try {
                    // Walks UserWithdrawFundResponse, then UserWithdrawFundResult, then
                    // OperationStatus, and compares Success as the string "true".
                    JSONObject operationStatus = new JSONObject(result).getJSONObject("UserWithdrawFundResponse")
                            .getJSONObject("UserWithdrawFundResult").getJSONObject("OperationStatus");
                    if (operationStatus.getString("Success").equals("true")) {
                        Toast.makeText(context, getString(R.string.bank_payment_success), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // Only the first entry of Errors is shown, and an empty array shows
                        // nothing, so the form stays open without a message.
                        JSONArray errors = operationStatus.getJSONArray("Errors");
                        if (errors.length() > 0) {
                            Toast.makeText(context, errors.getString(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A response missing any object on that path ends here; it is only logged and
                    // the form stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.hide();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }
}
