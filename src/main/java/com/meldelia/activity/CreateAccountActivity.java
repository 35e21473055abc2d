/*
 * Drives a sign-up screen that collects name, email, password, phone and address, checks them
 * against per-company field settings fetched from the server, and posts them to the
 * account-creation endpoint. onCreate does the wiring: it requests the field settings, which later
 * decide which input rows are shown, starred and checked; sets up Google Sign-In; prefills the
 * form when opened for a social sign-up; and opens a WebSocket. For companies flagged for email
 * validation, only the email row and a send-code button appear at first. A code mailed to that
 * address must be confirmed in a dialog, after which the settings are fetched again and the full
 * form is revealed. After a successful create call, the reply goes to the shared login parser and
 * an "addAdvocates" message is pushed over the socket.
 */
package com.meldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.AppConstant.DesignAPIKeys;
import com.meldelia.constants.AppConstant.GetDesignAPIKeys;
import com.meldelia.constants.AppConstant.GetFormRegisterAdvocateFieldCodes;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.CreateAccountActivityBinding;
import com.meldelia.interfaces.VerifyInterface;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.webservices.WebCall;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is its own listener for three callbacks. It handles Google API connection failures,
 * Retry(int) from the connectivity check (1 = create account, 2 = the other social login, 3 =
 * Google sign-in) and the reply to a send-code request through VerifyInterface.
 */
public class CreateAccountActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, InternetConnection, VerifyInterface {

    private static final String TAG = CreateAccountActivity.class.getSimpleName();

    String refreshedToken;
    CreateAccountActivityBinding binding;
    /**
     * Assigned when the object is constructed, before onCreate, and refers to this activity.
     * Anonymous listeners use it because inside them "this" would mean the listener.
     */
    Context context = this;

    /**
     * Both are empty for a plain email sign-up. They are filled from the intent extras or from the
     * Google account on the social paths, and are always sent in the create request.
     */
    String provider = "", provider_id = "";

    /**
     * Defaults to the drawable's resource id written as a decimal string. A social sign-up
     * replaces it with the provider's image value, and a successful create stores it under
     * "pic_image".
     */
    String image_profile = String.valueOf(R.drawable.default_manage_profile);
    /**
     * Request code for the Google chooser; onActivityResult ignores any other code.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Created once in onCreate and reused. openEmailVerificationDialog sets its content again on
     * every opening.
     */
    private Dialog optDialog;
    /**
     * The trimmed email as it was when the last code was requested. It is compared with the
     * address the server echoes back, sent with the typed code, and written back into the locked
     * email field once verified.
     */
    private String verifyEmailAddress;
    /**
     * Read from the "company_code" preference. It only decides whether the email-verification flow
     * is used.
     */
    private String companyCode;

