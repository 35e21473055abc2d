/*
 * Fetches the settings JSON with a plain GET and saves its values as prefs. It then stamps the
 * cache time, rebuilds the URLs in WebServices and passes the raw body to the caller. The order
 * matters, because WebServices.load reads the prefs that storeValues has just written. A body that
 * fails to parse reports "Invalid settings" and skips every later step. Network errors reach
 * onFailed with the text from PostApi.errorMessage.
 */
package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import org.json.JSONObject;

/**
 * Fetches the app settings (R.string.settings_url), a flat JSON object:
 * {"basepath":"http://localhost:8765/api/","chatbasepath_url":"...","xtrm_basepath":"...",
 * "csv_path":"...","mobilepath":"...","websocket_url":"ws://localhost:8766/","privacy_policy":"...",
 * "xtrm_signup":"...","chat_active":"1","BasePath":"..."}.
 * Each value is stored as a pref under its key, with "last_cached_data" = now, then WebServices
 * recomputes its URLs and onResult gets the raw body.
 */
public class FirebaseSettingApi {

    public FirebaseSettingApi(final Context mContext, final OnResultReceived onResultReceived) {
        // Sent directly rather than through PostApi, because this body has no success envelope. It
        // also carries no Authorization header and keeps Volley's default retry policy.
        StringRequest request = new StringRequest(Request.Method.GET, mContext.getString(R.string.settings_url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ResponseParser.storeValues(mContext, new JSONObject(response));
                } catch (Exception e) {
                    onResultReceived.onFailed("Invalid settings");
                    return;
                }
                // Stamped only after the values are stored, so a failed parse leaves the earlier
                // timestamp in place.
                SharedPreferencesManager.setStringValue(mContext, AppConstant.LAST_CACHED_DATE, String.valueOf(System.currentTimeMillis()));
                // Must follow storeValues, since load reads the base paths from the prefs just
                // written.
                WebServices.load(mContext);
                onResultReceived.onResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onResultReceived.onFailed(PostApi.errorMessage(error));
            }
        });
        VolleySingleton.getInstance(mContext).addToRequestQueue(request);
    }
}
