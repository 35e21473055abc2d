package com.meldelia.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.utility.volley.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * XTRM gift card withdrawal (WebServices.XTRM_USERGIFTWITHDRAWFUND): POST jsonBody as application/json
 * with "Authorization: <token_type> <access_token>",
 * {"UserWithdrawFund":{"request":{..,"Amount","PaymentMethodId","sku","UserGiftCardEmailID","OTP":""|"<code>"}}};
 * the raw answer goes to onResult.
 */
public class XTRMGiftCardTransactionPostApi {

    public XTRMGiftCardTransactionPostApi(HashMap<String, String> params, String url, int method, final Context mContext,
                                          final String jsonBody, final OnResultReceived onResultReceived, boolean flag) {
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
                return jsonBody.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return XTRMGetWalletTransactionPostApi.bearer(mContext);
            }
        };
        VolleySingleton.getInstance(mContext).addToRequestQueue(request);
    }
}
