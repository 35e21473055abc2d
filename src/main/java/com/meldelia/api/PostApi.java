/*
 * Sends one string request through the shared Volley queue as soon as it is constructed. It can
 * cover the screen with a loading dialog until a reply or an error arrives. The reply is checked
 * for the success flag: "1" passes the raw body to onResult, and anything else passes the server's
 * message to onFailed. Every request carries the stored Authorization pref as a header.
 * errorMessage also turns Volley errors into text for FirebaseSettingApi.
 */
package com.meldelia.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the app's API, fired on construction. method is Volley's (0 GET, 1 POST; params
 * form-encoded, null for none). The reply is the envelope {"success":"1"|"0","message":"...",
 * "result":...}: onResult gets the raw body when success is "1", else onFailed gets the message.
 */
public class PostApi {

    /**
     * Set only when showLoader is true; hideLoader checks it for null before hiding.
     */
    private CustomLoadingDialog loadingDialog;

    public PostApi(final Map<String, String> params, String url, int method, final Context mContext,
                   final OnResultReceived onResultReceived, boolean showLoader) {
        if (showLoader) {
            loadingDialog = new CustomLoadingDialog(mContext);
            loadingDialog.show();
        }
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before either callback runs, on both the reply path and the error path.
                hideLoader();
                // The try also wraps the callbacks. If onResult or onFailed throws, the catch
                // reports it to onFailed as "Invalid response from server".
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives "" for a missing key, so a reply without "success" counts as
                    // a failure.
                    if (jsonObject.optString(AppConstant.SERVER_SUCCESS).equals("1")) {
                        onResultReceived.onResult(response);
                    } else {
                        onResultReceived.onFailed(jsonObject.optString(AppConstant.SERVER_MESSAGE));
                    }
                } catch (Exception e) {
                    onResultReceived.onFailed("Invalid response from server");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                onResultReceived.onFailed(errorMessage(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes these into the body only when the map is non-null and
                // non-empty; null sends no body.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Read from prefs when Volley asks for the headers. A token saved after
                // construction but before sending is therefore used. With no stored token, the
                // header value is "".
                headers.put(AppConstant.AUTHORIZATION_KEY, SharedPreferencesManager.getStringValue(mContext, AppConstant.AUTHORIZATION_KEY, ""));
                return headers;
            }
        };
        // one attempt: a repeated POST would register or add twice
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(mContext).addToRequestQueue(request);
    }

    private void hideLoader() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * The "message" of an error reply, else a short text.
     */
    static String errorMessage(VolleyError error) {
        // No networkResponse means no HTTP reply arrived, as with a timeout or no connection.
        if (error.networkResponse == null) {
            return "Unable to reach the server";
        }
        try {
            // A 404 with body {"message":"Not found"} gives "Not found". A 500 with an HTML body
            // fails to parse and gives "Server error 500".
            return new JSONObject(new String(error.networkResponse.data, "UTF-8")).getString(AppConstant.SERVER_MESSAGE);
        } catch (Exception e) {
            return "Server error " + error.networkResponse.statusCode;
        }
    }
}
