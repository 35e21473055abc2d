/*
 * Stand-in for com.google.android.gms.auth.api.Auth (Google sign-in, a sign-in service not rebuilt here):
 * the sign-in API the app adds to its client, and the sign-in calls.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
