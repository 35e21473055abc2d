/*
 * Loads the users who can join a conversation through PostApi. The User objects that Gson builds
 * from "result" replace the shared AppConstant.userList, and then the caller's callback runs. If
 * the request fails, whether by a failure reply or a network error, the user only sees a toast.
 * The caller's callback is never invoked in that case.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Loads the users that can join the conversation into AppConstant.userList, then calls onResult.
 * GET WebServices.GET_USER + "&user_id=..&role_id=..&conv_id=.."; reads {"success":"1","result":[{"user_id":"9","user_name":"Ann Lee"}]}
 */
public class GetUserApi {

    /**
     * Has the same shape as GetGroupApi's callback: onResult may throw
     * UnsupportedEncodingException, and there is no failure method.
     */
    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetUserApi(String query, final Context mContext, final OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(null, WebServices.GET_USER + query, Request.Method.GET, mContext, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Emptied first, so a reply whose "result" is missing or not an array leaves no
                // users. The callback is not called then, and the error goes only to the log.
                AppConstant.userList.clear();
                try {
                    String users = new JSONObject(result).getJSONArray("result").toString();
                    AppConstant.userList.addAll(Arrays.asList(new Gson().fromJson(users, User[].class)));
                    // Called only once userList holds the parsed users; exceptions it throws are
                    // logged, not rethrown.
                    onResultReceived.onResult(result);
                } catch (JSONException | UnsupportedEncodingException e) {
                    Log.e("GetUserApi", "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, showLoader);
    }
}
