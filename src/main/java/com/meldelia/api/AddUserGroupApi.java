/*
 * Sends a GET through PostApi that adds users to a conversation, passes the raw response to the
 * caller's listener, and shows a failure message as a short toast.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

/**
 * Adds users (comma-separated ids) to a conversation, then calls onResult.
 * GET WebServices.ADD_USER_GROUP + "&c_id=7&user_id=9,8,5"; reads {"success":"1","message":"Users added"}
 */
public class AddUserGroupApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    /**
     * query is appended as it is to WebServices.ADD_USER_GROUP, so it must already be a
     * well-formed query fragment.
     */
    public AddUserGroupApi(String query, final Context mContext, final OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(null, WebServices.ADD_USER_GROUP + query, Request.Method.GET, mContext, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // An UnsupportedEncodingException thrown by the listener is logged and
                    // dropped, so the caller sees no failure.
                    onResultReceived.onResult(result);
                } catch (UnsupportedEncodingException e) {
                    Log.e("AddUserGroupApi", "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, showLoader);
    }
}
