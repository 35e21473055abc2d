/*
 * Shows the user's linked bank accounts, fetched from a remote service, and lets them pick one to
 * carry on a transfer. onCreate sets up the views, theme and listeners. onResume then posts a
 * GetLinkedBankAccounts request each time the screen comes to the front, and the response rebuilds
 * modelArrayList and a new LinkBankAdapter. The Next button reads the adapter's selected account
 * and passes its fields on to GiftCardTransferActivity or BankPaymentActivity, chosen by
 * AppConstant.isGiftCard. Back navigation uses the same flag to choose between CardDetailsActivity
 * and FundTransferOptionsActivity. The views and loadingDialog must be set in onCreate before
 * onResume calls fetchData, which uses them.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.LinkBankAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.Linkbank
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.android.volley.Request

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class BankListActivity : AppCompatActivity() {
    lateinit var txtRight: TextView
    lateinit var btnNext: Button
    lateinit var context: Context
    lateinit var imgEmptyView: ImageView
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var txtTitle: TextView
    lateinit var recylerView: RecyclerView
    lateinit var toolbar: AppBarLayout
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var imgOption: ImageView
    lateinit var imgBack: ImageView
    lateinit var emptyView: RelativeLayout
    lateinit var txtErrorMsg: TextView
    /**
     * Filled from the service response and handed to each populated adapter. It is cleared at the
     * start of every response, so repeated fetches do not stack duplicate accounts.
     */
    var modelArrayList = ArrayList<Linkbank>()
    /**
     * Stays null until the first response arrives. While it is null, the Next handler's safe call
     * gives no selection and shows the toast.
     */
    internal var adapter: LinkBankAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this@BankListActivity
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_bank_list)
        // The database must be initialised before setMyTheme calls DatabaseAdapter.getInstance to
        // read the screen title. initItems must run before setMyTheme, because setMyTheme styles
        // and wires the views it looks up.
        DatabaseAdapter.init()
        initItems()
        setMyTheme()
        setData()
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, not once in onCreate. Returning from
        // SearchBankActivity, which the add icon opens without finishing this screen, therefore
        // reloads the accounts.
        fetchData()
    }

    private fun setData() {

        recylerView.layoutManager = LinearLayoutManager(context)
        // On first creation adapter is still null, so the list stays blank until fetchData
        // attaches a real adapter.
        recylerView.adapter = adapter


    }

    override fun onBackPressed() {
        // The superclass call already finishes the activity. The helper then opens the parent
        // screen explicitly.
        super.onBackPressed()
        finishAndOpenBackActivity()
    }


    private fun finishAndOpenBackActivity() {
        finish()
        // The flag is a string and counts only when it equals "true" exactly. Any other value,
        // such as "True" or "", leads to the fund transfer options screen.
        if (AppConstant.isGiftCard.equals("true")) {
            startActivity(Intent(this@BankListActivity, CardDetailsActivity::class.java))
        } else {
            startActivity(Intent(this@BankListActivity, FundTransferOptionsActivity::class.java))

        }


    }

    private fun initItems() {
        loadingDialog = CustomLoadingDialog(context)
        imgEmptyView = findViewById(R.id.no_lead_imageview)
        recylerView = findViewById(R.id.rv_payment_bank_account)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgOption = findViewById(R.id.img_option)
        imgBack = findViewById(R.id.imgBack)
        txtErrorMsg = findViewById(R.id.no_lead_textview)
        txtErrorMsg.text = getString(R.string.str_record_not_available)
        emptyView = findViewById(R.id.emptyView)
        // The empty view and the Next button stay hidden until a response arrives; fetchData then
        // shows one or the other depending on the account count.
        emptyView.visibility = View.GONE
        recylerView.visibility = View.VISIBLE
        btnNext = findViewById(R.id.btn_next)
        btnNext.visibility = View.GONE

    }

    private fun setMyTheme() {
        AppConstant.setTexColor(txtRight, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setBackgroungcolor(toolbar, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))
        AppConstant.setTexColor(btnNext, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColor(context, imgOption)
        AppConstant.setTexColor(txtTitle, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(txtErrorMsg, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(btnNext, SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setTintColorForReferralHistoryIcon(context, imgEmptyView)
        AppConstant.setButtonBorderWallet(context, btnNext);
        var databaseAdapter = DatabaseAdapter.getInstance()
        // The title is looked up by screen key and the stored company code, and the code falls
        // back to "0000" when none is saved.
        var title = databaseAdapter.getTitleName("scr_title_linked_bank_account", SharedPreferencesManager.getStringValue(context, com.meldelia.constants.AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        // The built-in string resource is used when the lookup returns the literal text "null" or
        // an empty string.
        if ((title.equals("null")) || (title.length.equals(0))) {
            txtTitle.text = getString(R.string.linked_bank_account)
        } else {
            txtTitle.text = title
        }
        imgBack.setOnClickListener {
            finishAndOpenBackActivity()
        }
        txtRight.setVisibility(View.INVISIBLE)
        imgOption.visibility = View.VISIBLE
        imgOption.setImageResource(R.drawable.ic_action_add)
        imgOption.setOnClickListener {

            startActivity(Intent(this@BankListActivity, SearchBankActivity::class.java))

        }
        setButtonListner()


    }

    private fun setButtonListner() {
        btnNext.setOnClickListener {
            // The selected item is null when no adapter exists yet or when no account is chosen,
            // and both cases end in the toast below.
            var beneficiery = adapter?.selectedItem
            if (beneficiery != null) {
                var name = beneficiery.beneficiaryName
                var bankName = beneficiery.bankName
                var accountNo = beneficiery.accountNumber
                var paymentMethod = beneficiery.paymentMethods
                // The activity is finished before the next screen starts, so going back from the
                // payment screen does not return here.
                finish()
                if (AppConstant.isGiftCard.equals("true")) {
                    startActivity(Intent(this@BankListActivity, GiftCardTransferActivity::class.java)
                            .putExtra(AppConstant.NAME, name)
                            .putExtra(AppConstant.BANK_NAME, bankName)
                            .putExtra(AppConstant.ACCOUNT_NUMBER, accountNo)
                            .putExtra(AppConstant.PAYMENT_METHOD, paymentMethod)
                            .putExtra(AppConstant.PAYMENT_METHOD_ID, intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID))
                            .putExtra(AppConstant.BENI_ID, beneficiery.beneficiaryId))
                } else {
                    startActivity(Intent(this@BankListActivity, BankPaymentActivity::class.java)
                            .putExtra(AppConstant.NAME, name)
                            .putExtra(AppConstant.BANK_NAME, bankName)
                            .putExtra(AppConstant.ACCOUNT_NUMBER, accountNo)
                            .putExtra(AppConstant.PAYMENT_METHOD, paymentMethod)
                            .putExtra(AppConstant.PAYMENT_METHOD_ID, intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID))
                            .putExtra(AppConstant.BENI_ID, beneficiery.beneficiaryId))
                }
            } else {
                Toast.makeText(context, "Please select bank account", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a body shaped like
     * {"GetLinkedBankAccounts":{"Request":{"IssuerAccountNumber":a,"RecipientUserId":b}}}, with
     * both values read from preferences and defaulting to "". If building the JSON throws,
     * jsonBody stays "" and that empty body is still posted.
     */
    private fun fetchData() {
        loadingDialog.show()
        val map = HashMap<String, String>()
        val jsonObject = JSONObject()
        var jsonBody = ""
        try {
            val request = JSONObject()
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""))
            request.put("RecipientUserId", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""))

            val requestWrapper = JSONObject()
            requestWrapper.put("Request", request)

            jsonBody = jsonObject.put("GetLinkedBankAccounts", requestWrapper).toString()


        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Log.e("BODY", "Url jsonObject: " + jsonBody)

        // The loading dialog shown above is hidden in both callbacks, whether the request succeeds
        // or fails.
        XTRMGetWalletTransactionPostApi(map, WebServices.XTRM_GETLINKEDBANKACCOUNTS, Request.Method.POST, context, jsonBody, object : OnResultReceived {
            override fun onResult(result: String) {
                Log.e("XTRM Wallet User Info: ", "" + result)
                loadingDialog.hide()
                try {
                    // The list is cleared before parsing, so even an unsuccessful status or a
                    // parse error never leaves accounts from an earlier fetch behind.
                    modelArrayList.clear()
                    val jsonObject = JSONObject(result.toString())
                    val jsonObject1 = jsonObject.getJSONObject("GetLinkedBankAccountsResponse")
                    val jsonObject2 = jsonObject1.getJSONObject("GetLinkedBankAccountsResult")
                    // Success is compared as the string "true". Any other status skips parsing and
                    // leaves the list empty, which leads to the empty view below.
                    if ((jsonObject2.getJSONObject("OperationStatus").getString("Success")) == "true") {
                        val jsonArrayForBeneficiery = jsonObject2.getJSONObject("Beneficiary").getJSONArray("BeneficiaryDetails")
                        val size = jsonArrayForBeneficiery.length()
                        // When size is 0 the range 0..-1 is empty and the loop body never runs.
                        for (i in 0..size - 1) {
                            val jsonObjectForBeneficiery = jsonArrayForBeneficiery.getJSONObject(i)
                            val item = Linkbank()
                            item.beneficiaryId = jsonObjectForBeneficiery.getString("BeneficiaryId")
                            item.beneficiaryName = jsonObjectForBeneficiery.getString("BeneficiaryName")
                            item.country = jsonObjectForBeneficiery.getString("Currency")
                            item.country = jsonObjectForBeneficiery.getString("Country")
                            item.transferFee = jsonObjectForBeneficiery.getString("TransferFee")
                            // Only the Payment string inside PaymentMethods is kept, and it is
                            // later passed on as PAYMENT_METHOD.
                            item.paymentMethods = jsonObjectForBeneficiery.getJSONObject("PaymentMethods").getString("Payment")
                            // Account number, bank name and branch come from the nested
                            // BankDetails.BeneficiaryBankInformation object. A missing key throws
                            // JSONException, which is handled in the catch below.
                            val jsonObjectHere = jsonObjectForBeneficiery.getJSONObject("BankDetails").getJSONObject("BeneficiaryBankInformation")
                            item.accountNumber = jsonObjectHere.getString("AccountNumber")
                            item.bankName = jsonObjectHere.getString("BankName")
                            item.branchName = jsonObjectHere.getString("BranchName")
                            // Every account starts unselected, so the user must tap one before
                            // Next will proceed.
                            item.isSelected = false
                            modelArrayList.add(item)

                        }
                    }
                    Log.e("Size", "" + modelArrayList.size)
                    if (modelArrayList.size > 0) {
                        recylerView.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        btnNext.visibility = View.VISIBLE
                        // A new adapter is made on each successful load, so any earlier selection
                        // is dropped when the screen resumes.
                        adapter = LinkBankAdapter(context, modelArrayList)
                        recylerView.adapter = adapter
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // The field is replaced with an empty adapter, but the RecyclerView keeps
                        // whatever adapter it already had. The list is hidden instead of being
                        // reattached.
                        adapter = LinkBankAdapter(context, ArrayList())
                        recylerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        btnNext.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    // If a later element fails to parse, modelArrayList keeps the accounts parsed
                    // before it, but none are shown because the list is hidden.
                    e.printStackTrace()
                    // On a parse failure the list is hidden and the empty view shown, as for an
                    // empty answer.
                    adapter = LinkBankAdapter(context, ArrayList())
                    recylerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    btnNext.visibility = View.GONE
                }

            }

            // On failure the service message is shown as a toast. The list, empty view and Next
            // button keep their previous visibility and adapter.
            override fun onFailed(result: String) {
                loadingDialog.hide()
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }


        }, true)
    }
}
