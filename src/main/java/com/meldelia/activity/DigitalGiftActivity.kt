/*
 * Loads a list of digital gift cards from one POST request and shows them in a RecyclerView, or
 * shows an empty view when there are none. onCreate sets the context, applies the status bar color
 * and layout, and initializes DatabaseAdapter. It then binds views in initi, applies toolbar
 * colors from SharedPreferencesManager in setMyTheme, and finally calls fetchData. fetchData
 * builds a JSON body and passes it with a callback to XTRMGetWalletTransactionPostApi. The success
 * callback parses each card into a GiftModel for the list and stores that card's CardItems in
 * AppConstant.CardItems under its brand name. Both back paths finish this screen and start
 * FundTransferOptionsActivity.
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.GiftCardAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.CardItems
import com.meldelia.model.GiftModel
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.android.volley.Request

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DigitalGiftActivity : AppCompatActivity() {
    // Variable
    lateinit var rvGiftcard:RecyclerView
    lateinit var txtRight: TextView
    lateinit var txtTitle: TextView
    lateinit var toolbar: AppBarLayout
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var imgBack: ImageView
    lateinit var txtErrorMsg: TextView
    lateinit var emptyView: RelativeLayout
    lateinit var imgEmptyView: ImageView
    /**
     * The same list instance is cleared on every result and then handed to GiftCardAdapter.
     */
    var modelArrayList: ArrayList<GiftModel> = ArrayList()
    /**
     * Stays null until the first callback arrives.
     */
    internal var adapter: GiftCardAdapter? = null
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var context: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because setStatusBarColor and every later step read this lateinit field.
        context = this@DigitalGiftActivity
        AppConstant.setStatusBarColor(context, window)

        setContentView(R.layout.activity_digital_gift)
        // Runs before setMyTheme, which calls DatabaseAdapter.getInstance().
        DatabaseAdapter.init()
        // Must run before setMyTheme and fetchData, because both read the lateinit views and would
        // throw UninitializedPropertyAccessException if these were unassigned.
        initi()
        setMyTheme()
        fetchData()

    }

    // Initialization
    private fun initi() {
        rvGiftcard = findViewById(R.id.rv_digital_gift_card)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgBack = findViewById(R.id.imgBack)
        rvGiftcard.layoutManager = LinearLayoutManager(context)
        txtErrorMsg = findViewById(R.id.no_lead_textview)
        txtErrorMsg.text = getString(R.string.str_record_not_available)

        emptyView = findViewById(R.id.emptyView)
        // Hidden until a response decides between the list and the empty view.
        emptyView.visibility = View.GONE
        imgEmptyView = findViewById(R.id.no_lead_imageview)

    }

    // Theme setting
    private fun setMyTheme() {
        AppConstant.setTexColor(txtRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setBackgroungcolor(toolbar, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))

        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColorForReferralHistoryIcon(context, imgEmptyView)
        AppConstant.setTexColor(txtTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))

        DatabaseAdapter.getInstance().getTitleName("scr_title_fund_transfer_modes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        txtTitle.text = getString(R.string.digital_gift_cards)

        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finishAndOpenBackActivity()
            }
        })

        // INVISIBLE rather than GONE, so the hidden text still takes up its space in the toolbar
        // layout.
        txtRight.visibility = View.INVISIBLE

    }

    // Finish and back activity function
    private fun finishAndOpenBackActivity() {
        finish()
        startActivity(Intent(this@DigitalGiftActivity, FundTransferOptionsActivity::class.java))
    }

    // Main(overridden) function for onBackPressed
    override fun onBackPressed() {
        // The default back handling runs first, then the same path as the toolbar back button
        // opens FundTransferOptionsActivity.
        super.onBackPressed()
        finishAndOpenBackActivity()
    }

    private fun fetchData() {
        // A new dialog is made on each call; it is shown before the request and hidden in both
        // onResult and onFailed.
        loadingDialog = CustomLoadingDialog(this)
        val requestParams = HashMap<String, String>()
        var jsonString = ""
        try {
            // With a stored account number of 12345 the body becomes
            // {"GetGiftCards":{"Request":{"IssuerAccountNumber":"12345","Currency":"USD"}}}.
            val obj = JSONObject()
            val obj_sub = JSONObject()
            // Reads the account number from the "spn_acc_no" preference and falls back to an empty
            // string when it is absent.
            obj_sub.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""))
            obj_sub.put("Currency", "USD")
            val obj_Request = JSONObject()
            obj_Request.put("Request", obj_sub)
            obj.put("GetGiftCards", obj_Request)

            jsonString = obj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        loadingDialog.show()
        Log.e("Digital Gift: ", jsonString)
        XTRMGetWalletTransactionPostApi(requestParams, WebServices.XTRM_GET_DIGITAL_GIFT_CARD, Request.Method.POST, context, jsonString, object : OnResultReceived {
            override fun onResult(result: String) {
                Log.i("Gift Card Details: ", "" + result)
                loadingDialog.hide()

                try {
                    // Clearing first keeps a repeated result from adding cards twice.
                    modelArrayList.clear()
                    // Any missing key along this path, or below it, throws JSONException, and the
                    // catch then shows the empty view.
                    val obj = JSONObject(result.toString()).getJSONObject("GetGiftCardResponse").getJSONObject("GetGiftCardResult")
                    // Success is compared as the string "true"; any other value skips parsing, so
                    // the list stays empty and the empty view is shown.
                    if (obj.getJSONObject("OperationStatus").getString("Success") == "true") {
                        val jArray: JSONArray = obj.getJSONArray("GiftCard")
                        val arraySize = jArray.length()
                        for (i in 0 until arraySize) {
                            val currentObj = jArray.getJSONObject(i)
                            val mModel = GiftModel()
                            mModel.giftName = currentObj.getString("brandName")
                            val imageUrls = currentObj.getJSONArray("imageUrls")
                            // Only the first image's Img300W URL is kept; an empty imageUrls array
                            // throws here, and the catch then hides the whole list.
                            mModel.giftImage = imageUrls.getJSONObject(0).getString("Img300W")
                            mModel.giftDescription = currentObj.getString("description")
                            mModel.giftShortDescription = currentObj.getString("shortDescription")
                            mModel.giftDis = currentObj.getString("disclaimer")
                            mModel.giftTream = currentObj.getString("terms")

                            // The model is added before its items are parsed, so an error in items
                            // leaves it in the list, but the catch still hides the RecyclerView.
                            modelArrayList.add(mModel)

                            val items = currentObj.getJSONArray("items")
                            val mList: ArrayList<CardItems> = ArrayList()
                            mList.clear()
                            val itemSize = items.length()
                            for (j in 0 until itemSize) {
                                val itemsObj = items.getJSONObject(j)
                                val mCardItemModel = CardItems()
                                mCardItemModel.cI_rewardName = itemsObj.getString("rewardName")
                                mCardItemModel.cI_faceValue = itemsObj.getString("faceValue")
                                mCardItemModel.cI_minValue = itemsObj.getString("minValue")
                                mCardItemModel.cI_maxValue = itemsObj.getString("maxValue")
                                mCardItemModel.cI_rewardType = itemsObj.getString("rewardType")
                                mCardItemModel.cI_sku = itemsObj.getString("sku")
                                mCardItemModel.cI_valueType = itemsObj.getString("valueType")
                                mCardItemModel.cI_status = itemsObj.getString("status")
                                mCardItemModel.cI_currencyCode = itemsObj.getString("currencyCode")
                                mList.add(mCardItemModel)
                            }
                            // Items are not stored on GiftModel; they are put into
                            // AppConstant.CardItems under giftName, so two cards with the same
                            // brandName use the same key.
                            AppConstant.CardItems.put(mModel.giftName, mList)

                        }

                    }

                    // For example, three parsed cards make the RecyclerView visible with a new
                    // adapter over those three models.
                    if (modelArrayList.size > 0) {
                        rvGiftcard.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE

                        adapter = GiftCardAdapter(context, modelArrayList)
                        rvGiftcard.adapter = adapter
                        adapter!!.notifyDataSetChanged()
                    } else {

                        // This adapter is created but not attached, so the RecyclerView keeps any
                        // earlier adapter while it is hidden.
                        adapter = GiftCardAdapter(context, ArrayList())
                        rvGiftcard.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE

                    }


                } catch (e: JSONException) {
                    // A parse failure partway through leaves the models parsed so far in
                    // modelArrayList but shows only the empty view.
                    e.printStackTrace()
                    rvGiftcard.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }


            }

            // Called instead of onResult; it sets up the same empty state as an empty result and
            // also shows the failure text in a Toast.
            override fun onFailed(result: String) {
                loadingDialog.hide()
                adapter = GiftCardAdapter(context, ArrayList())
                rvGiftcard.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        },true)
    }
}
