/*
 * Builds the JSON body for a wallet-balance request from stored preferences, then hands it to
 * XTRMGetWalletTransactionPostApi together with the caller's url, method and callback. That class
 * adds the Authorization header, queues the request, and reports either the raw answer or a short
 * error text. Nothing is kept once the constructor returns, so each call sends one request.
 */
package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * XTRM wallet balance (WebServices.XTRM_GET_USER_WALLET_BALANCE). The caller passes no body, so it
 * is built here from the prefs: POST application/json with "Authorization: <token_type> <access_token>",
 * {"GetUserWalletBalance":{"request":{"IssuerAccountNumber":spn_acc_no,"UserID":xtrm_pat_user_id,"Currency":"USD"}}};
 * answer {"UserWalletBalnceResponse":{"UserWalletBalanceResult":{"Balance":"12.50",..}}}.
 */
public class XTRMGetWalletPostApi {

    public XTRMGetWalletPostApi(HashMap<String, String> params, String url, int method, final Context mContext,
                                final OnResultReceived onResultReceived, boolean flag) {
        // Starts empty so the send at the end still runs if building the JSON throws; the request
        // then goes out with an empty body.
        String body = "";
        try {
            JSONObject request = new JSONObject();
            // A preference that was never stored is sent as "", e.g.
            // {"IssuerAccountNumber":"","UserID":"","Currency":"USD"} before login data exists.
            request.put(AppConstant.GetXTRMGetUserWalletBalanceAPIKeys.IssuerAccountNumber.getKey(), SharedPreferencesManager.getStringValue(mContext, AppConstant.SPN_ACC_NO, ""));
            request.put(AppConstant.GetXTRMGetUserWalletBalanceAPIKeys.UserID.getKey(), SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            request.put(AppConstant.GetXTRMGetUserWalletBalanceAPIKeys.Currency.getKey(), "USD");
            // The request object is nested twice, under "request" and then "GetUserWalletBalance",
            // so the body ends up as {"GetUserWalletBalance":{"request":{...}}}.
            body = new JSONObject().put("GetUserWalletBalance", new JSONObject().put("request", request)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new XTRMGetWalletTransactionPostApi(params, url, method, mContext, body, onResultReceived, flag);
    }
}
