package com.meldelia;

/**
 * Build constants (the Android build would generate this class). "com.meldelia" is the base
 * build, in which the user types the company code.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.meldelia";
}
