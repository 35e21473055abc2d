/*
 * Creates a chat group with a GET through PostApi, stores the new conversation id in
 * AppConstant.conversion_id, and then hands the raw response to the caller's listener.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.constants.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Creates a chat group and sets AppConstant.conversion_id to its conversation, then calls onResult.
 * GET WebServices.CREATE_GROUP + "&grp_name=..&user_id=.."; reads {"success":"1","result":{"conv_id":"7","grp_name":"Team"}}
 */
public class CreateGroupApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public CreateGroupApi(String query, final Context mContext, final OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(null, WebServices.CREATE_GROUP + query, Request.Method.GET, mContext, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // The id is stored before the listener runs, so the listener can already read
                    // it; if the response lacks result or conv_id, the JSONException skips the
                    // listener and the caller gets no callback.
                    AppConstant.conversion_id = new JSONObject(result).getJSONObject("result").getString("conv_id");
                    onResultReceived.onResult(result);
                } catch (JSONException | UnsupportedEncodingException e) {
                    Log.e("CreateGroupApi", "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // Failures reach the user only as a toast; the caller's listener is not called.
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, showLoader);
    }
}
