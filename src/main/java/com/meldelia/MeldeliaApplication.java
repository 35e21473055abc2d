package com.meldelia;

import android.app.Application;
import android.content.Context;

import com.meldelia.api.WebServices;

/**
 * Keeps the application Context for DatabaseAdapter.init() and computes the URLs from the stored
 * settings at start.
 */
public class MeldeliaApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        WebServices.load(this);
    }

    public static Context getContext() {
        return mContext;
    }
}
