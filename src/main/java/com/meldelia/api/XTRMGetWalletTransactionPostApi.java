/*
 * Sends one Volley StringRequest for each constructor call. Overrides of getBody,
 * getBodyContentType and getHeaders supply the JSON bytes, the content type and the Authorization
 * header. A success passes the raw response string to onResult. A failure passes the short text
 * from XTRMPostApi.errorMessage to onFailed. bearer is static and package-visible, and builds the
 * header from the two token preferences.
 */
package com.meldelia.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * XTRM JSON request: POST jsonBody as application/json with "Authorization: <token_type> <access_token>"
 * to url; the raw answer goes to onResult. Used for GetUserWalletTransactions, GetUserPaymentMethods
 * ("{}"), GetLinkedBankAccounts, GetGiftCards and UserWithdrawFund (virtual card, bank): the bodies
 * are built by the screens.
 */
public class XTRMGetWalletTransactionPostApi {

    public XTRMGetWalletTransactionPostApi(Map<String, ?> params, String url, int method, final Context mContext,
                                           final String jsonBody, final OnResultReceived onResultReceived, boolean flag) {
        // The HTTP method comes from the caller; the request sends a body through getBody whatever
        // that method is.
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived.onResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onResultReceived.onFailed(XTRMPostApi.errorMessage(error));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Encoded as UTF-8 to match the charset declared by getBodyContentType; jsonBody
                // must not be null, or this line throws NullPointerException when the body is
                // read.
                return jsonBody.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a new map each time it is called, so the header carries whatever token is
                // stored when Volley asks for the headers.
                return bearer(mContext);
            }
        };
        // Queuing is asynchronous: the constructor returns before either listener runs.
        VolleySingleton.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * The token the wallet screen stored from XTRM_AUTH.
     */
    static Map<String, String> bearer(Context mContext) {
        // A new map for each call, so callers may add headers to it without affecting other
        // requests.
        Map<String, String> headers = new HashMap<>();
        // With TOKEN_TYPE "bearer" and ACCESS_TOKEN "abc" the value is "bearer abc"; with neither
        // stored it is a single space.
        headers.put("Authorization", SharedPreferencesManager.getStringValue(mContext, AppConstant.TOKEN_TYPE, "")
                + " " + SharedPreferencesManager.getStringValue(mContext, AppConstant.ACCESS_TOKEN, ""));
        return headers;
    }
}