    /**
     * Field settings keyed by their lowercased code. The map is empty until the settings reply
     * arrives, and while empty, isVisible, isMandatory and every check helper return false. In
     * that state isRequestValid enforces nothing but the terms checkbox.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting =
            new HashMap<>();
    private GoogleApiClient mGoogleApiClient;
    LoadingDialog loadingDialog;

    /**
     * True once the form is prefilled by a social provider. It hides the password rows and makes
     * isRequestValid and setMandatoryStar skip them.
     */
    private Boolean isSocial = false;
    /**
     * Becomes true only when the server accepts the typed verification code. setMandatoryStar then
     * switches from showing only the email row to the full form.
     */
    private Boolean isEmailIdValid = false;
    /**
     * Connected at the end of onCreate and disconnected in onDestroy. Both create-account
     * callbacks use it to announce a new account.
     */
    private WebSocketClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be created before the helpers below, because they all reach views
        // through it or through findViewById.
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.create_account_activity);
        // Read once here and reused by createAccount(). getToken() returns null while no token has
        // been generated yet, and that value is stored as is.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        setTermsTextView();
        setTheme();
        configureActionBar();
        // Starts the settings request whose reply fills hashMapFieldSetting and runs
        // setMandatoryStar. Until that reply arrives, row visibility stays as the layout defines
        // it.
        getFieldValidation();
        optDialog = new Dialog(this);
        // Android only accepts window features before content is set, so this must come before
        // openEmailVerificationDialog calls setContentView.
        optDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companyCode = SharedPreferencesManager.getStringValue(this, "company_code", "");
        // Companies that need email validation see only the message and the send-code button. The
        // terms row and create button become visible either in the else branch here or after the
        // code is verified.
        if (AppConstant.isEmailValidationCompany(companyCode)) {
            binding.tvEmailMessage.setVisibility(View.VISIBLE);
            binding.btnSendOtp.setVisibility(View.VISIBLE);
        } else {
            binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
            binding.createAccountButton.setVisibility(View.VISIBLE);
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // AppConstant.ACTION is shared static state set before this screen opens. Either social
        // provider value, in any letter case, turns the screen into the continuation of a social
        // sign-up. The other social entry points are hidden, the password rows are hidden and
        // disabled, and the email is locked to the provider's value.
        if (AppConstant.ACTION.equalsIgnoreCase("facebook") || AppConstant.ACTION.equalsIgnoreCase("google")) {
            isSocial = true;
            binding.textOr.setVisibility(View.GONE);
            binding.btnFacebook.setVisibility(View.GONE);
            binding.btnGplus.setVisibility(View.GONE);
            binding.passwordText.setEnabled(false);
            binding.confirmPasswordText.setEnabled(false);
            binding.emailText.setEnabled(false);
            binding.relConfirmPasswordText.setVisibility(View.GONE);
            binding.relPasswordText.setVisibility(View.GONE);
            binding.firstName.setText(getIntent().getStringExtra("firstname"));

            binding.emailText.setText(getIntent().getStringExtra("email"));
            provider_id = getIntent().getStringExtra("id");
            image_profile = getIntent().getStringExtra("image");
            // A missing "image" extra falls back to the default drawable id string, so "pic_image"
            // is never stored as null.
            if (image_profile == null) {
                image_profile = String.valueOf(R.drawable.default_manage_profile);
            }

            Log.e(TAG, "onCreate: Image is: " + image_profile);
            // Keeps the ACTION text in its original case. The comparison in onFailed ignores case,
            // so either spelling still selects the Google sign-out.
            provider = AppConstant.ACTION;

            Log.e(TAG, "onCreate: Intent Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);

            binding.lastName.setText(getIntent().getStringExtra("lastname"));

        }

        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the retry code that Retry(int) maps back to the same
                // action: 2 here, 3 for Google and 1 for creating the account.
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                    facebookLogin();
                }
            }
        });

        binding.btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3)) {
                    signIn();
                }
            }
        });

        binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless isValidEmail passes. verifyEmailAddress is set before the
                // call so the reply can be matched against it. Passing this activity as the
                // VerifyInterface routes the reply to onSuccessResponse or onFailedResponse below.
                if (isValidEmail()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                    map.put("email", binding.emailText.getText().toString().trim());
                    verifyEmailAddress = binding.emailText.getText().toString().trim();
                    new WebCall().sendEmailVerification(context, map, CreateAccountActivity.this, false);
                }
            }
        });
        // The listener only logs connection events. Sending happens in the create-account
        // callbacks, which check isConnected first.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect()
            {
                Log.e("TAG","Connected");
            }

            @Override
            public void onMessage(String message) {
                Log.e("Receive",message);
                if(message.contains("addAdvocates"))
                {
                }
            }

            @Override
            public void onMessage(byte[] data) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG","Disconnected");
            }

            @Override
            public void onError(Exception error) {
            }

        }, null);
        client.connect();
        binding.phoneText.addTextChangedListener(new PhoneNumberTextWatcher(binding.phoneText));
    }

    /**
     * Returns at the first failure, focusing the email field and showing a toast. Text that is
     * blank after trimming gets the "required" message; otherwise the format check runs on the
     * raw, untrimmed text.
     */
    private boolean isValidEmail() {
        if (binding.emailText.getText().toString().trim().isEmpty()) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (!ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        } else
            return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the socket before the activity is torn down, so it no longer delivers to this
        // instance.
        if (client != null) {
            client.disconnect();
        }

        super.onDestroy();
    }


    /**
     * Sets the toolbar title and the two button actions. The create button checks the input before
     * connectivity, so an offline user with invalid input sees the validation toast first.
     */
    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.create_account));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out of the Google client before leaving, the same as the hardware back
                // path, so the account picked here is not reused by a later sign-in.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                onBackPressed();
            }
        });
        binding.createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1)) {
                        createAccount();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the Google account cached by the sign-in client on every back navigation,
        // including from the toolbar arrow, which ends up here too.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        super.onBackPressed();
    }

    /*
    * This method used to create new account
    * @param NA
    * @return NA
    * @see
    * */
    private void createAccount() {

        // Values are taken untrimmed from the fields. On social paths the password is whatever the
        // hidden, disabled fields hold, and provider and provider_id are empty for email sign-ups.
        // The sales rep id and referral code come from static AppConstant state set elsewhere.
        Map<String, String> map = new HashMap<>();

        map.put(AppConstant.GetCreateAccountAPIKeys.FIRSTNAME.getKey(), binding.firstName.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.LASTNAME.getKey(), binding.lastName.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.PASSWORD.getKey(), binding.passwordText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        map.put(AppConstant.GetCreateAccountAPIKeys.PROVIDER.getKey(), provider);
        map.put(AppConstant.GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), provider_id);
        map.put(AppConstant.GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        map.put(AppConstant.GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        map.put(AppConstant.GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        map.put(AppConstant.GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");

        // 1 - POST request
        new PostApi(map, WebServices.CREATE_ACCOUNT, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {


                // Stored before the login parser runs, so the profile image key is in place when
                // the parsed session is used.
                SharedPreferencesManager.setStringValue(context, "pic_image", image_profile);
                ResponseParser.loginParser(context, result);
                // If the socket is up, it sends the notice. If it is down, it only starts a new
                // connection, and this call sends nothing more.
                if (client != null && client.isConnected()) {

                    // Builds {"type":"addAdvocates","message":{"message":""}}: the inner object
                    // holds an empty "message" string and is nested under the outer "message" key.
                    JSONObject msg_dto = new JSONObject();
                    try {
                        JSONObject msg_data = new JSONObject();
                        msg_data.put("type", "addAdvocates");
                        msg_dto.put("message", "");
                        msg_data.put("message", msg_dto);

                        Log.e("Main", msg_data.toString());
                        client.send(msg_data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (client != null) {
                    client.connect();

                }


            }

            @Override
            public void onFailed(String result) {
                // After a Google sign-up fails, it signs out so the user can pick an account
                // again. The server's failure text is then shown as a toast.
                if (provider.equalsIgnoreCase("google")) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                } else if (provider.equalsIgnoreCase("facebook")) {

                }

                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Shows a short toast. Every validation failure on this screen reports through here.
     */
    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds "<pre> <link> of <app name>" and makes only the link part clickable so that it opens
     * the terms screen.
     */
    private void setTermsTextView() {
        String pre = getString(R.string.terms_pre_text);
        String link = getString(R.string.clickable_link_text);
        String post = "of " + getString(R.string.app_name); // Hard-coded
        String text = pre + " " + link + " " + post;

        SpannableString termsSpannableString = ValidationManager.getClickableSpannableString(context, text, link, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTermsActivity();
            }
        });

        TextView termsTextView = findViewById(R.id.terms_textview);
        termsTextView.setText(termsSpannableString);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without
        // this line the link text would do nothing.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTermsActivity() {
        startActivity(new Intent(context, TermsAndConditionsActivity.class));
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, focusing that field and
     * toasting a message. A field is checked only when its setting is both visible (isVisible ==
     * 1) and required (value == 1). Example: first name set to visible 1 and value 1, with "   "
     * typed, trims to empty and gives firstNameRequired. The check helpers return true to mean
     * failure.
     */
    private boolean isRequestValid() {
        if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) &&
                checkFieldValidation(binding.firstName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.firstName.requestFocus();
            validationMessage(getResources().getString(R.string.firstNameRequired));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) &&
                checkFieldLength(binding.firstName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.firstName.requestFocus();
            validationMessage(getResources().getString(R.string.firstNameLength));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) &&
                checkFieldValidation(binding.lastName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lastName.requestFocus();
            validationMessage(getResources().getString(R.string.lastNameRequired));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) &&
                checkFieldLength(binding.lastName.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lastName.requestFocus();
            validationMessage(getResources().getString(R.string.lastNameLength));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) &&
                checkFieldValidation(binding.emailText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) &&
                otherFieldValidationReq(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) &&
                !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        }
        // Social sign-ups have no password rows, so the whole password block is skipped.
        if (!isSocial) {
            if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) &&
                    checkFieldValidation(binding.passwordText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                binding.passwordText.requestFocus();
                validationMessage(getResources().getString(R.string.passwordRequired));
                return false;
            } else if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) &&
                    checkFieldValidation(binding.confirmPasswordText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                binding.confirmPasswordText.requestFocus();
                validationMessage(getResources().getString(R.string.confirmPasswordRequired));
                return false;
            } else if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) &&
                    otherFieldValidationReq(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) &&
                    !ValidationManager.isConfirmPassword(binding.passwordText.getText().toString(), binding.confirmPasswordText.getText().toString())) {
                binding.confirmPasswordText.requestFocus();
                validationMessage(getResources().getString(R.string.confirmPasswordInvalid));
                return false;
            }
        }
        // Phone and address fields share one message format, with the field's label filled into
        // userRequiredValue.
        if (isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) &&
                checkFieldValidation(binding.phoneText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.phone)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) &&
                checkFieldValidation(binding.streetTopText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) &&
                checkFieldValidation(binding.streetBottomText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street2)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey()) &&
                checkFieldValidation(binding.cityText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.city)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey()) &&
                checkFieldValidation(binding.stateText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.state)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) &&
                checkFieldValidation(binding.zipText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.zip)));
            return false;
        } else if (!binding.chkTerms.isChecked()) {
            validationMessage(getResources().getString(R.string.terms_conditions_alert));
            return false;
        }


        return true;
    }

    /**
     * True only when a setting exists for the field and its value is 1. It gates the format and
     * match checks.
     */
    private boolean otherFieldValidationReq(String field) {
        if (hashMapFieldSetting.containsKey(field)) {
            return isFieldValidationRequied(hashMapFieldSetting.get(field).getValue());
        }
        return false;
    }


    /**
     * Returns true when the field is required and the text is empty after trimming. Unknown fields
     * and fields with a value other than 1 return false, meaning no failure.
     */
    private boolean checkFieldValidation(String userEnteredString, String field) {
        if (hashMapFieldSetting.containsKey(field)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(field).getValue())) {
                return ValidationManager.isEmptyString(userEnteredString.trim());
            }
        }
        return false;
    }

    /**
     * Same gating as checkFieldValidation. The length rule itself is whatever
     * ValidationManager.isCheckLength reports.
     */
    private boolean checkFieldLength(String userEnteredString, String field) {
        if (hashMapFieldSetting.containsKey(field)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(field).getValue())) {
                return ValidationManager.isCheckLength(userEnteredString);
            }
        }
        return false;
    }

    /**
     * The argument must not be null, because comparing a null Integer with 1 unboxes it and throws
     * NullPointerException. Any value other than 1, such as 0 or 2, means not required.
     */
    private boolean isFieldValidationRequied(Integer field) {
        if (field == 1) {
            return true;
        } else
            return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the activity's own result routing still runs. Only the Google
        // sign-in request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void signIn() {
        // Opens the Google account chooser. The result returns through onActivityResult with
        // RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /*
    * This method used to handel result of google login
    * @param result
    * @return NA
    * @see
    * */
    private void handleSignInResult(GoogleSignInResult result) {

        // On success it fills the form the same way the social prefill in onCreate does, but from
        // the account. It also sets provider to "google" and isSocial to true, so the password
        // rows are hidden and their checks skipped. On failure it only signs out, and the form is
        // left as it was.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();

            binding.passwordText.setEnabled(false);
            binding.confirmPasswordText.setEnabled(false);
            binding.emailText.setEnabled(false);

            binding.firstName.setText(acct.getGivenName());

            binding.emailText.setText(acct.getEmail());
            provider_id = acct.getId();
            provider = "google";
            isSocial = true;
            // String.valueOf on a null photo Uri gives the text "null". An account without a photo
            // therefore stores that string, not the default drawable id.
            image_profile = String.valueOf(acct.getPhotoUrl());
            binding.relPasswordText.setVisibility(View.GONE);
            binding.relConfirmPasswordText.setVisibility(View.GONE);

            Log.e(TAG, "onCreate: Facebook Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);

            binding.lastName.setText(acct.getFamilyName());

        } else {
            // Signed out, show unauthenticated UI.

            Auth.GoogleSignInApi.signOut(mGoogleApiClient);

            Log.e(TAG, "Update UI false....");

        }
    }

    /**
     * Sends the same create request built from the given values instead of the form. Password,
     * phone and address are sent as empty strings, and a fresh push token is read. Its success
     * path matches createAccount() except that it does not store "pic_image", and its failure path
     * only shows a toast.
     */
    private void createAccount(String firstname, String lastname, String email, String id, String type) {
        Log.e(TAG, "Getting to login");

        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.GetCreateAccountAPIKeys.FIRSTNAME.getKey(), firstname);
        map.put(AppConstant.GetCreateAccountAPIKeys.LASTNAME.getKey(), lastname);
        map.put(AppConstant.GetCreateAccountAPIKeys.EMAIL.getKey(), email);
        map.put(AppConstant.GetCreateAccountAPIKeys.PASSWORD.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.PHONENUMBER.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.STREET1.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.STREET2.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.CITY.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.ZIP.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.STATE.getKey(), "");
        map.put(AppConstant.GetCreateAccountAPIKeys.PROVIDER.getKey(), type);
        map.put(AppConstant.GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), id);
        map.put(AppConstant.GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        map.put(AppConstant.GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        map.put(AppConstant.GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());
        map.put(AppConstant.GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");

        // 1 - POST request
        new PostApi(map, WebServices.CREATE_ACCOUNT, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ResponseParser.loginParser(context, result);
                // Same socket notice as in createAccount(): the payload is sent when connected,
                // otherwise only a reconnect is started.
                if (client != null && client.isConnected()) {

                    JSONObject msg_dto = new JSONObject();
                    try {
                        JSONObject msg_data = new JSONObject();
                        msg_data.put("type", "addAdvocates");
                        msg_dto.put("message", "");
                        msg_data.put("message", msg_dto);

                        Log.e("Main", msg_data.toString());
                        client.send(msg_data.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (client != null) {
                    client.connect();

                }


            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    // [START on_connection_failed]
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.

    }
    // [END on_connection_failed]

    void facebookLogin() {

    }

    /*
    * This method used to set theme color of perticular company code
    * @param NA
    * @return NA
    * @see
    * */
    private void setTheme() {
        // Every design value is read from preferences with "" as the fallback. How an empty value
        // is treated is left to the AppConstant helpers.
        AppConstant.setAppBackground(context,
                SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""),
                binding.imgCreateAccMain,
                binding.relMainCreateAccount);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setBackgroungcolor(binding.relMainCreateAccount, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.firstName);
        AppConstant.seteditTextTintLineColor(context, binding.lastName);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        AppConstant.seteditTextTintLineColor(context, binding.passwordText);
        AppConstant.seteditTextTintLineColor(context, binding.confirmPasswordText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.setButtonBorderDrawable(context, binding.createAccountButton);
        AppConstant.setTexColor(binding.createAccountButton,
                SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.firstName,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.firstName,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.lastName,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.lastName,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.emailText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.passwordText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.passwordText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.confirmPasswordText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.confirmPasswordText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.phoneText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.phoneText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetTopText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetTopText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.cityText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.cityText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.stateText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.stateText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.zipText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.zipText,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.navigationLayout.textTitle,
                SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.termsTextview,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.createAccountButton,
                SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        // setButtonTintList exists on CompoundButton only from API 21, so older devices keep the
        // default checkbox tint.
        if (Build.VERSION.SDK_INT >= 21) {
            // A stored button color of "#ffffff" in any case, for example "#FFFFFF", is swapped
            // for light grey "#cfcfcf". Any other stored value must be a string Color.parseColor
            // accepts, such as "#RRGGBB".
            if (!SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BUTTON_COLOR.getKey(), "").equalsIgnoreCase("#ffffff")) {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""))));
            } else {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cfcfcf")));
            }
        }
        AppConstant.setTexColor(binding.textOr,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvEmailMessage,
                SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply its fonts to views inflated
        // later. This has to happen here, before any layout is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called from the connectivity prompt with the code passed to AppConstant.isConnected. Each
     * branch re-checks connectivity with the same code, so retrying while still offline prompts
     * again with the same action.
     */
    @Override
    public void Retry(int which) {
        if (which == 1) {
            if (isRequestValid()) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1)) {
                    createAccount();
                }
            }
        } else if (which == 2) {
            if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                facebookLogin();
            }

        } else if (which == 3) {
            if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3)) {
                signIn();
            }
        }
    }

    /*
    * This method used to get mandatory field validation if some field mark as mandatory then mark as asteric sign also it use for validation of these field
    * @param NA
    * @return NA
    * @see
    * */
    private void getFieldValidation() {
        // Reads the company code from the design-settings key with "0" as the fallback, which is
        // not the same preference read into companyCode. The request path is "<code>/" followed by
        // AppConstant.ONE.
        String companyCode = SharedPreferencesManager.getStringValue(context, DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        new GetFieldValidationApi(companyCode + "/" + AppConstant.ONE, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Parses the reply with Gson. Each setting is stored under its lowercased code,
                // and a later entry with the same code replaces an earlier one. The
                // GetFormRegisterAdvocateFieldCodes keys must therefore be lowercase to be found.
                FieldSettingsModel validationModel = new Gson().fromJson(result, FieldSettingsModel.class);
                for (int i = 0; i < validationModel.getMandatoryFieldSettings().size(); i++) {
                    hashMapFieldSetting.put(validationModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), validationModel.getMandatoryFieldSettings().get(i));
                }
                // Runs after each reply, including the refetch after email verification, when
                // isEmailIdValid is true and the full form is shown. A failed request leaves the
                // map and the rows unchanged.
                setMandatoryStar();
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    /*
    * This method used to set mandatory star on mandatory field
    * @param NA
    * @return NA
    * @see
    * */
    private void setMandatoryStar() {
        // Until the email is verified, a validation company sees only the email row; every other
        // row keeps its layout visibility. For all other cases each visible field's row is shown,
        // and its hint becomes the starred variant when the field is mandatory.
        if (AppConstant.isEmailValidationCompany(companyCode) && !isEmailIdValid) {
            if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                binding.relEmailText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                    binding.emailText.setHint(getResources().getString(R.string.email_star));
                }
            }
        } else {

            if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
                binding.relFirstName.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
                    binding.firstName.setHint(getResources().getString(R.string.first_name_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
                binding.relLastName.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
                    binding.lastName.setHint(getResources().getString(R.string.last_name_star));
                }
            }

            // After verification, the email row is not re-evaluated. The field is locked and
            // refilled with the address that was verified, overriding any later edits.
            if (!isEmailIdValid) {
                if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                    binding.relEmailText.setVisibility(View.VISIBLE);
                    if (isMandatory(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                        binding.emailText.setHint(getResources().getString(R.string.email_star));
                    }
                }
            } else {
                binding.emailText.setEnabled(false);
                binding.emailText.setText(verifyEmailAddress);
            }

            // Both password rows follow the PASSWORD setting and are left alone for social
            // sign-ups.
            if (!isSocial) {
                if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relPasswordText.setVisibility(View.VISIBLE);
                    if (isMandatory(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        binding.passwordText.setHint(getResources().getString(R.string.password_star));
                    }
                }

                if (isVisible(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relConfirmPasswordText.setVisibility(View.VISIBLE);
                    if (isMandatory(GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        binding.confirmPasswordText.setHint(getResources().getString(R.string.confirm_password_star));
                    }
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
                binding.relPhoneText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
                    binding.phoneText.setHint(getResources().getString(R.string.phone_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
                binding.relStreetTopText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
                    binding.streetTopText.setHint(getResources().getString(R.string.street_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
                binding.relStreetBottomText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
                    binding.streetBottomText.setHint(getResources().getString(R.string.street2_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
                binding.relCityText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
                    binding.cityText.setHint(getResources().getString(R.string.city_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
                binding.relStateText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
                    binding.stateText.setHint(getResources().getString(R.string.state_star));
                }
            }

            if (isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
                binding.relZipText.setVisibility(View.VISIBLE);
                if (isMandatory(GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
                    binding.zipText.setHint(getResources().getString(R.string.zip_star));
                }
            }
        }
    }

    /*
    * This method used to check mandtory field according to RegisterAdvocateField code
    * @param fieldCode
    * @return true if the field is mandatory
    * @see
    * */
    private boolean isMandatory(String fieldCode) {
        // Logs the setting and returns true only for value 1. Example: a setting with isVisible 1
        // and value 0 is shown without a star and skipped by validation.
        if (hashMapFieldSetting.containsKey(fieldCode)) {
            Log.e("Validation: ", "Key: " + hashMapFieldSetting.get(fieldCode).getField() + " Vaildation Value: " + hashMapFieldSetting.get(fieldCode).getValue() + " Is Visible : " + hashMapFieldSetting.get(fieldCode).getIsVisible());

            if (hashMapFieldSetting.get(fieldCode).getValue().equals(1) /*1 - Mandatory Field*/) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    /*
   * This method used to check visible field according to RegisterAdvocateField code
   * @param fieldCode
   * @return true if the field is visible
   * @see
   * */
    private boolean isVisible(String fieldCode) {
        // Returns true only for a stored setting whose isVisible equals 1. Codes absent from the
        // map count as hidden, so their rows are never revealed and their checks never run.
        if (hashMapFieldSetting.containsKey(fieldCode)) {
            if (hashMapFieldSetting.get(fieldCode).getIsVisible().equals(1) /*1 - Visible Field*/) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    private void openEmailVerificationDialog() {
        // Not cancelable, so back and outside taps do not close it. Only the close icon, the
        // resend link and a successful verification dismiss it.
        optDialog.setCancelable(false);
        // Content is set again on every call, so the listeners below attach to freshly inflated
        // views each time the dialog opens.
        optDialog.setContentView(R.layout.email_confirm_layout);
        TextView tv_dialog_title = optDialog.findViewById(R.id.tv_dialog_title);
        EditText tv_dialog_msg = optDialog.findViewById(R.id.tv_dialog_msg);
        TextView tvShowEmail = optDialog.findViewById(R.id.tvShowEmail);
        TextView tvResendOTP = optDialog.findViewById(R.id.tvResendOTP);
        ImageView ivCloseDialog = optDialog.findViewById(R.id.ivCloseDialog);
        // Shows the address from the last send-code request, which may differ from the current
        // field text if it was edited.
        tvShowEmail.setText("One Time Password is send to: " + verifyEmailAddress);
        Button tv_cancel = optDialog.findViewById(R.id.tv_cancel);
        AppConstant.setBackgroungcolor(tv_dialog_title, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tv_cancel, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setEditTextTintLineAllColor(context, tv_dialog_msg, "#000000");
        AppConstant.setTexColor(tv_dialog_msg, "#000000");
        AppConstant.setTexColor(tvResendOTP, "#000000");
        AppConstant.setTexColor(tvShowEmail, "#000000");
        AppConstant.setHintTextColor(tv_dialog_msg, "#000000");
        AppConstant.setButtonBorderDrawable(context, tv_cancel);
        AppConstant.setTintColor(context, ivCloseDialog);
        AppConstant.setTexColor(tv_dialog_title,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tv_cancel,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        optDialog.show();
        String first = getString(R.string.vaild_email_address_message);
        String link = getString(R.string.resend_otp);
        String text1 = first + " " + link;
        tvResendOTP.setText(ValidationManager.getClickableSpannableStringBLACK(context, text1, link, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }));
        // Stretches the dialog to the screen width with height fitted to its content.
        optDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optDialog.dismiss();
            }
        });

        // Closes the dialog and requests a new code for the current email text, updating
        // verifyEmailAddress. The reply goes to this activity's onSuccessResponse, which reopens
        // the dialog when the address matches.
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optDialog.cancel();
                Map<String, String> map = new HashMap<>();
                map.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                map.put("email", binding.emailText.getText().toString().trim());
                verifyEmailAddress = binding.emailText.getText().toString().trim();
                new WebCall().sendEmailVerification(context, map, CreateAccountActivity.this, false);
            }
        });

        // Despite its id, this button submits the typed code. It uses its own VerifyInterface so
        // the reply does not reach the activity's handler, which would reopen the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server checks the typed code; its reply carries no code.
                Map<String, String> map = new HashMap<>();
                map.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                // Sends the address the code was mailed to, not whatever is now in the email
                // field.
                map.put("email", verifyEmailAddress);
                map.put("verification_code", tv_dialog_msg.getText().toString().trim());
                new WebCall().sendEmailVerification(context, map, new VerifyInterface() {
                    @Override
                    public void onSuccessResponse(@Nullable EmailVerify emailVerify) {
                        // Marks the email as verified, swaps the send-code controls for the terms
                        // row and create button, and refetches the settings. The refetch makes
                        // setMandatoryStar reveal the full form and lock the email field.
                        optDialog.dismiss();
                        isEmailIdValid = true;
                        binding.tvEmailMessage.setVisibility(View.GONE);
                        binding.btnSendOtp.setVisibility(View.GONE);
                        binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
                        binding.createAccountButton.setVisibility(View.VISIBLE);
                        getFieldValidation();
                    }

                    @Override
                    public void onFailedResponse(@NotNull String message) {
                        // A rejected code keeps the dialog open with the typed text, so the user
                        // can correct it or request a new code.
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }, false);
            }
        });
    }

    @Override
    public void onSuccessResponse(@Nullable EmailVerify emailVerify) {
        // Handles the reply to a send-code request. The dialog opens only if the server echoes the
        // requested address, ignoring letter case; addresses differing only in case still match.
        if (emailVerify.getResult().getEmail().equalsIgnoreCase(verifyEmailAddress)) {
            Toast.makeText(context, emailVerify.getMessage(), Toast.LENGTH_LONG).show();
            openEmailVerificationDialog();
        } else {
            Toast.makeText(this, "Email is Not Valid", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailedResponse(@NotNull String message) {
        // Failure text from a send-code request is shown as a long toast, and the form is left
        // unchanged.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
