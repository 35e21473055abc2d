/*
 * Loads the user's chat groups through PostApi. The Group objects that Gson builds from the
 * "result" array replace the contents of the shared AppConstant.groupList, and then the caller's
 * own callback runs. A failure reply or a network error only shows a toast, and the caller's
 * callback is not called.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Loads the user's chat groups into AppConstant.groupList, then calls onResult.
 * GET WebServices.GET_GROUP + "&user_id=.."; reads {"success":"1","result":[{"grp_id":"3","grp_name":"Team"}]}
 */
public class GetGroupApi {

    /**
     * A callback separate from com.meldelia.Callback.OnResultReceived. Its onResult may throw
     * UnsupportedEncodingException, and it has no failure method.
     */
    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetGroupApi(String query, final Context mContext, final OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(null, WebServices.GET_GROUP + query, Request.Method.GET, mContext, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Cleared before parsing. A reply without a "result" array therefore leaves the
                // list empty, and the error is only logged without calling the callback.
                AppConstant.groupList.clear();
                try {
                    String groups = new JSONObject(result).getJSONArray("result").toString();
                    AppConstant.groupList.addAll(Arrays.asList(new Gson().fromJson(groups, Group[].class)));
                    // Runs after the list is filled, so the callback can read groupList directly.
                    // An UnsupportedEncodingException thrown from it is caught and logged below.
                    onResultReceived.onResult(result);
                } catch (JSONException | UnsupportedEncodingException e) {
                    Log.e("GetGroupApi", "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, showLoader);
    }
}
