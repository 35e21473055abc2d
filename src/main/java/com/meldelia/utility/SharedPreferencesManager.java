/*
 * Static string and boolean reads and writes on the app's default SharedPreferences, always opened
 * through the application context so every caller's Context reaches the same file. Writes use
 * apply, which updates the in-memory values at once and saves to disk in the background.
 */
package com.meldelia.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * All stored values of the app, in the default preferences file.
 */
public class SharedPreferencesManager {

    private static SharedPreferences getPreferences(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
    }

    public static String getStringValue(Context mContext, String key, String defaultValue) {
        return getPreferences(mContext).getString(key, defaultValue);
    }

    public static void setStringValue(Context mContext, String key, String value) {
        // Because apply updates memory first, a getStringValue right after this call already
        // returns the new value.
        getPreferences(mContext).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context mContext, String key, boolean defaultValue) {
        return getPreferences(mContext).getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context mContext, String key, boolean value) {
        getPreferences(mContext).edit().putBoolean(key, value).apply();
    }
}
