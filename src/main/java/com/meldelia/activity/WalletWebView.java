package com.meldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Wallet entry once AppConstant.WALLET_LOGIN holds a token: the wallet itself is the native
 * MeldeliaWalletActivity, which renews the token on resume.
 */
public class WalletWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MeldeliaWalletActivity.class));
        finish();
    }
}
