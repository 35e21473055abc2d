package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;

/**
 * GETs the field settings of a form: path "<company code>/<form>" (1 advocate sign-up / profile,
 * 2 referral). The raw body (model.FieldSettingsModel) goes to onResult.
 */
public class GetFieldValidationApi {

    public GetFieldValidationApi(String path, Context mContext, OnResultReceived onResultReceived) {
        new PostApi(null, WebServices.GET_FIELD_SETTINGS + path, Request.Method.GET, mContext, onResultReceived, false);
    }
}
