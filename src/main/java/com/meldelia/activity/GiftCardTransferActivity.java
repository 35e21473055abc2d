/*
 * Runs a gift card withdrawal from the wallet. The amount and email are checked against the wallet
 * balance, and against the card's min and max when the card has a variable value. After the user
 * confirms, the activity posts a UserWithdrawFund request with an empty OTP. If that succeeds it
 * opens an OTP dialog, and the same request is posted again carrying the entered code. Card
 * details and the balance come from static AppConstant fields, and theme colours come from
 * SharedPreferences. The loading dialog and the stored OTP dialog are shared across the two
 * request steps.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGiftCardTransactionPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityGiftCardTransferBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardTransferActivity extends AppCompatActivity {
    /**
     * Set by setContentView in onCreate. Every view access goes through it, so setMyTheme and
     * setListener must run after that call.
     */
    private ActivityGiftCardTransferBinding binding;
    private Context mContext;
    /**
     * Only the log in setMyTheme uses this tag; the other logs pass literal tags.
     */
    private String TAG = GiftCardTransferActivity.class.getSimpleName();
    /**
     * Shown at the start of each request and hidden in that request's callbacks.
     */
    private CustomLoadingDialog loadingDialog;
    /**
     * Holds the dialog most recently built by OpenDialog, and each call replaces it. FundWithOTP
     * dismisses it when the payment completes, so OpenDialog must have run before that response
     * arrives.
     */
    private AlertDialog otpDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is stored first because the status bar call, the loading dialog and every
        // preference read below use it.
        mContext = this;
        AppConstant.setStatusBarColor(mContext, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card_transfer);
        DatabaseAdapter.init();
        loadingDialog = new CustomLoadingDialog(mContext);
        // setMyTheme also fills in card data and, for fixed-value cards, presets and locks the
        // amount before the submit listener is attached.
        setMyTheme();
        setListener();
    }

    private void setListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate has already shown its own message on failure, so nothing more happens
                // here in that case.
                if (isValidate()) {

                    // Only VARIABLE_VALUE cards get a range check, and AppConstant.MinValue and
                    // MaxValue are expected to be numeric strings here. The comparisons are
                    // strict, so the limits themselves pass. Example with min 10 and max 100: 5
                    // gives the min toast, 150 gives the max toast, and 10, 50 or 100 open the
                    // confirmation.
                    if (AppConstant.ValueTypes.equalsIgnoreCase("VARIABLE_VALUE")) {
                        //Check amount against min and max value
                        if (Double.parseDouble(AppConstant.MinValue) > Double.parseDouble(binding.edtAmount.getText().toString().trim())) {
                            binding.edtAmount.requestFocus();
                            Toast.makeText(mContext, "Min Amt. should be: " + AppConstant.MinValue, Toast.LENGTH_LONG).show();
                        } else if (Double.parseDouble(AppConstant.MaxValue) < Double.parseDouble(binding.edtAmount.getText().toString().trim())) {
                            binding.edtAmount.requestFocus();
                            Toast.makeText(mContext, "Max Amt. should be: " + AppConstant.MaxValue, Toast.LENGTH_LONG).show();
                        } else {
                            openAlertDialog();
                        }
                    } else {
                        // Any other value type, such as FIXED_VALUE, goes straight to confirmation
                        // because its amount was preset from the face value.
                        openAlertDialog();
                    }
                }
            }
        });
    }

    /**
     * Only the Yes button starts the first request. No just cancels the dialog, and nothing is
     * sent.
     */
    private void openAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        //Setting Dialog Title
        alertDialog.setTitle("Confirm");
        //Setting Dialog Message
        alertDialog.setMessage("Are you sure, you want to use Gift Card?");

        //On pressing yes button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                fundTranfer();
            }
        });

        //On pressing cancel button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * First step of the withdrawal: the body is built with an empty OTP, and only a response whose
     * OperationStatus Success is "true" leads to the OTP dialog.
     */
    private void fundTranfer() {
        // The loader is shown before the body is built, and it is hidden in both callbacks.
        loadingDialog.show();
        // Passed empty; all the data travels in the JSON body instead.
        HashMap<String, String> volleyParams = new HashMap<String, String>();
        JSONObject main = new JSONObject();
        JSONObject obj;
        // If building the JSON fails, the exception is only printed, and jsonString keeps this
        // initial value, which is still passed to the request.
        String jsonString = "";
        try {

            obj = new JSONObject();
            // Account number and user id are read from preferences, and they fall back to an empty
            // string when not stored.
            obj.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
            obj.put("UserID", SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            // The amount is sent as the trimmed text of the field, not as a number.
            obj.put("Amount", binding.edtAmount.getText().toString().trim());
            obj.put("Currency", "USD");
            obj.put("UserLinkedBankID", "");
            obj.put("PaymentMethodId", AppConstant.PaymentId);
            obj.put("sku", AppConstant.Sku);
            obj.put("UserGiftCardEmailID", binding.edtEmail.getText().toString().trim());
            obj.put("UserPrepaidVisaEmailID", "");
            obj.put("UserPayPalEmailID", "");
            // Empty here; FundWithOTP builds the identical body but fills this field with the
            // entered code.
            obj.put("OTP", "");

            JSONObject request = new JSONObject();
            request.put("request",obj);
            // The resulting shape is {"UserWithdrawFund":{"request":{...}}}.
            main.put("UserWithdrawFund", request);
            jsonString = main.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This body holds no OTP, so it is logged in full.
        Log.e("BODY", "Url jsonObject: " + jsonString);
        new XTRMGiftCardTransactionPostApi(volleyParams, WebServices.XTRM_USERGIFTWITHDRAWFUND, Request.Method.POST, mContext,
                jsonString, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("TAG", "onResult: " + result);
                try {
                    loadingDialog.hide();
                    // A missing key anywhere on this path throws JSONException, which the catch
                    // below turns into a hidden loader, an error message and no dialog.
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("UserWithdrawFundResponse").getJSONObject("UserWithdrawFundResult").getJSONObject("OperationStatus");
                    // getString coerces a JSON boolean to text, so both true and "true" match, and
                    // the match ignores case.
                    if (jsonObject.getString("Success").equalsIgnoreCase("true")) {
                        // On success the first entry of Errors, if any, is shown as the message.
                        // If Errors is missing this throws, and the OTP dialog is not opened.
                        Toast.makeText(mContext, jsonObject.getJSONArray("Errors").optString(0), Toast.LENGTH_LONG).show();
                        OpenDialog();

                    } else {
                        // Any other Success value shows a generic message, and no OTP dialog
                        // appears.
                        Toast.makeText(mContext, "Server Error", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                    Toast.makeText(mContext, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String error) {
                // A transport failure is only logged here, so the user sees the loader disappear
                // with no message, unlike the OTP step.
                loadingDialog.hide();
                Log.e("TAG", "onFailed: " + error);
            }
        }, false);
    }

    /**
     * Builds the OTP prompt from pop_otp_layout. It can't be cancelled by back or an outside
     * touch, so it closes only through the Cancel button or a Completed payment in FundWithOTP.
     */
    private void OpenDialog() {
        final AlertDialog.Builder otpDialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = GiftCardTransferActivity.this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.pop_otp_layout, null);
        otpDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = otpDialogBuilder.create();
        // Stored so FundWithOTP's callback can dismiss it after success.
        otpDialog = alertDialog;
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        ImageView imageView = dialogView.findViewById(R.id.img_close);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        final EditText tvMsg = dialogView.findViewById(R.id.tv_dialog_msg);
        Button tvOk = dialogView.findViewById(R.id.tv_ok);
        Button tvCancel = dialogView.findViewById(R.id.tv_cancel);
        LinearLayout linbtn = dialogView.findViewById(R.id.lin_btn);
        // Title and button colours come from the same preference keys as the main screen. The OTP
        // field's text and hint are set to black instead.
        AppConstant.setBackgroungcolor(tvTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvCancel, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvOk, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(mContext, tvMsg);
        AppConstant.setTexColor(tvMsg, "#000000");
        AppConstant.setHintTextColor(tvMsg, "#000000");
        AppConstant.setButtonBorderDrawable(mContext, tvCancel);
        AppConstant.setButtonBorderDrawable(mContext, tvOk);
        AppConstant.setTexColor(tvTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvCancel, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvOk, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is trimmed before the empty check, so whitespace alone counts as empty.
                if(tvMsg.getText().toString().trim().isEmpty()){
                    Toast.makeText(mContext, "Enter One Time Password", Toast.LENGTH_LONG).show();
                    tvMsg.requestFocus();
                }else {
                    // The dialog stays open while the request runs, so a rejected code can be
                    // corrected and sent again.
                    FundWithOTP(tvMsg.getText().toString().trim());
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dialog closes. Pressing Submit again repeats the whole flow, including
                // the first request.
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and finishThisActivity then opens CardDetailsActivity, the
        // same result as the header back arrow.
        super.onBackPressed();
        finishThisActivity();
    }

    private void finishThisActivity() {
        // A new CardDetailsActivity is started rather than returning to an earlier one, and then
        // this screen finishes.
        startActivity(new Intent(mContext, CardDetailsActivity.class));
        finish();
    }

    /**
     * Second step: sends the same fields as fundTranfer plus the code. Amount and email are read
     * from the fields again at this moment.
     */
    private void FundWithOTP(String otp) {
        loadingDialog.show();
        HashMap<String, String> volleyParams = new HashMap<String, String>();
        JSONObject main = new JSONObject();
        JSONObject obj;
        String jsonString = "";
        try {

            obj = new JSONObject();
            obj.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
            obj.put("UserID", SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            obj.put("Amount", binding.edtAmount.getText().toString().trim());
            obj.put("Currency", "USD");
            obj.put("UserLinkedBankID", "");
            obj.put("PaymentMethodId", AppConstant.PaymentId);
            obj.put("sku", AppConstant.Sku);
            obj.put("UserGiftCardEmailID", binding.edtEmail.getText().toString().trim());
            obj.put("UserPrepaidVisaEmailID", "");
            obj.put("UserPayPalEmailID", "");
            obj.put("OTP", otp);

            JSONObject request = new JSONObject();
            request.put("request",obj);
            main.put("UserWithdrawFund", request);
            jsonString = main.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries the one time password, so it is not logged
        Log.e("BODY", "Url jsonObject: sending withdraw request with OTP");
        new XTRMGiftCardTransactionPostApi(volleyParams, WebServices.XTRM_USERGIFTWITHDRAWFUND, Request.Method.POST, mContext,
                jsonString, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("TAG", "onResult: " + result);
                // The loader is hidden before parsing, so a malformed response leaves it hidden.
                // The catch below then only prints the stack trace and shows no message.
                loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("UserWithdrawFundResponse").getJSONObject("UserWithdrawFundResult");

                    // "Completed" closes the OTP dialog and calls finish() directly, without
                    // opening CardDetailsActivity. Otherwise the first error is shown only when
                    // Success is "false". Any other outcome shows nothing and leaves the OTP dialog
                    // open.
                    if (jsonObject.getString("PaymentStatus").equalsIgnoreCase("Completed")) {
                        Toast.makeText(mContext, "Transaction Successfully", Toast.LENGTH_LONG).show();
                        otpDialog.dismiss();
                        finish();
                    } else {
                        // OperationStatus is read only when the payment is not Completed.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("OperationStatus");
                        if(jsonObject1.getString("Success").equalsIgnoreCase("false")){
                            // Shows the first Errors entry as text. A missing or empty Errors
                            // array throws, and the catch only prints it.
                            Toast.makeText(mContext, jsonObject1.getJSONArray("Errors").get(0).toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.hide();
                // Unlike the first step, the failure text is shown to the user.
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
            }
        }, false);
    }

    /**
     * Checks run in this order, and the first failure stops the rest: amount present and a
     * number, balance above zero, amount not above balance, email present and valid. Example:
     * balance 25.00 rejects 30 and accepts 25.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(binding.edtAmount.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.enter_amount));
            binding.edtAmount.requestFocus();
            return false;
        }

        try {
            Double.parseDouble(binding.edtAmount.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            validationMessage(getResources().getString(R.string.enter_amount));
            binding.edtAmount.requestFocus();
            return false;
        }

        Double blnc;
        try {
            // A balance that can't be parsed is treated as 0.0, which leads to the no-balance
            // message below.
            blnc = Double.parseDouble(AppConstant.WALLET_AMOUNT);
        } catch (NumberFormatException nfe) {
            blnc = 0.0;
        }
        // Unboxes the Double and compares it with zero, so any balance of exactly 0 stops here
        // before the amount is compared.
        if (blnc == 0) {
            Toast.makeText(mContext, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Only an amount strictly above the balance fails, so a balance of 25.00 still accepts
            // 25.
            if (blnc < (Double.parseDouble(binding.edtAmount.getText().toString().trim()))) {
                Toast.makeText(mContext, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(binding.edtEmail.getText().toString().trim())) {
                binding.edtEmail.requestFocus();
                validationMessage(getResources().getString(R.string.usernameRequired));
                return false;
            } else if (!ValidationManager.isEmailValid(binding.edtEmail.getText().toString())) {
                validationMessage(getResources().getString(R.string.emailInvalid));
                return false;
            }
        }
        return true;
    }

    /**
     * Short toast used for the field errors; the balance errors build their own toasts.
     */
    private void validationMessage(String s) {
        Toast toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Applies theme colours from preferences, then fills the card summary and balance from
     * AppConstant statics. The statics must be populated before this activity starts.
     */
    private void setMyTheme() {
        AppConstant.setAppBackground(mContext, SharedPreferencesManager.getStringValue(mContext, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain,
                binding.relMonitoringMain);
        AppConstant.setBackgroungcolor(binding.header.appBarLayout, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.header.textTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(mContext, binding.header.imgLogo, binding.header.imgProgress);
        AppConstant.setTintColor(mContext, binding.header.imgBack);
        // The right-hand header text is hidden but keeps its space.
        binding.header.textRight.setVisibility(View.INVISIBLE);
        // The header arrow follows the same exit path as the system back button, minus the super
        // call.
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishThisActivity();
            }
        });

        binding.header.textTitle.setText("Gift Card Transfer");
        AppConstant.setTexColor(binding.edtAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.edtEmail, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtAvailableBalanceText, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtAvailableBalanceAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relWalletTop, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relWalletTop2, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.linButtons, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.edtAmount, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.edtEmail, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawable(mContext, binding.btnSubmit);
        AppConstant.setButtonBorderDrawable(mContext, binding.llGiftCards);
        AppConstant.setLinearLayoutBorderDrawable(mContext, binding.llGiftCards);
        AppConstant.setTexColor(binding.btnSubmit, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColorForPayment(mContext, binding.edtAmount);
        AppConstant.seteditTextTintLineColorForPayment(mContext, binding.edtEmail);

        AppConstant.setTexColor(binding.tvCurrencyCode, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvRewardName, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvFaceValue, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvStatus, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvMinValue, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));


        Log.e(TAG, "setMyTheme: " + AppConstant.ValueTypes + "\n Min Value:" + AppConstant.MinValue + "\n Max Value: " + AppConstant.MaxValue);
        // WALLET_AMOUNT must parse here, because there is no fallback as in isValidate. The
        // default locale formats it, so "12.5" shows as "$ 12.50" with a dot or a comma, depending
        // on the device.
        final String output = "$ " + String.format("%.2f", Double.parseDouble(AppConstant.WALLET_AMOUNT));
        binding.txtAvailableBalanceAmount.setText(output);
        binding.tvRewardName.setText(AppConstant.RewardName);
        binding.tvMinValue.setText("Min Value: " + AppConstant.MinValue);
        // Status is upper-cased for display, so "active" shows as ACTIVE.
        binding.tvStatus.setText("Status: " + AppConstant.CardStatus.toUpperCase());
        // This label shows MaxValue, not FaceValue.
        binding.tvFaceValue.setText("Max Value: " + AppConstant.MaxValue);
        binding.tvCurrencyCode.setText("Currency Code: " + AppConstant.CurrencyCode);
        // The same drawable stands in while loading and on failure, and DiskCacheStrategy.ALL
        // caches the fetched image on disk.
        Glide.with(mContext).load(AppConstant.CardImage).placeholder(R.drawable.giftcard_background).error(R.drawable.giftcard_background)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivGiftCard);

        // Fixed-value cards lock the amount to the face value. The isValidate balance check still
        // applies to it.
        if (AppConstant.ValueTypes.equalsIgnoreCase("FIXED_VALUE")) {
            // Locale.US keeps the decimal point as a dot, so the parseDouble calls in validation
            // can read it back. Example: face value "25" becomes "25.00".
            binding.edtAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(AppConstant.FaceValue)));
            binding.edtAmount.setEnabled(false);
        }
    }
}
