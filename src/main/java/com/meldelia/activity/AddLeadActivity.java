/*
 * Shows a lead form in one of two modes. When AppConstant.ACTION is "ADD_LEAD" the form starts
 * blank and editable and submits a new lead. Otherwise it is filled from AppConstant.selectLead,
 * starts read-only and toggles between edit and save from the toolbar. At start a field-settings
 * request fills hashMapFieldSetting, and that map then decides which rows show, which hints get a
 * star and which checks isRequestValid runs. A valid form goes through PostApi to the add or edit
 * endpoint, and the overflow menu can import a device contact, upload a picked CSV as a multipart
 * request, or download a template CSV that ends in a notification. onCreate registers the download
 * receiver and connects the WebSocket, and onDestroy unregisters and disconnects them.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.api.CustomMultipartRequest;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.AppConstant.AddLeadAPIKeys;
import com.meldelia.constants.AppConstant.DesignAPIKeys;
import com.meldelia.constants.AppConstant.GetFormReferralFieldCodes;
import com.meldelia.constants.AppConstant.GetFormRegisterAdvocateFieldCodes;
import com.meldelia.constants.AppConstant.UploadCsvAPIKeys;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.utility.volley.VolleySingleton;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements InternetConnection. Its Retry callback reruns the submit path of the current mode.
 */
public class AddLeadActivity extends AppCompatActivity implements InternetConnection {
    Context context = this;
    /**
     * True while the inputs are editable, and only setEnable and setDisble change it. The
     * toolbar's right-hand label reads it to decide whether a tap enters edit mode or validates
     * and saves.
     */
    boolean flag = false;
    AddLeadActivityBinding binding;
    /**
     * The CSV chosen for upload. It is either a File built from a non-content URI's path or a copy
     * in the cache directory, and it is null after a failed copy.
     */
    File file;
    /**
     * Assigned in registerBroadcast and again when the download menu item is tapped. The
     * completion receiver queries it.
     */
    private DownloadManager dm;
    /**
     * Id returned by the most recent enqueue from this screen, and the completion receiver filters
     * its query by this id. It stays 0 until a download is started here.
     */
    private long enqueue;
    /**
     * Created and connected in onCreate, and disconnected in onDestroy if still connected. addLead
     * uses it to send an "addLead" frame after a successful add.
     */
    private WebSocketClient client;
    /**
     * Request code for the system contact picker, matched in onActivityResult.
     */
    public static final int PICK_CONTACT = 10;
    /**
     * Permission request codes. onRequestPermissionsResult uses them to resume the action that
     * asked for the permission.
     */
    int PERMISSIONS_REQUEST_READ_CONTACTS = 200;
    int PERMISSIONS_REQUEST_READ_STORAGE = 500;
    int PERMISSIONS_REQUEST_FETCH_CONTACTS = 100;
    /**
     * Download-complete receiver, registered in registerBroadcast and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;
    /**
     * Display name of the last finished download, used as the notification title.
     */
    String filename = "";
    /**
     * Request code for the CSV document picker, matched in onActivityResult.
     */
    public static final int PICK_CONTACTFROMCSV = 11;
    /**
     * Header map handed to every CSV upload. It holds the stored Authorization value, read once in
     * onCreate.
     */
    Map<String, String> mHeaderPart = new HashMap<>();
    /**
     * Created anew for each upload and hidden in both the success and the error callback.
     */
    LoadingDialog loadingDialog;
    /**
     * Text parts of the CSV upload. Every upload writes the same three keys again, so no value
     * from an earlier upload is left behind.
     */
    Map<String, String> mStringPart = new HashMap<>();
    /**
     * File parts of the upload. It is cleared before the picked CSV is added and again when the
     * server answers, so each request carries one file.
     */
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Field settings keyed by lowercased code. Until the settings request answers, the map is
     * empty, isVisible and isMandatory return false for every key, and isRequestValid accepts any
     * form.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls the superclass first, as every onCreate override has to before touching the
        // window.
        super.onCreate(savedInstanceState);
        // Colors the status bar before the content view is inflated.
        AppConstant.setStatusBarColor(context, getWindow());
        // Inflates the layout through data binding. Every later step reaches its views through
        // this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.add_lead_activity);

