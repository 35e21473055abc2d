package com.meldelia.Callback;

/**
 * Answer of the api.* requests: onResult gets the raw response body, onFailed a short message
 * that callers show to the user.
 */
public interface OnResultReceived {

    void onResult(String result);

    void onFailed(String errorMessage);
}
