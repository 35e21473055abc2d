/*
 * Stand-in for Google's GoogleSignInApi (a sign-in service, not rebuilt here). The sign-in intent is answered by
 * the host (the start harness, a test) with the chosen account as extras: id, email, givenName, familyName and
 * an optional photoUrl. That account is then the signed-in one until signOut forgets it.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private static GoogleSignInAccount sSignedIn;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** A failed result when the host answered with no account (cancelled). */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new GoogleSignInResult(null);
        }
        sSignedIn = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("givenName"), data.getStringExtra("familyName"), data.getStringExtra("photoUrl"));
        return new GoogleSignInResult(sSignedIn);
    }

    public void signOut(GoogleApiClient client) {
        sSignedIn = null;
    }
}
