/*
 * Runs a screen that sends an amount from the user's wallet to a prepaid card identified by an
 * email address. onCreate binds the views, applies colours from saved design settings and wires
 * the click listeners. Submit runs input checks, then a minimum and balance check, then a
 * confirmation dialog. Only a "Yes" answer builds the nested JSON request and posts it. The
 * response callback reports the outcome and closes the screen. The balance shown and checked comes
 * from the shared AppConstant.WALLET_AMOUNT. The loading dialog is shared by the request method
 * and its callbacks.
 */
package com.meldelia.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.utility.ValidationManager
import com.android.volley.Request

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_paypayl_payment.*

import org.json.JSONException
import org.json.JSONObject

class VirtualCardPaymentActivity : AppCompatActivity() {

    /**
     * Created in initItems and shown just before the POST. Every callback branch hides it again.
     */
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var imgOption: ImageView
    lateinit var imgBack: ImageView
    lateinit var mDlgLoading: Dialog
    lateinit var txtTitle: TextView
    lateinit var txtRight: TextView
    lateinit var alertDialog: AlertDialog
    lateinit var context: Context
    lateinit var toolbar: AppBarLayout
    lateinit var btnSubmit: Button


    /**
     * Order matters here. setContentView must come before initItems, or the findViewById calls
     * return null. DatabaseAdapter.init must also come before setMyTheme, because setMyTheme calls
     * DatabaseAdapter.getInstance to look up the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_paypayl_payment)
        DatabaseAdapter.init()
        initItems()
        getData()
        setMyTheme()
    }

    private fun initItems() {
        loadingDialog = CustomLoadingDialog(context, true)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgOption = findViewById(R.id.img_option)
        imgBack = findViewById(R.id.imgBack)
        btnSubmit = findViewById(R.id.btn_submit)
    }

    /**
     * Besides colouring, this fills the balance and title, hides unused toolbar items and attaches
     * all click listeners. For this reason it must run after initItems. The colour values are read
     * from SharedPreferencesManager, with "" as the fallback.
     */
    private fun setMyTheme() {
        AppConstant.setTexColor(txtRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setBackgroungcolor(toolbar, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColor(context, imgOption)
        AppConstant.setTexColor(txtTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        // edtAmount, edtEmail and the other unprefixed views come from the Kotlin synthetic import
        // of the activity_paypayl_payment layout. They are not the fields bound in initItems.
        AppConstant.setTexColor(edtAmount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(edtEmail, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(txtAvailableBalanceText, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(txtAvailableBalanceAmount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setBackgroungcolor(rel_wallet_top, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))
        AppConstant.setBackgroungcolor(rel_wallet_top2, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))
        AppConstant.setBackgroungcolor(lin_buttons, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))
        AppConstant.setHintTextColor(edtAmount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setHintTextColor(edtEmail, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))
        AppConstant.setButtonBorderDrawable(context, btnSubmit)
        AppConstant.setTexColor(btnSubmit, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""))
        AppConstant.seteditTextTintLineColorForPayment(context, edtAmount)
        AppConstant.seteditTextTintLineColorForPayment(context, edtEmail)

        // Example: a wallet value of "12.5" becomes "12.50" and is shown as "$12.50". In the
        // template the first $ is literal text, because it is followed by another $.
        val amount = String.format("%.2f", AppConstant.WALLET_AMOUNT.toDouble())
        val str = "$$amount"
        txtAvailableBalanceAmount.setText(str)


        edtAmount.requestFocus()
        val databaseAdapter = DatabaseAdapter.getInstance()
        val txtVal = databaseAdapter.getTitleName("scr_title_virtual_card_transfer", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"))
        // The lookup may return the text "null" or an empty string for a missing entry. Either one
        // falls back to the fixed English title.
        if (txtVal == "null" || txtVal.isEmpty())
            txtTitle.text = "Virtual Card Transfer"
        else
            txtTitle.setText(txtVal)

        imgBack.setOnClickListener { finishAndOpenBackActivity() }
        txtRight.setVisibility(View.INVISIBLE)
        imgOption.setVisibility(View.GONE)
        setButtonListner()
    }

    private fun setButtonListner() {
        // The checks run in order: form validation, then the amount must be above 10, then it must
        // not exceed the balance. Only after all of these does the confirmation dialog open.
        btnSubmit.setOnClickListener(View.OnClickListener {
            if (isValidate()){
            // Amounts must be strictly above 10: 10.5 passes, 10 is rejected, and text that is not
            // a number is rejected too. isValidate has already run, so the field is not empty here.
            if ((edtAmount.getText().toString().trim().toDoubleOrNull() ?: 0.0) > 10) {
                if (!(TextUtils.isEmpty(edtAmount.getText().toString().trim()))){
                    var enteredValue = edtAmount.getText().toString().trim().toDouble()
                    var availableValue = 0
                    try {
                        // The balance is truncated to a whole number before the comparison. With a
                        // wallet of 25.75, availableValue is 25, so entering 25.50 shows the
                        // insufficient-balance toast.
                        availableValue = (AppConstant.WALLET_AMOUNT).toDouble().toInt()
                    } catch (e: NumberFormatException) {

                    }
                    if (enteredValue < 0)
                        enteredValue = 0.0
                    if (enteredValue > availableValue) {
                        Toast.makeText(this@VirtualCardPaymentActivity, getString(R.string.srry_dont_have_blnc), Toast.LENGTH_SHORT).show()
                    } else {
                        openDialog()
                    }
                }
                else{
                    Toast.makeText(this@VirtualCardPaymentActivity,"Enter Amount", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@VirtualCardPaymentActivity, resources.getString(R.string.enter_amount_valid), Toast.LENGTH_SHORT).show()
            }
        }
        })
    }

    private fun openDialog() {
        // The amount and email are read again here when the dialog is built. The "Yes" handler
        // reads the amount field once more when it is tapped.
        val alertMessage = "Are you sure, you want to transfer $" + edtAmount.text.toString().trim() + " to " + edtEmail.text.toString().trim() + "?"
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Confirm")
        builder.setMessage(alertMessage)
        builder.setPositiveButton("Yes") { dialog, which ->
            alertDialog.dismiss()
            transferFund(edtAmount.text.toString().trim())
        }
        builder.setNegativeButton("No") { dialog, which ->
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes this activity. FundTransferOptionsActivity is then started
        // as well, so the hardware back button and the toolbar back icon both lead to the same
        // screen.
        super.onBackPressed()
        finishAndOpenBackActivity()
    }

    /**
     * The checks go in order and only the first failure is reported: empty amount, then empty
     * email, then email format. The first two move focus to the failing field, but the format
     * failure does not.
     */
    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(edtAmount.text.toString().trim())) {
            validationMessage(resources.getString(R.string.enter_amount))
            edtAmount.requestFocus()
            return false
        } else if (TextUtils.isEmpty(edtEmail.text.toString().trim())) {
            edtEmail.requestFocus()
            validationMessage(resources.getString(R.string.usernameRequired))
            return false
        } else if (!ValidationManager.isEmailValid(edtEmail.text.toString())) {
            validationMessage(resources.getString(R.string.emailInvalid))
            return false
        }
        return true
    }

    /**
     * finish only marks the activity for closing, so startActivity still runs from this context.
     */
    private fun finishAndOpenBackActivity() {
        finish()
        startActivity(Intent(this@VirtualCardPaymentActivity, FundTransferOptionsActivity::class.java))
    }

    fun validationMessage(message: String) {
        Toast.makeText(this@VirtualCardPaymentActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds {"UserWithdrawFund":{"request":{...}}}. The account number and user ID come from
     * shared preferences, with "" when they are absent. Amount is sent as the trimmed text exactly
     * as typed, for example "15.00", not as a number.
     */
    private fun transferFund(amount: String) {
        val parent = JSONObject()
        val mainObj = JSONObject()
        val postData = JSONObject()
        mainObj.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""))
        mainObj.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""))
        mainObj.put("Amount", amount)
        mainObj.put("Currency", "USD")
        mainObj.put("UserLinkedBankID", "")
        // The payment method ID comes from the Intent that launched this screen. With org.json,
        // putting a null value removes the key, so a missing extra leaves PaymentMethodId out of
        // the request.
        mainObj.put("PaymentMethodId", intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID))
        mainObj.put("UserPrepaidVisaEmailID", edtEmail.text.toString().trim())
        mainObj.put("UserPayPalEmailID", "")
        parent.put("request", mainObj)
        postData.put("UserWithdrawFund", parent)
        fundTranfer(postData.toString())
    }

    /**
     * The request body is sent as a string, and the params map is empty. The response path is
     * onResult for a reply to parse and onFailed for a failed call. The onFailed branch leaves
     * this screen open.
     */
    private fun fundTranfer(body: String) {
        loadingDialog.show()
        Log.e("JSon", body)
        var params: Map<String, String> = HashMap()
        XTRMGetWalletTransactionPostApi(params, WebServices.XTRM_USERWITHDRAWFUND, Request.Method.POST, context, body, object : OnResultReceived {
            override fun onResult(result: String) {
                Log.e("fund tranfer", "" + result)
                try {
                    val jsonObject = JSONObject(result)
                    // A missing level in this path throws JSONException. The catch hides the
                    // loader and shows an error, and the screen stays open.
                    val operationStatus = jsonObject
                            .getJSONObject("UserWithdrawFundResponse")
                            .getJSONObject("UserWithdrawFundResult")
                            .getJSONObject("OperationStatus")
                    // org.json's getString turns a boolean true into "true", so the comparison
                    // works whether the server sends a string or a boolean.
                    if (operationStatus.getString("Success") == "true") {
                        Toast.makeText(context, "Payment has been transferred successfully", Toast.LENGTH_LONG).show()
                    } else {
                        // A missing Errors array throws and is handled by the catch below. An
                        // empty array shows no toast, and the screen still closes.
                        val jsonArray1 = operationStatus.getJSONArray("Errors")
                        if (jsonArray1.length() > 0) {
                            Toast.makeText(context, jsonArray1.getString(0), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // The screen closes after both success and a server-reported failure. In
                    // either case the user returns to whatever activity was beneath it.
                    finish()
                    loadingDialog.hide()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    loadingDialog.hide()
                    Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
                }
            }

            // The raw failure text is shown as is. The loader is hidden, and the form stays filled
            // so the user can retry.
            override fun onFailed(result: String) {
                loadingDialog.hide()
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

    private fun getData() {
    }
}