        // Must run before setdata, which reads screen titles through DatabaseAdapter.getInstance.
        DatabaseAdapter.init();
        // The two string constants differ, so this condition is false and the else branch sets the
        // plain notes hint. setMandatoryStar makes the same comparison for the starred hint.
        if ("com.getthereferral.safehavensecurity".equals("com.getthereferral.sharesunpower")) {
            binding.notesText.setHint(getResources().getString(R.string.notes_share_sunprower));
        } else {
            binding.notesText.setHint(getResources().getString(R.string.notes));
        }

        // configureActionBar runs first so the buttons are wired, and setTheme runs before
        // setdata. setdata's call to setEnable or setDisble therefore sets the final color of
        // viewLine. getFieldValidation returns before its answer arrives.
        configureActionBar();
        setTheme();
        setdata();
        registerBroadcast();
        getFieldValidation();
        // The header is read once here, so an Authorization value stored later is not seen by
        // uploads from this instance.
        mHeaderPart.put("Authorization", SharedPreferencesManager.getStringValue(context, "Authorization", ""));
        // Initialises the shared Volley queue with the application context. uploadCSV adds its
        // request to this queue.
        VolleySingleton.getInstance().init(getApplicationContext());

        // The overflow button is visible only in add mode, because setdata hides it when viewing
        // an existing lead.
        binding.navigation.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, binding.navigation.imgOption);
                popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.import_contact) {
                            importContacts();
                        } else if (item.getItemId() == R.id.uploading_csv) {
                            importContactsFromCSV();
                        } else if (item.getItemId() == R.id.download_csv) {
                            // Queues a download of the template CSV at WebServices.CSV_PATH and
                            // keeps the returned id so the completion receiver can look up its
                            // status.
                            dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(WebServices.CSV_PATH));
                            enqueue = dm.enqueue(request);
                        }
                        // Returns true for every item, so the popup treats each click as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });

        // Listener that logs connect and disconnect, closes the screen on a matching text frame,
        // and does nothing with binary frames or errors.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.e("TAG", "Connected");
            }

            @Override
            public void onMessage(String message) {
                Log.e("Receive", message);
                // A substring test, so any text frame that contains "addLead" anywhere closes this
                // screen, including JSON of the shape addLead sends.
                if (message.contains("addLead")) {
                    finish();
                }
            }

            @Override
            public void onMessage(byte[] data) {

            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG", "Disconnected");
            }

            @Override
            public void onError(Exception error) {

            }
        }, null);
        // Connects right away, so the socket is usually open by the time a lead is submitted.
        // addLead still checks isConnected before sending.
        client.connect();


    }

    /**
     * Posts a notification that opens the system downloads list when tapped. Every call uses
     * notification id 0, so a new one replaces the previous one, and auto-cancel removes it on
     * tap.
     */
    private void sendNotification(String Title, String Description) {

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT: the pending intent can be sent only once.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        // Uses the device's default notification sound.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher_meldelia)
                        .setContentTitle(Title)
                        .setContentText(Description)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(intent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(0, mBuilder.build());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Wires the back arrow, the submit button and the view-notes button.
     */
    private void configureActionBar() {

        findViewById(com.getthereferral.safehavensecurity.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.submitLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates the fields first and checks connectivity second. The id 1 passed to
                // isConnected is the same one Retry passes in add mode.
                if (isRequestValid() && AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 1)) {
                    addLead();
                }
            }
        });
        binding.viewNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notes button is visible only in view mode, because setdata hides it for a
                // new lead.
                startActivity(new Intent(context, NotesActivity.class));
            }
        });
    }


    /**
     * Picks the mode from AppConstant.ACTION. It sets the title, which buttons show and whether
     * the fields are editable, and attaches the edit/save toggle to the toolbar's right-hand text.
     */
    private void setdata() {
        if (AppConstant.ACTION.equals("ADD_LEAD")) {
            binding.productText.setText(AppConstant.selectProduct.getProduct_name());
            // Reads the title from the local database for this screen key and the stored company
            // code, which defaults to "0000". An empty result or the literal text "null" falls
            // back to the string resource.
            String titleName = DatabaseAdapter.getInstance().getTitleName("left_add_referrals", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!titleName.equals("null") && !titleName.isEmpty()) {
                binding.navigation.textTitle.setText(titleName);
            } else {
                binding.navigation.textTitle.setText(getString(R.string.add_lead));
            }
            binding.submitLeadButton.setVisibility(View.VISIBLE);
            binding.viewNotes.setVisibility(View.GONE);
            binding.navigation.imgOption.setVisibility(View.VISIBLE);
            binding.navigation.textRight.setVisibility(View.GONE);
            // Sets flag to true, so a new lead is editable from the start. The right-hand toggle
            // is hidden in this mode.
            setEnable();
        } else {
            binding.navigation.imgOption.setVisibility(View.GONE);
            // Same title lookup under the view-mode screen key, with the referral-info string as
            // fallback.
            String titleName = DatabaseAdapter.getInstance().getTitleName("scr_title_referral_info", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
            if (!titleName.equals("null") && !titleName.isEmpty()) {
                binding.navigation.textTitle.setText(titleName);
            } else {
                binding.navigation.textTitle.setText(getString(R.string.referral_info));
            }
            binding.navigation.textRight.setVisibility(View.VISIBLE);
            // The first tap on this label enables the fields and relabels it "Save". A second tap,
            // with flag now true, validates and calls editLead.
            binding.navigation.textRight.setText("Edit");
            binding.submitLeadButton.setVisibility(View.GONE);
            binding.viewNotes.setVisibility(View.VISIBLE);
            // Locks the inputs before they are filled with the selected lead's values.
            setDisble();
            binding.fnameText.setText(AppConstant.selectLead.getFirstname());
            binding.lnameText.setText(AppConstant.selectLead.getLastname());
            binding.phoneText.setText(AppConstant.selectLead.getPhone());
            binding.emailText.setText(AppConstant.selectLead.getEmail());
            binding.streetTopText.setText(AppConstant.selectLead.getStreet1());
            binding.streetBottomText.setText(AppConstant.selectLead.getStreet2());
            binding.cityText.setText(AppConstant.selectLead.getCity());
            binding.stateText.setText(AppConstant.selectLead.getState());
            binding.zipText.setText(AppConstant.selectLead.getZip());
            if (AppConstant.selectLead.getTime_to_contact().equals("")) {

            }
            // The stored time is copied even when it is empty. An empty text lets the row's hint
            // show, which setMandatoryStar may later switch to the starred version.
            binding.preferredTime.setText(AppConstant.selectLead.getTime_to_contact());
            binding.productText.setText(AppConstant.selectLead.getProduct_name());
        }
        binding.navigation.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is true only while editing, so this branch saves and the else branch enters
                // edit mode. editLead switches back to read-only only on a success reply.
                if (flag) {
                    if (isRequestValid() && AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 2)) {
                        editLead();
                    }
                } else {
                    setEnable();
                    binding.navigation.textRight.setText("Save");
                }
            }
        });
    }


    /**
     * Sets flag and turns on every input, including the time row and its container. viewLine takes
     * the edit-mode line color derived from the stored text-box color.
     */
    private void setEnable() {
        flag = true;
        binding.fnameText.setEnabled(true);
        binding.lnameText.setEnabled(true);
        binding.phoneText.setEnabled(true);
        binding.emailText.setEnabled(true);
        binding.streetTopText.setEnabled(true);
        binding.streetBottomText.setEnabled(true);
        binding.cityText.setEnabled(true);
        binding.stateText.setEnabled(true);
        binding.zipText.setEnabled(true);
        binding.notesText.setEnabled(true);
        binding.preferredTime.setEnabled(true);
        binding.relPreferredTime.setEnabled(true);
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setEditTextLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));

    }

    /**
     * Mirror of setEnable for read-only mode. It clears flag, disables the same inputs, and colors
     * viewLine through setPreferTimeLineColor instead.
     */
    private void setDisble() {
        flag = false;
        binding.fnameText.setEnabled(false);
        binding.lnameText.setEnabled(false);
        binding.phoneText.setEnabled(false);
        binding.emailText.setEnabled(false);
        binding.streetTopText.setEnabled(false);
        binding.streetBottomText.setEnabled(false);
        binding.cityText.setEnabled(false);
        binding.stateText.setEnabled(false);
        binding.zipText.setEnabled(false);
        binding.notesText.setEnabled(false);
        binding.preferredTime.setEnabled(false);
        binding.relPreferredTime.setEnabled(false);
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setPreferTimeLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));
    }

    @Override
    protected void onResume() {
        // Does nothing beyond the superclass call. All setup happens in onCreate.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the download receiver registered in onCreate, then closes the socket if it
        // is still connected.
        unregisterReceiver(receiver);
        if (client != null && client.isConnected()) {
            client.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order: first name, last name, phone, email, time, street 1, street 2,
     * city, state, zip, notes. The first failure focuses its field, shows one toast and returns
     * false. Visibility is looked up with GetFormRegisterAdvocateFieldCodes keys and requirement
     * with GetFormReferralFieldCodes keys. For example, a visible, required, blank first name
     * stops here even when the email is also invalid.
     */
    private boolean isRequestValid() {
        if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldValidation(binding.fnameText.getText().toString().trim(), GetFormReferralFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(getResources().getString(R.string.firstNameRequired));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldLength(binding.fnameText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(getResources().getString(R.string.addreferralfirstNameLength));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldValidation(binding.lnameText.getText().toString().trim(), GetFormReferralFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(getResources().getString(R.string.lastNameRequired));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldLength(binding.lnameText.getText().toString().trim(), GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(getResources().getString(R.string.addreferrallastNameLength));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) && checkFieldValidation(binding.phoneText.getText().toString().trim(), GetFormReferralFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.phone)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && checkFieldValidation(binding.emailText.getText().toString().trim(), GetFormReferralFieldCodes.EMAIL.getKey())) {
            validationMessage(getResources().getString(R.string.usernameRequired));
            binding.emailText.requestFocus();
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && otherFieldValidationReq(GetFormReferralFieldCodes.EMAIL.getKey()) && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && !otherFieldValidationReq(GetFormReferralFieldCodes.EMAIL.getKey()) && binding.emailText.getText().toString().trim().length() > 0 && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.TIME.getKey()) && checkFieldValidation(binding.preferredTime.getText().toString().trim(), GetFormReferralFieldCodes.TIME.getKey())) {
            binding.preferredTime.requestFocus();
            validationMessage(getResources().getString(R.string.enter_pref_time));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) && checkFieldValidation(binding.streetTopText.getText().toString().trim(), GetFormReferralFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) && checkFieldValidation(binding.streetBottomText.getText().toString().trim(), GetFormReferralFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street2)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey()) && checkFieldValidation(binding.cityText.getText().toString().trim(), GetFormReferralFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.city)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey()) && checkFieldValidation(binding.stateText.getText().toString().trim(), GetFormReferralFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.state)));
            return false;
        } else if (isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) && checkFieldValidation(binding.zipText.getText().toString().trim(), GetFormReferralFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.zip)));
            return false;
        } else if (!isVisible(GetFormRegisterAdvocateFieldCodes.NOTES.getKey()) || !checkFieldValidation(binding.notesText.getText().toString().trim(), GetFormReferralFieldCodes.NOTES.getKey())) {
            return true;
        } else {
            binding.notesText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.notes)));
            return false;
        }
    }

    /**
     * Shows the message as a short toast. Every failing branch of isRequestValid calls this.
     */
    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /*Private methods*/
    private boolean otherFieldValidationReq(String key) {
        // True only when the code has a setting whose value is 1. It decides whether an invalid
        // email is judged as required or as optional.
        return this.hashMapFieldSetting.containsKey(key) && isFieldValidationRequied(this.hashMapFieldSetting.get(key).getValue());
    }

    /**
     * Returns true when the field fails: it has a setting with value 1 and the trimmed text is
     * empty, or for the time row, a placeholder. A field without a setting, or with any other
     * value, never fails, even when blank.
     */
    private boolean checkFieldValidation(String value, String key) {
        if (!this.hashMapFieldSetting.containsKey(key) || !isFieldValidationRequied(this.hashMapFieldSetting.get(key).getValue())) {
            return false;
        }
        // Either placeholder string left in the time row's text counts as no time chosen.
        if (key.equals(GetFormReferralFieldCodes.TIME.getKey()) && (value.equals(getString(R.string.preffered_time)) || value.equals(getString(R.string.preffered_time_star)))) {
            return true;
        }
        // After the time placeholders have been handled, failure means the trimmed text is empty
        // by ValidationManager.isEmptyString.
        return ValidationManager.isEmptyString(value.trim());
    }

    private boolean checkFieldLength(String value, String key) {
        // Also true on failure: the field must be required, and ValidationManager's length check
        // must hold for the value.
        return this.hashMapFieldSetting.containsKey(key) && isFieldValidationRequied(this.hashMapFieldSetting.get(key).getValue()) && ValidationManager.isAddReferralCheckLength(value);
    }

    private boolean isFieldValidationRequied(Integer value) {
        // Only the value 1 marks a field as required. Any other number leaves it optional.
        return value == 1;
    }

    /**
     * Builds the add request from the form text, the stored user and company ids and the id of
     * AppConstant.selectProduct. Values go out as typed, because trimming applies only during
     * validation.
     */
    private void addLead() {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put(AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        hashMap.put(AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        hashMap.put(AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        hashMap.put(AddLeadAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        hashMap.put(AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        hashMap.put(AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        hashMap.put(AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        hashMap.put(AddLeadAPIKeys.PRODUCTID.getKey(), AppConstant.selectProduct.getProduct_id());
        hashMap.put(AddLeadAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        hashMap.put(AddLeadAPIKeys.TIME_TO_CONTACT.getKey(), binding.preferredTime.getText().toString());
        hashMap.put(AddLeadAPIKeys.NOTE.getKey(), binding.notesText.getText().toString());
        // Posts to WebServices.ADD_LEAD. The result callback below runs without checking the
        // reply's success field, unlike editLead.
        new PostApi(hashMap, WebServices.ADD_LEAD, Request.Method.POST, context, new OnResultReceived() {
            public void onResult(String result) {
                // Passes the reply to ResponseParser, then sends a "FINISH_ACTIVITY" broadcast to
                // any receivers registered for that action.
                ResponseParser.createAccountParser(context, result);
                context.sendBroadcast(new Intent("FINISH_ACTIVITY"));
                // When the socket is open, the screen finishes and then sends
                // {"type":"addLead","message":{"message":""}}. The early returns keep the finish
                // at the end of the callback from running a second time.
                if (client != null && client.isConnected()) {
                    finish();
                    JSONObject json = new JSONObject();
                    JSONObject open = new JSONObject();
                    try {
                        open.put("type", "addLead");
                        json.put("message", "");
                        open.put("message", json);
                        Log.e("Main", open.toString());
                        client.send(open.toString());
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                finish();
            }

            // On failure the form stays open with its input and only a toast appears.
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Same fields as addLead plus the lead id, minus the company id. The product id comes from the
     * selected lead, not from AppConstant.selectProduct.
     */
    private void editLead() {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put(AddLeadAPIKeys.LEAD_ID.getKey(), AppConstant.selectLead.getLead_id());
        hashMap.put(AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        hashMap.put(AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        hashMap.put(AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        hashMap.put(AddLeadAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        hashMap.put(AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        hashMap.put(AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        hashMap.put(AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        hashMap.put(AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        hashMap.put(AddLeadAPIKeys.PRODUCTID.getKey(), AppConstant.selectLead.getProduct_id());
        hashMap.put(AddLeadAPIKeys.TIME_TO_CONTACT.getKey(), binding.preferredTime.getText().toString());
        hashMap.put(AddLeadAPIKeys.NOTE.getKey(), binding.notesText.getText().toString());
        new PostApi(hashMap, WebServices.EDIT_LEAD, Request.Method.POST, context, new OnResultReceived() {
            public void onResult(String result) {
                try {
                    // Only a "success" value equal to the string "1" returns the form to read-only
                    // with the label "Edit". Any other reply leaves it editable under "Save" so
                    // the user can try again, and malformed JSON is only logged.
                    if (new JSONObject(result).getString("success").equals("1")) {
                        ResponseParser.createAccountParser(context, result);
                        binding.navigation.textRight.setText("Edit");
                        setDisble();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Opens a time picker preset to the current hour and minute. The false argument selects
     * 12-hour mode.
     */
    public void choosePreferredTime(View view) {
        Calendar rightNow = Calendar.getInstance();
        int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
        int currentMinute = rightNow.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String am_pm = "AM";
                // Converts the 24-hour picker value for display. 13:30 becomes 1 with "PM", 12:00
                // stays 12 with "PM", 0:15 becomes 12 with "AM", and 9:05 stays 9 with "AM".
                if (selectedHour >= 12) {
                    am_pm = "PM";
                }
                if (selectedHour > 12) {
                    selectedHour -= 12;
                } else if (selectedHour == 0) {
                    selectedHour = 12;
                }
                setTimeOnView(selectedHour, selectedMinute, am_pm);
            }
        }, currentHour, currentMinute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Writes the time as hh:mm plus the marker, padding 0 to 9 with a leading zero. For example,
     * hour 1, minute 5 and "PM" give "01:05 PM", and 12 and 30 give "12:30 PM". A negative value
     * is written as given, without padding.
     */
    protected void setTimeOnView(int selectedHour, int selectedMinute, String am_pm) {
        String hour;
        String min;
        TextView time = findViewById(R.id.preferred_time);
        String str = String.valueOf(selectedHour);
        if (selectedHour < 0 || selectedHour > 9) {
            hour = str;
        } else {
            hour = "0" + selectedHour;
        }
        str = String.valueOf(selectedMinute);
        if (selectedMinute < 0 || selectedMinute > 9) {
            min = str;
        } else {
            min = "0" + selectedMinute;
        }
        time.setText(hour + ":" + min + " " + am_pm);
    }

    /* Initial UI apply theme color*/
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigation.imgLogo, binding.navigation.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigation.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgAddLeadMain, binding.addLeadMain);
        AppConstant.seteditTextTintLineColor(context, binding.fnameText);
        AppConstant.seteditTextTintLineColor(context, binding.lnameText);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.productText);
        binding.viewLine.setBackgroundColor(Color.parseColor(AppConstant.setEditTextLineColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));
        // The time row gets a transparent background instead of a tinted line, and viewLine is
        // colored separately.
        binding.preferredTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        AppConstant.seteditTextTintLineColor(context, binding.notesText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);

        AppConstant.setButtonBorderDrawable(context, binding.submitLeadButton);
        AppConstant.setButtonBorderDrawable(context, binding.viewNotes);
        AppConstant.setTexColor(binding.navigation.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigation.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigation.imgBack);
        AppConstant.setTintColor(context, binding.navigation.imgOption);
        AppConstant.setTexColor(binding.submitLeadButton, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.viewNotes, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.notesText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.notesText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.preferredTime, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.productText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.productText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
    }


    /**
     * Runtime permission checks apply only from API 23. Below that, the picker opens directly.
     * When permission has to be requested, onRequestPermissionsResult opens the picker once it is
     * granted.
     */
    private void importContacts() {
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactPickerIntent, PICK_CONTACT);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    PERMISSIONS_REQUEST_READ_CONTACTS);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A grant for the contacts request opens the picker. A denial, or an empty result array,
        // does nothing.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactPickerIntent, PICK_CONTACT);
        }
        // A grant for the storage request opens the CSV picker, with the same fallback toast as
        // importContactsFromCSV when no app can handle the intent.
        if (requestCode == PERMISSIONS_REQUEST_READ_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contactPickerIntent.setType("text/csv");
            try {
                startActivityForResult(contactPickerIntent, PICK_CONTACTFROMCSV);
            } catch (Exception e) {
                Toast.makeText(context, "No app found to select a csv File", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == PERMISSIONS_REQUEST_FETCH_CONTACTS) {
            int fetchContactsResult = grantResults[0];
        }
    }


    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        String name, phoneno = "", emailId = "";
        switch (reqCode) {
            case PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // managedQuery ties this cursor to the activity's lifecycle, which is why it
                    // is not closed here.
                    Cursor cursor = managedQuery(contactData, null, null, null, null);

                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                        // Phone rows are queried only when the contact reports a number. The loop
                        // keeps the last row, so a contact with several numbers yields whichever
                        // one the provider returns last.
                        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor pCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            while (pCursor.moveToNext()) {
                                phoneno = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            pCursor.close();
                        }

                        // Emails are queried for every picked contact, and the loop again keeps
                        // the last address.
                        Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID
                                + " = ?", new String[]{id}, null);
                        while (emails.moveToNext()) {
                            emailId = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emails.close();

                        // A missing phone or email stays an empty string, and setContactsData then
                        // leaves that field unchanged.
                        setContactsData(name, phoneno, emailId);
                    }
                }
                break;
            case PICK_CONTACTFROMCSV:
                if (resultCode == Activity.RESULT_OK) {
                    Uri csvUri = data.getData();
                    // The extension test runs on the display name as a substring check in
                    // all-lowercase or all-uppercase only. For example, "list.csv" passes and
                    // "list.Csv" is rejected.
                    String path = getFileName(csvUri);
                    if (path.contains(".csv") || path.contains(".CSV")) {
                        // For non-content URIs, such as file URIs, the path is used directly.
                        file = new File(csvUri.getPath());
                        // A picker's content URI is no file path: its bytes are copied into the
                        // cache under the file's name.
                        if (csvUri.getScheme().equals("content")) {
                            file = new File(getCacheDir(), new File(path).getName());
                            try {
                                InputStream in = getContentResolver().openInputStream(csvUri);
                                OutputStream out = new FileOutputStream(file);
                                // AppConstant.copyStream copies the picked document into the cache
                                // file, and both streams are closed afterwards.
                                AppConstant.copyStream(in, out);
                                in.close();
                                out.close();
                            } catch (IOException e) {
                                // A failed copy clears file, so the upload below is skipped and
                                // the exception message is shown instead.
                                file = null;
                                Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                            }
                        }
                        if (file != null) {
                            // Clearing first means the request carries only the newly picked file.
                            fileList.clear();
                            fileList.add(file);
                            uploadCSV();
                        }
                    } else {
                        Toast.makeText(this, "Please select csv File", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /*******
     * method to set result of contacts
     *****/

    private void setContactsData(String cname, String cphoneno, String cemailId) {
        if (cname != null && cphoneno != null && cemailId != null) {
            if (!cname.equalsIgnoreCase("")) {
                EditText fname = findViewById(R.id.fname_text);
                EditText lname = findViewById(R.id.lname_text);
                boolean isSpace = checkForSpace(cname);
                if (isSpace) {
                    String firstName = cname.substring(0, cname.indexOf(' '));
                    String lastName = cname.substring(cname.indexOf(' ') + 1);
                    fname.setText(firstName);
                    lname.setText(lastName);
                } else {
                    fname.setText(cname);
                }
            }
            if (!cphoneno.equalsIgnoreCase("")) {
                EditText phone = findViewById(R.id.phone_text);
                phone.setText(cphoneno);
            }

            if (!cemailId.equalsIgnoreCase("")) {
                EditText email = findViewById(R.id.email_text);
                email.setText(cemailId);
            }
        }
    }

    /*******
     * method to check whether a string contains any whitespace.
     *****/


    private boolean checkForSpace(String str) {
        // Scans each character with Character.isWhitespace. Null input, or text without
        // whitespace, returns false.
        if (str != null) {
            for (int i = 0; i < str.length(); i++)
                if (Character.isWhitespace(str.charAt(i))) return true;
        }
        return false;
    }

    @Override
    public void Retry(int id) {
        if (AppConstant.ACTION.equals("ADD_LEAD")) {
            if (isRequestValid() && AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 1)) {
                addLead();
            }
        } else {
            if (isRequestValid() && AppConstant.isConnected(context, AddLeadActivity.this, binding.addLeadMain, 2)) {
                editLead();
            }
        }
    }

    /**
     * Listens for download-complete broadcasts and raises a notification when the download stored
     * in enqueue finished successfully.
     */
    public void registerBroadcast() {
        // A download started from another form can end while this one is open.
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    // The query is filtered by enqueue, the id this screen stored when it started
                    // a download.
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    // Only a successful status posts a notification. A failed download, or an id
                    // the manager no longer knows, produces nothing.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            // The notification title is taken from the downloaded file's local URI
                            // through getFileName.
                            filename = getFileName(Uri.parse(uriString));
                            sendNotification(filename, "Download complete");
                        }
                    }
                    c.close();
                }
            }
        };
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * A content URI is resolved to its DISPLAY_NAME column. Otherwise, or when that yields
     * nothing, the last path segment is used: "/a/b/leads.csv" becomes "leads.csv", and a path
     * with no slash is returned whole.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Checks storage permission from API 23 and opens a picker for "text/csv" documents. If the
     * permission has to be requested, onRequestPermissionsResult opens the picker after a grant.
     */
    public void importContactsFromCSV() {

        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contactPickerIntent.setType("text/csv");
            try {
                // Catches the case where no installed app can handle the picker intent and shows a
                // toast instead.
                startActivityForResult(contactPickerIntent, PICK_CONTACTFROMCSV);
            } catch (Exception e) {
                Toast.makeText(context, "No app found to select a csv File", Toast.LENGTH_LONG).show();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_STORAGE);
        }
    }

    /**
     * Sends a multipart POST to WebServices.IMPORTCSV. It carries the files in fileList under the
     * CSVFILE key, the user, product and company text parts, and the Authorization header from
     * mHeaderPart.
     */
    public void uploadCSV() {
        loadingDialog = new LoadingDialog(context, "", false);
        mStringPart.put(UploadCsvAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        mStringPart.put(UploadCsvAPIKeys.PRODUCT_ID.getKey(), AppConstant.selectProduct.getProduct_id());
        mStringPart.put(UploadCsvAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        CustomMultipartRequest customMultipartRequest = new CustomMultipartRequest(Request.Method.POST, context, WebServices.IMPORTCSV, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // Hides the dialog and clears the file list before parsing. The reply is expected
                // as {"result":{"message":...,"detail":...}}.
                loadingDialog.hide();
                fileList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(new String(response.data));
                    JSONObject resultObj = jsonObject.getJSONObject("result");
                    // optString returns an empty string for a missing key, so the two toasts still
                    // show, one short and one long. A reply without "result" falls into the catch
                    // and shows the generic error.
                    Toast.makeText(context, resultObj.optString("message"), Toast.LENGTH_SHORT).show();
                    Toast.makeText(context, resultObj.optString("detail"),Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the dialog when one exists, then logs the Volley message and shows the
                // generic error.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                Log.e("onErrorResponse", String.valueOf(error.getMessage()));
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        }, fileList, mStringPart, mHeaderPart, UploadCsvAPIKeys.CSVFILE.getKey());

        // 300000 ms is a five-minute timeout per attempt, combined with Volley's default retry
        // count and backoff multiplier.
        customMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance().addToRequestQueue(customMultipartRequest);

    }

    /* get field validation from api */
    private void getFieldValidation() {
        String companyId = SharedPreferencesManager.getStringValue(context, DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        new GetFieldValidationApi(companyId + "/" + AppConstant.TWO, context, new OnResultReceived() {
            public void onResult(String result) {
                // Gson maps the reply onto FieldSettingsModel. The loop then reads its
                // mandatory-field list by index.
                FieldSettingsModel fieldSettingsModel = new Gson().fromJson(result, FieldSettingsModel.class);
                for (int i = 0; i < fieldSettingsModel.getMandatoryFieldSettings().size(); i++) {
                    hashMapFieldSetting.put(fieldSettingsModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), fieldSettingsModel.getMandatoryFieldSettings().get(i));
                }
                setMandatoryStar();
            }

            @Override
            public void onFailed(String msg) {

            }


        });

    }

    /**
     * Each row whose setting is visible is shown, and if the setting also has value 1, its hint
     * switches to the starred string. This method never hides a row, so rows keep their layout
     * visibility when no setting says visible.
     */
    private void setMandatoryStar() {
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.relFnameText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
                binding.fnameText.setHint(getResources().getString(R.string.first_name_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.relLnameText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
                binding.lnameText.setHint(getResources().getString(R.string.last_name_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.relEmailText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                binding.emailText.setHint(getResources().getString(R.string.email_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.TIME.getKey())) {
            binding.relPreferredTime.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.TIME.getKey())) {
                // The starred placeholder is the hint, so a lead's stored time is kept.
                binding.preferredTime.setHint(getResources().getString(R.string.preffered_time_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.relPhoneText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
                binding.phoneText.setHint(getResources().getString(R.string.phone_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.relStreetTopText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
                binding.streetTopText.setHint(getResources().getString(R.string.street_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.relStreetBottomText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
                binding.streetBottomText.setHint(getResources().getString(R.string.street2_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.relCityText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
                binding.cityText.setHint(getResources().getString(R.string.city_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.relStateText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
                binding.stateText.setHint(getResources().getString(R.string.state_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.relZipText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
                binding.zipText.setHint(getResources().getString(R.string.zip_star));
            }
        }
        if (this.isVisible(GetFormRegisterAdvocateFieldCodes.NOTES.getKey())) {
            binding.relNotesText.setVisibility(View.VISIBLE);
            if (this.isMandatory(GetFormRegisterAdvocateFieldCodes.NOTES.getKey())) {
                // The same comparison of two different constants as in onCreate, so the starred
                // notes hint comes from notes_star.
                if ("com.getthereferral.safehavensecurity".equals("com.getthereferral.sharesunpower")) {
                    binding.notesText.setHint(getResources().getString(R.string.notes_star_share_sunprower));
                } else {
                    binding.notesText.setHint(getResources().getString(R.string.notes_star));
                }
            }
        }
    }

    /**
     * True only when the code has a setting and its value equals the Integer 1. A code with no
     * setting is treated as optional.
     */
    private boolean isMandatory(String key) {
        if (this.hashMapFieldSetting.containsKey(key)) {
            if (this.hashMapFieldSetting.get(key).getValue().equals(1)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True only when the code has a setting and its isVisible value equals 1. Every lookup before
     * the settings arrive returns false.
     */
    private boolean isVisible(String key) {
        if (this.hashMapFieldSetting.containsKey(key)) {
            if (this.hashMapFieldSetting.get(key).getIsVisible().equals(1)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
