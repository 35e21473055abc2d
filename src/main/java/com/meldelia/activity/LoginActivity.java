/*
 * Signs the user in with email and password or with a Google account. Each action first passes
 * AppConstant.isConnected with its own retry code, and Retry later repeats the action matching
 * that code. Both sign-in paths post a map built by loginParams to WebServices.LOGIN, and
 * ResponseParser.loginParser handles the success. A failed Google login sends the account's
 * details on to account creation. Before any create-account screen opens, openCreateAccount loads
 * the company's sales reps into AppConstant.salesRepList and picks AppConstant.SelectSalesRep.
 * AppConstant.ACTION is set to SIMPLE or GOOGLE before that step.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivityLoginBinding;
import com.meldelia.model.SalesRep;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Sign in by email and password or with Google. Also leads to forgot password, create account
 * and back to the company code entry.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, InternetConnection {

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;
    Context context = this;
    ActivityLoginBinding binding;
    /**
     * Built in onCreate with enableAutoManage, so the client connects and disconnects with this
     * activity's lifecycle; signIn needs it to exist.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarLoginColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Runs after setContentView because it colours views reached through binding.
        setTheme();

        // Same Google sign-in client as CreateAccountActivity.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        setListener();
    }

    private void setListener() {
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRequestValid()) {
                    // Code 1 is the email login; Retry(1) repeats the validation as well as the
                    // login.
                    if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 1)) {
                        login();
                    }
                }
            }
        });
        binding.btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 is Google sign-in, which Retry(3) repeats.
                if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 3)) {
                    signIn();
                }
            }
        });
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is matched by Retry(2).
                if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 2)) {
                    facebookLogin();
                }
            }
        });
        // One listener serves both create-account views; it marks the email path as SIMPLE before
        // the sales reps are fetched.
        View.OnClickListener createAccount = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.ACTION = AppConstant.SIMPLE;
                openCreateAccount(new Intent(context, CreateAccountActivity.class));
            }
        };
        binding.tvCreateAccount.setOnClickListener(createAccount);
        binding.tvCreateAccount1.setOnClickListener(createAccount);
        // The login screen stays open, so pressing back on the forgot password screen returns
        // here.
        binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgotPasswordActivity.class));
            }
        });
        binding.tvResetCompanyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FirstDialogActivity then stays on its form and shows its cancel button.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), true);
                // The login screen is finished, so back from the company code form does not return
                // to it.
                startActivity(new Intent(context, FirstDialogActivity.class));
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which focuses that field and shows a
     * toast. The username is trimmed for both of its checks, while the password is checked as
     * typed.
     */
    private boolean isRequestValid() {
        if (ValidationManager.isEmptyString(binding.username.getText().toString().trim())) {
            binding.username.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
        } else if (!ValidationManager.isEmailValid(binding.username.getText().toString().trim())) {
            binding.username.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
        } else if (ValidationManager.isEmptyString(binding.password.getText().toString())) {
            binding.password.requestFocus();
            validationMessage(getResources().getString(R.string.passwordRequired));
        } else {
            return true;
        }
        return false;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one map for both paths. The email path passes an empty provider and id with type
     * SIMPLE, while the Google path passes GOOGLE as both provider and type along with the account
     * id. The company code is read from preferences and is empty if none is stored.
     */
    private Map<String, String> loginParams(String email, String password, String provider, String provideId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), email);
        map.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), password);
        map.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), provider);
        map.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), provideId);
        map.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), ""));
        map.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());
        map.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), AppConstant.DEVICE_TYPE);
        map.put(AppConstant.LoginAPIKeys.TYPE.getKey(), type);
        return map;
    }

    /**
     * Email and password; loginParser stores the user and opens the main screen.
     */
    private void login() {
        // The username is sent trimmed and the password untrimmed, matching isRequestValid.
        Map<String, String> map = loginParams(binding.username.getText().toString().trim(),
                binding.password.getText().toString(), "", "", AppConstant.SIMPLE);
        // 1 - POST request
        new PostApi(map, WebServices.LOGIN, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Only a successful response reaches loginParser; no screen change happens in this
                // class on that path.
                ResponseParser.loginParser(context, result);
            }

            @Override
            public void onFailed(String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void signIn() {
        // The sign-in result comes back through onActivityResult with RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // A null or unsuccessful result, such as a cancelled picker, is dropped without a
            // message.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                googleLogin(result.getSignInAccount());
            }
        }
    }

    /**
     * Signs in the account linked to this Google id; an account the server does not know goes to
     * create account, prefilled as CreateAccountActivity expects.
     */
    private void googleLogin(final GoogleSignInAccount acct) {
        // SettingActivity shows this picture for a Google user; no photo: the default, as at logout
        final String image = acct.getPhotoUrl() == null ? String.valueOf(R.drawable.default_manage_profile)
                : String.valueOf(acct.getPhotoUrl());
        // Google login sends an empty password and the Google account id as the provider id.
        Map<String, String> map = loginParams(acct.getEmail(), "", AppConstant.GOOGLE, acct.getId(), AppConstant.GOOGLE);
        new PostApi(map, WebServices.LOGIN, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The picture is stored only when the login succeeds, and before loginParser runs.
                SharedPreferencesManager.setStringValue(context, AppConstant.SOCIAL_MEDIA_IMAGE, image);
                ResponseParser.loginParser(context, result);
            }

            @Override
            public void onFailed(String errorMessage) {
                // Every onFailed call takes this path. After the toast it sets ACTION to GOOGLE
                // and passes the account's names, email, id and picture as the extras
                // CreateAccountActivity reads.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                AppConstant.ACTION = AppConstant.GOOGLE;
                Intent intent = new Intent(context, CreateAccountActivity.class);
                intent.putExtra("firstname", acct.getGivenName());
                intent.putExtra("lastname", acct.getFamilyName());
                intent.putExtra("email", acct.getEmail());
                intent.putExtra("id", acct.getId());
                intent.putExtra("image", image);
                openCreateAccount(intent);
            }
        }, true);
    }

    void facebookLogin() {

    }

    /**
     * CreateAccountActivity sends AppConstant.SelectSalesRep: the company's sales reps are loaded
     * and the new advocate is registered under the first one (none: an empty id).
     */
    private void openCreateAccount(final Intent intent) {
        // An unset company code gives an empty string, which is appended directly to
        // GET_SALES_REP.
        String companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "");
        // A GET request, so null is passed for the params.
        new PostApi(null, WebServices.GET_SALES_REP + companyCode, Request.Method.GET, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // The list is cleared first so reps from an earlier call do not remain.
                AppConstant.salesRepList.clear();
                try {
                    // result: [{"user_id":"7","name":"Sam Rep"}]
                    JSONArray reps = new JSONObject(result).getJSONArray(AppConstant.SERVERRESULT);
                    // A rep without user_id makes getString throw and ends the loop, keeping the
                    // reps added before it; name is optional and becomes an empty string.
                    for (int i = 0; i < reps.length(); i++) {
                        SalesRep salesRep = new SalesRep();
                        salesRep.setUser_id(reps.getJSONObject(i).getString("user_id"));
                        salesRep.setName(reps.getJSONObject(i).optString("name"));
                        AppConstant.salesRepList.add(salesRep);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example: with reps "7" and then "9", SelectSalesRep is the "7" rep. With an
                // empty or unparsable result it is a new rep whose id is empty.
                if (AppConstant.salesRepList.size() > 0) {
                    AppConstant.SelectSalesRep = AppConstant.salesRepList.get(0);
                } else {
                    AppConstant.SelectSalesRep = new SalesRep();
                    AppConstant.SelectSalesRep.setUser_id("");
                }
                // Create account opens even when no reps were found; only onFailed keeps it
                // closed.
                startActivity(intent);
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed fetch leaves the user on this screen.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Google sign-in then fails when its intent returns; nothing to show here.
    }

    private void setTheme() {
        // The background image and company logo come from the stored design settings.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);
        AppConstant.setCompanyImage(context, binding.imgLogo);
        String textColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "");
        String lineColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "");
        String linkColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), "");
        // The button text colour is read from GetDesignAPIKeys, while the other colours come from
        // DesignAPIKeys.
        String buttonTextColor = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "");
        AppConstant.setBackgroungcolor(binding.leftLine, lineColor);
        AppConstant.setBackgroungcolor(binding.rightLine, lineColor);
        AppConstant.setTexColor(binding.labelSignIn, textColor);
        AppConstant.setTexColor(binding.labelEmail, textColor);
        AppConstant.setTexColor(binding.labelPassword, textColor);
        AppConstant.setTexColor(binding.labelOr, textColor);
        AppConstant.setTexColor(binding.tvCreateAccount1, textColor);
        AppConstant.seteditTextTintLineColor(context, binding.username);
        AppConstant.seteditTextTintLineColor(context, binding.password);
        AppConstant.setTexColor(binding.username, textColor);
        AppConstant.setHintTextColor(binding.username, textColor);
        AppConstant.setTexColor(binding.password, textColor);
        AppConstant.setHintTextColor(binding.password, textColor);
        AppConstant.setButtonBorderDrawable(context, binding.btnSignIn);
        AppConstant.setTexColor(binding.btnSignIn, buttonTextColor);
        AppConstant.setButtonBorderDrawable(context, binding.tvCreateAccount);
        AppConstant.setTexColor(binding.tvCreateAccount, buttonTextColor);
        AppConstant.setTexColor(binding.tvForgetPassword, linkColor);
        AppConstant.setTexColor(binding.tvResetCompanyCode, linkColor);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int which) {
        // Uses the codes given to isConnected in setListener: 1 is email login with a fresh
        // validation, 2 is the facebook button and 3 is Google. Each path checks the connection
        // again with its own code.
        if (which == 1) {
            if (isRequestValid()) {
                if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 1)) {
                    login();
                }
            }
        } else if (which == 2) {
            if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 2)) {
                facebookLogin();
            }
        } else if (which == 3) {
            if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 3)) {
                signIn();
            }
        }
    }
}
