/*
 * Obtains a wallet access token and then hands off to MeldeliaWalletActivity. onCreate sets up the
 * toolbar and starts walletLogin at once, and the button re-runs it after a failure. walletLogin
 * posts a password grant built from the stored client id and secret through XTRMPostApi. On
 * success, the token and its type are written to SharedPreferences and the token is also put in
 * the static AppConstant.WALLET_LOGIN before this screen closes. A parse error or a failed call
 * shows a toast and brings the retry button back.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallet entry when AppConstant.WALLET_LOGIN is empty: gets the XTRM token with the user's
 * client_id/client_secret, keeps it in WALLET_LOGIN (cleared on logout) and opens the wallet.
 */
public class WalletLoginActivity extends AppCompatActivity {

    /**
     * Same object as this; it is used as the Context for preferences, toasts and intents.
     */
    Context context = WalletLoginActivity.this;
    TextView tvWalletLogin;
    Button btnWalletLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.activity_wallet_login);
        tvWalletLogin = findViewById(R.id.tv_wallet_login);
        btnWalletLogin = findViewById(R.id.btn_wallet_login);
        ((TextView) findViewById(R.id.textTitle)).setText(getString(R.string.wallet_login_title));
        findViewById(R.id.textRight).setVisibility(View.GONE);
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnWalletLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletLogin();
            }
        });
        // Login runs as soon as the screen opens. The button matters only after a failure, because
        // walletLogin hides it and only onFailed shows it again.
        walletLogin();
    }

    private void walletLogin() {
        tvWalletLogin.setText(getString(R.string.wallet_login_progress));
        // Hiding the button while the request is pending stops a second tap from starting a
        // parallel request.
        btnWalletLogin.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.GetXTRMAuthAPIKeys.GRANT_TYPE.getKey(), AppConstant.XTRM_GRANT_TYPE_PASSWORD);
        // Client id and secret default to empty strings when nothing is stored, and they are still
        // sent.
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_ID.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.CLIENT_ID, ""));
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_SECRET.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.CLIENT_SECRET, ""));
        new XTRMPostApi(params, WebServices.XTRM_AUTH, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when a key is missing. With no access_token, nothing is
                    // saved. With only token_type missing, the token is already stored, but
                    // WALLET_LOGIN stays unset and onFailed runs.
                    SharedPreferencesManager.setStringValue(context, AppConstant.ACCESS_TOKEN, jsonObject.getString("access_token"));
                    SharedPreferencesManager.setStringValue(context, AppConstant.TOKEN_TYPE, jsonObject.getString("token_type"));
                    AppConstant.WALLET_LOGIN = jsonObject.getString("access_token");
                    startActivity(new Intent(context, MeldeliaWalletActivity.class));
                    // Finishing removes this screen from the back stack, so pressing back in the
                    // wallet does not come back here.
                    finish();
                } catch (JSONException e) {
                    onFailed(getString(R.string.wallet_login_failed));
                }
            }

            @Override
            public void onFailed(String error) {
                // Also reached from the parse-error path, with the generic failure text as the
                // message.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                tvWalletLogin.setText(getString(R.string.wallet_login_failed));
                btnWalletLogin.setVisibility(View.VISIBLE);
            }
        }, false);
    }
}
