/*
 * Shows the payment methods available for a fund transfer in a RecyclerView. If the shared list
 * AppConstant.paymentMethod already holds entries, it displays them directly; otherwise it fetches
 * them from the server. onCreate binds the views, applies the toolbar colours and a title read
 * from the local database, then calls setData. The fetch path clears the shared list and refills
 * it with only those server methods whose matching preference flag is the string "true". It then
 * attaches a new adapter over that list. onFinish, from AdapterCallback, closes the activity.
 */
package com.meldelia.activity

import android.content.Context
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.meldelia.Callback.AdapterCallback
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.PaymentOptionAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.PaymentMethod
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.android.volley.Request

import org.json.JSONException
import org.json.JSONObject

class FundTransferOptionsActivity : AppCompatActivity(), AdapterCallback {
    override fun onFinish() {
        finish()
    }

    lateinit var adapter: PaymentOptionAdapter
    lateinit var recylerView: RecyclerView
    lateinit var context: Context
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var imgBack: ImageView
    lateinit var imgLogo: ImageView
    lateinit var imgProgress: ProgressBar
    lateinit var txtRight: TextView
    lateinit var txtTitle: TextView
    lateinit var toolbar: AppBarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context field is assigned first because every helper below, and both request
        // callbacks, read it.
        context = this@FundTransferOptionsActivity
        AppConstant.setStatusBarColor(context, window)
        // The layout must be set before initItems, since findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.activity_fund_trasnfer_options)
        // DatabaseAdapter.init runs before setMyTheme, which reads the screen title through
        // DatabaseAdapter.getInstance.
        DatabaseAdapter.init()
        // Order matters: views are bound, then styled, then filled, because setMyTheme and setData
        // both use the bound fields.
        initItems()
        setMyTheme()
        setData()
    }

    /**
     * Closes the screen exactly as onFinish does.
     */
    fun killActivity() {
        finish()
    }

    /**
     * Setting data and set to recylerview adapter
     */
    private fun setData() {
        // A non-empty shared list skips the network call entirely. An empty list triggers a fetch
        // on every visit, including one left empty because no method passed its flag.
        if (AppConstant.paymentMethod.size > 0) {
            adapter = PaymentOptionAdapter(context, AppConstant.paymentMethod)
            recylerView.layoutManager = LinearLayoutManager(context)
            recylerView.adapter = adapter
        } else fetchData()
    }

    /**
     * Calling webservice method from her
     */
    private fun fetchData() {

        // loadingDialog is only created here. Both onResult and onFailed hide it, so it is shown
        // only while a request is pending.
        loadingDialog = CustomLoadingDialog(context)
        val mapData = HashMap<String, Any?>()
        loadingDialog.show()
        XTRMGetWalletTransactionPostApi(mapData, WebServices.XTRM_GETUSERPAYMENTMETHODS, Request.Method.POST, context, "{}", object : OnResultReceived {
            override fun onResult(result: String) {
                Log.e("Payment Method", "" + result)
                loadingDialog.hide()
                try {
                    // The shared list is cleared before parsing. If a later key is missing
                    // mid-loop, the entries added so far stay in the list without an adapter being
                    // attached, and the next setData call would show them.
                    AppConstant.paymentMethod.clear()
                    val json = JSONObject(result.toString())
                    // Any missing object or array along this nested path throws JSONException,
                    // which the catch below turns into a generic toast.
                    val array = json.getJSONObject("GetUserPaymentMethodsResponse").getJSONObject("UserPaymentMethodResult").getJSONObject("UserPaymentMethods").getJSONArray("UserPaymentMethodDetails")

                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val paymentMethod = PaymentMethod()

                        // An entry is kept only when its name exactly matches one of four names
                        // and the matching preference equals "true". For example, a "PayPal" entry
                        // with PAYPALENABLE set to "false" is dropped. A name outside the four is
                        // dropped too. Each kept entry gets its own drawable icon.
                        if (obj.getString("UserPaymentMethodName") == "Bank" && SharedPreferencesManager.getStringValue(context, AppConstant.BANKTRANFSER, "") == "true") {
                            paymentMethod.setUserPaymentMethodId(obj.getString("UserPaymentMethodId"))
                            paymentMethod.setUserPaymentMethodName(obj.getString("UserPaymentMethodName"))
                            paymentMethod.setUserPaymentImage(R.drawable.ic_bank)
                            AppConstant.paymentMethod.add(paymentMethod)
                        } else if (obj.getString("UserPaymentMethodName") == "Digital Gift Cards" && SharedPreferencesManager.getStringValue(context, AppConstant.GIFTCARD, "") == "true") {
                            paymentMethod.setUserPaymentMethodId(obj.getString("UserPaymentMethodId"))
                            paymentMethod.setUserPaymentMethodName(obj.getString("UserPaymentMethodName"))
                            paymentMethod.setUserPaymentImage(R.drawable.giftcard)
                            AppConstant.paymentMethod.add(paymentMethod)
                        } else if (obj.getString("UserPaymentMethodName") == "Prepaid Virtual Debit Card" && SharedPreferencesManager.getStringValue(context, AppConstant.DEBITCARD, "") == "true") {
                            paymentMethod.setUserPaymentMethodId(obj.getString("UserPaymentMethodId"))
                            paymentMethod.setUserPaymentMethodName(obj.getString("UserPaymentMethodName"))
                            paymentMethod.setUserPaymentImage(R.drawable.ic_credit_card)
                            AppConstant.paymentMethod.add(paymentMethod)
                        } else if (obj.getString("UserPaymentMethodName") == "PayPal" && SharedPreferencesManager.getStringValue(context, AppConstant.PAYPALENABLE, "") == "true") {
                            paymentMethod.setUserPaymentMethodId(obj.getString("UserPaymentMethodId"))
                            paymentMethod.setUserPaymentMethodName(obj.getString("UserPaymentMethodName"))
                            paymentMethod.setUserPaymentImage(R.drawable.ic_paypal)
                            AppConstant.paymentMethod.add(paymentMethod)
                        }
                    }
                    // The adapter is built over the shared list itself, the same object setData
                    // reuses on later visits.
                    adapter = PaymentOptionAdapter(context, AppConstant.paymentMethod)
                    recylerView.layoutManager = LinearLayoutManager(context)
                    recylerView.adapter = adapter
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
                }
            }

            // On failure the server's message is shown as is, and the shared list is left
            // untouched.
            override fun onFailed(result: String) {
                loadingDialog.hide()
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }


    private fun initItems() {
        recylerView = findViewById(R.id.rv_payment_option)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgBack = findViewById(R.id.imgBack)
    }

    private fun setMyTheme() {
        // Both toolbar text views take the same stored text colour, and an empty default is passed
        // when no colour is saved.
        AppConstant.setTexColor(txtRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setBackgroungcolor(toolbar, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)

        AppConstant.setTexColor(txtTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        // The title is looked up by a fixed screen key and the stored company code, which falls
        // back to "0000" when absent.
        var title: String = DatabaseAdapter.getInstance().getTitleName("scr_title_fund_transfer_modes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        // Both the literal text "null" and an empty string fall back to the bundled
        // fund_transfer_option string.
        if (!title.equals("null") && title.isNotEmpty()) {
            txtTitle.text = title
        } else {
            txtTitle.text = getString(R.string.fund_transfer_option)
        }
        imgBack.setOnClickListener(View.OnClickListener { finish() })
        // INVISIBLE hides the right-hand text but keeps its space in the toolbar layout, unlike
        // GONE.
        txtRight.visibility = View.INVISIBLE
    }
}
