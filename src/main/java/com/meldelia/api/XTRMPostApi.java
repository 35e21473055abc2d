package com.meldelia.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.utility.volley.VolleySingleton;

import java.util.Map;

/**
 * XTRM token request (WebServices.XTRM_AUTH): POST form fields grant_type=password, client_id,
 * client_secret (no Authorization header); answer {"access_token":"..","token_type":"bearer",..}.
 * The raw body goes to onResult; any error to onFailed. client_id / client_secret are the company's
 * (GetAppDesignApi stores them with spn_acc_no = IssuerAccountNumber and the "true"/"false" flags
 * bankTranser, giftCard, debitCard, paypal); the user is UserID = xtrm_pat_user_id of the login result.
 */
public class XTRMPostApi {

    public XTRMPostApi(final Map<String, String> params, String url, int method, Context mContext,
                       final OnResultReceived onResultReceived, boolean flag) {
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived.onResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onResultReceived.onFailed(errorMessage(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        VolleySingleton.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * A short text for a failed XTRM call: the "message" of a JSON error body when there is one.
     */
    static String errorMessage(VolleyError error) {
        if (error.networkResponse == null) {
            return "Unable to reach the payment service";
        }
        try {
            return new org.json.JSONObject(new String(error.networkResponse.data, "UTF-8")).getString("message");
        } catch (Exception e) {
            return "Payment service error " + error.networkResponse.statusCode;
        }
    }
}
