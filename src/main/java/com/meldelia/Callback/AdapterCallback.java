package com.meldelia.Callback;

/**
 * Lets an adapter tell its hosting screen that a row action is done.
 */
public interface AdapterCallback {

    void onFinish();
}
