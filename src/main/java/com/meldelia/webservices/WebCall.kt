/*
 * Issues Retrofit requests for the down-tier list, email verification, wallet balance and header
 * titles, and hands each outcome to a callback the caller supplies. Each request method except
 * loadHeaderContain first stores the context and loader flag in the instance fields, reads the
 * Authorization token from shared preferences, builds a WebApi service, calls isShow and enqueues
 * the request. isHide then runs from both the response callback and the failure callback. Because
 * context and progressBar live on the instance, a later call overwrites them before an earlier
 * call's callback runs isHide. loadHeaderContain shows no dialog and saves successful results to
 * the database instead of calling back.
 */
package com.meldelia.webservices

import android.content.Context
import android.util.Log
import com.meldelia.R
import com.meldelia.database.DatabaseAdapter
import com.meldelia.interfaces.DownTier
import com.meldelia.interfaces.ShareUrl
import com.meldelia.interfaces.VerifyInterface
import com.meldelia.interfaces.WalletBalanceInterface
import com.meldelia.model.Downtiers
import com.meldelia.model.EmailVerify
import com.meldelia.model.WalletBalance
import com.meldelia.utility.LoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.web.LangModel
import com.meldelia.web.RetrofitHelper
import com.meldelia.web.WebApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebCall {
    /**
     * Set by each request method; the down-tier error path reads it with !! to fetch the error
     * string.
     */
    var context: Context? = null
    var shareurlContext: ShareUrl? = null
    /**
     * Copied from the isLoader argument; true, the default, means no dialog is created or hidden.
     */
    var progressBar = true
    var params: Map<String, String>? = null
    /**
     * Assigned only in isShow, so isHide must run after isShow with the same progressBar value, or
     * the lateinit access throws.
     */
    lateinit var loadingDialog: LoadingDialog

    // The loading dialog is shown only when progressBar is false
    fun isShow() {
        if (!progressBar) {
            loadingDialog = LoadingDialog(context, "", false)
        }
    }

    fun isHide() {
        if (!progressBar) {
            loadingDialog.hide()
        }
    }

    fun loadDownTierList(mContext: Context, user_id: String, mDownTier: DownTier, isLoader: Boolean) {
        context = mContext
        // Passing isLoader = false is what makes isShow create the dialog.
        progressBar = isLoader
        val Token = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
        val retofit = RetrofitHelper.getInstance().getRetrofit(mContext)
        val service = retofit.create(WebApi::class.java)
        isShow()
        service.getDownTierList(user_id, "application/x-www-form-urlencoded", Token).enqueue(object : Callback<Downtiers?> {
            override fun onResponse(call: Call<Downtiers?>, response: Response<Downtiers?>) {
                // A null body also fails this check and takes the error-string branch.
                if (response.body()?.success  == "1") {
                    // An empty or missing list is reported through onFailure with an empty
                    // message. A rejected request gets the error string instead.
                    if (!response.body()?.result.isNullOrEmpty()) {
                        mDownTier.onSuccess(response.body()?.result  )
                    } else {
                        mDownTier.onFailure("")
                    }
                } else {
                    mDownTier.onFailure(context!!.getString(R.string.error_message))
                }
                // isHide runs after the callback, so the dialog stays up while the caller handles
                // the result.
                isHide()
            }

            // Network or conversion failures land here, and the caller gets a fixed message rather
            // than the throwable's text.
            override fun onFailure(call: Call<Downtiers?>?, t: Throwable?) {
                Log.e("OnFailure: ", t?.localizedMessage)
                mDownTier.onFailure("Oops Something wrong")
                isHide()
            }
        })
    }

    // Stores the titles of the stored company (DatabaseAdapter.DEFAULT_LANG) for getTitleName / getTabData.
    fun loadHeaderContain(mContext: Context) {
        val companyCode = SharedPreferencesManager.getStringValue(mContext, "company_code", "")
        val service = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
        service.getLanguageData(companyCode, DatabaseAdapter.DEFAULT_LANG).enqueue(object : Callback<LangModel?> {
            override fun onResponse(call: Call<LangModel?>, response: Response<LangModel?>) {
                val result = response.body()?.result
                // Only a success flag of "1" with a non-null result is saved; any other outcome is
                // dropped, with only onFailure logging anything.
                if (response.body()?.success == "1" && result != null) {
                    DatabaseAdapter.getInstance().saveTitles(companyCode, DatabaseAdapter.DEFAULT_LANG, result)
                }
            }

            override fun onFailure(call: Call<LangModel?>, t: Throwable) {
                Log.e("OnFailure: ", t.localizedMessage ?: "")
            }
        })
    }

    fun sendEmailVerification(mContext: Context, param: Map<String, String>, mVerifyInterface: VerifyInterface, isLoader: Boolean) {
        context = mContext
        progressBar = isLoader
        val Token = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
        val retofit = RetrofitHelper.getInstance().getRetrofit(mContext)
        val service = retofit.create(WebApi::class.java)
        isShow()
        service.getEmailVerification(param, "application/x-www-form-urlencoded", Token).enqueue(object : Callback<EmailVerify?> {
            override fun onResponse(call: Call<EmailVerify?>, response: Response<EmailVerify?>) {
                if (response.body()?.success  =="1") {
                    // A successful reply without a result reports an empty message, as with the
                    // empty down-tier list.
                    if (response.body()?.result != null) {
                        mVerifyInterface.onSuccessResponse(response.body())
                    } else {
                        mVerifyInterface.onFailedResponse("")
                    }
                } else {
                    // For a flag other than "1" the server's own message is forwarded; a missing
                    // body, as Retrofit gives for an HTTP error status, yields "Server Error".
                    if (response.body() != null) {
                        mVerifyInterface.onFailedResponse(response.body()!!.message)
                    } else {
                        mVerifyInterface.onFailedResponse("Server Error")
                    }
                }
                isHide()
            }

            override fun onFailure(call: Call<EmailVerify?>?, t: Throwable?) {
                Log.e("OnFailure: ", t?.localizedMessage)
                mVerifyInterface.onFailedResponse("Oops Something wrong")
                isHide()
            }
        })
    }

    fun getUserWalletBalance(param: Map<String, String>, mContext: Context, mWalletBalance: WalletBalanceInterface, isLoader: Boolean) {
        context = mContext
        progressBar = isLoader
        val Token = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
        val retofit = RetrofitHelper.getInstance().getRetrofit(mContext)
        val service = retofit.create(WebApi::class.java)
        isShow()
        service.getUserWalletBal(param, "application/x-www-form-urlencoded", Token).enqueue(object : Callback<WalletBalance?> {
            override fun onResponse(call: Call<WalletBalance?>, response: Response<WalletBalance?>) {
                if (response.body()?.success == "1") {
                    // Here a missing result sends the generic text instead of an empty string,
                    // unlike sendEmailVerification.
                    if (response.body()?.result != null) {
                        mWalletBalance.onWalletBalance(response.body())
                    } else {
                        mWalletBalance.onFailureWallet("Oops Something wrong")
                    }
                } else {
                    if (response.body() != null) {
                        mWalletBalance.onFailureWallet(response.body()!!.message)
                    } else {
                        mWalletBalance.onFailureWallet("Server Error")
                    }
                }
                isHide()
            }

            // Unlike the other methods, this one passes on the throwable's own localized message
            // and logs nothing.
            override fun onFailure(call: Call<WalletBalance?>, t: Throwable) {
                mWalletBalance.onFailureWallet(t.localizedMessage)
                isHide()
            }
        })
    }
}
