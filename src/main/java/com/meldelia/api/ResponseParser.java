/*
 * Turns the API's reply bodies into app state. User and setting values go into string prefs
 * through storeValues, and the shared AppConstant lists are refilled from arrays. Several parsers
 * also toast the server's message. Each list parser clears its list before filling it, and JSON
 * errors are only printed. A reply that fails to parse therefore leaves its list empty or partly
 * filled. loginParser also sets the cached user id and opens the main screen in a fresh task.
 */
package com.meldelia.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.meldelia.activity.MainActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.Product;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the replies of the app's API. Every reply is the envelope
 * {"success":"1","message":"...","result":...}; each parser below names the "result" it reads.
 */
public class ResponseParser {

    /**
     * Login / create account. result: the user, every value stored as a pref under its key:
     * {"user_id":"42","firstname":"","lastname":"","email":"","phone":"","street1":"","street2":"",
     * "city":"","state":"","zip":"","role_id":"","company_id":"","Authorization":"","provider":"",
     * "logo":"<profile image URL>","refer_your_code":"","xtrm_pat_user_id":""}.
     * Then the main screen opens as the only screen.
     */
    public static void loginParser(Context mContext, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject throws when "result" is missing or not an object. Then nothing is
            // stored, no message is shown and the main screen is not opened.
            storeValues(mContext, jsonObject.getJSONObject(AppConstant.SERVERRESULT));
            // Read back from the pref storeValues just wrote, so the in-memory id matches the
            // stored one. It is "" when the reply had no such key.
            AppConstant.USER_ID_VALUE = SharedPreferencesManager.getStringValue(mContext, AppConstant.USER_ID, "");
            showMessage(mContext, jsonObject.optString(AppConstant.SERVER_MESSAGE));
            Intent intent = new Intent(mContext, MainActivity.class);
            // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back cannot return to
            // the sign-in screens. NEW_TASK also lets a non-activity Context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Edit profile. result: the user's stored values that changed (keys as in loginParser).
     */
    public static void UpdateProfileParser(Context mContext, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only the keys present in the reply are overwritten; every other stored user value
            // keeps its old content.
            storeValues(mContext, jsonObject.getJSONObject(AppConstant.SERVERRESULT));
            showMessage(mContext, jsonObject.optString(AppConstant.SERVER_MESSAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgot / reset password: only "message" is read.
     */
    public static void forgotPasswordParser(Context mContext, String response) {
        showServerMessage(mContext, response);
    }

    /**
     * Change password: only "message" is read.
     */
    public static void changePasswordParser(Context mContext, String response) {
        showServerMessage(mContext, response);
    }

    /**
     * Add / edit referral: only "message" is read.
     */
    public static void createAccountParser(Context mContext, String response) {
        showServerMessage(mContext, response);
    }

    /**
     * Products of the company into AppConstant.productList.
     * result: [{"product_id":"11","product_name":"Solar Panel"}]
     */
    public static void productParser(Context mContext, String response) {
        // Cleared first. A bad entry stops the loop, so only the products before it remain.
        AppConstant.productList.clear();
        try {
            JSONArray result = new JSONObject(response).getJSONArray(AppConstant.SERVERRESULT);
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.getJSONObject(i);
                Product product = new Product();
                // getString throws on a missing key, unlike the optString reads for leads and
                // notes, so one incomplete product ends the parse.
                product.setProduct_id(object.getString("product_id"));
                product.setProduct_name(object.getString("product_name"));
                AppConstant.productList.add(product);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bonus amounts, stored as prefs. result:
     * {"amountToBePaid":"12.50","totalPaidAmount":"7.25","soldTotal":"2","verifiedTotal":"3","referenceRefink":""}
     */
    public static void getBonusParser(Context mContext, String response) {
        try {
            // Each amount is stored as the text it arrived as: "amountToBePaid":"12.50" becomes
            // the pref "amountToBePaid" = "12.50".
            storeValues(mContext, new JSONObject(response).getJSONObject(AppConstant.SERVERRESULT));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The user's referrals by state into AppConstant.unverifiedList, verifiedList, soleList and
     * closedList; the "extra_pay" array is kept as text in the pref "bonus_referral". result:
     * {"unverified":[lead],"verified":[lead],"sold":[lead],"closed":[lead],"extra_pay":[...]}, lead =
     * {"lead_id","firstname","lastname","phone","email","street1","street2","city","state","zip",
     * "time_to_contact","product_id","product_name","status","added_on"}
     */
    public static void leadHistoryParser(Context mContext, String response) {
        // All four lists are cleared together, so a refresh never mixes leads from an older reply
        // with the new one.
        AppConstant.unverifiedList.clear();
        AppConstant.verifiedList.clear();
        AppConstant.soleList.clear();
        AppConstant.closedList.clear();
        try {
            JSONObject result = new JSONObject(response).getJSONObject(AppConstant.SERVERRESULT);
            // optJSONArray gives null for a missing state, which addLeads treats as no leads.
            addLeads(result.optJSONArray("unverified"), AppConstant.unverifiedList);
            addLeads(result.optJSONArray("verified"), AppConstant.verifiedList);
            addLeads(result.optJSONArray("sold"), AppConstant.soleList);
            addLeads(result.optJSONArray("closed"), AppConstant.closedList);
            JSONArray extraPay = result.optJSONArray("extra_pay");
            // Kept as JSON text. A missing array is stored as "[]", so readers always find
            // parseable text.
            SharedPreferencesManager.setStringValue(mContext, AppConstant.DataCacheKey.BONUS_REFERRAL.getCacheKey(),
                    extraPay == null ? "[]" : extraPay.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is read with optString, so a missing key becomes "" instead of ending the parse.
     * Only an entry that is not an object throws, which stops the caller's whole parse.
     */
    private static void addLeads(JSONArray leads, ArrayList<Lead_model> list) throws JSONException {
        if (leads == null) {
            return;
        }
        for (int i = 0; i < leads.length(); i++) {
            JSONObject object = leads.getJSONObject(i);
            Lead_model lead = new Lead_model();
            lead.setLead_id(object.optString("lead_id"));
            lead.setFirstname(object.optString("firstname"));
            lead.setLastname(object.optString("lastname"));
            lead.setPhone(object.optString("phone"));
            lead.setEmail(object.optString("email"));
            lead.setStreet1(object.optString("street1"));
            lead.setStreet2(object.optString("street2"));
            lead.setCity(object.optString("city"));
            lead.setState(object.optString("state"));
            lead.setZip(object.optString("zip"));
            lead.setTime_to_contact(object.optString("time_to_contact"));
            lead.setProduct_id(object.optString("product_id"));
            lead.setProduct_name(object.optString("product_name"));
            lead.setStatus(object.optString("status"));
            lead.setAdded_on(object.optString("added_on"));
            list.add(lead);
        }
    }

    /**
     * Notes of a referral into AppConstant.noteshList.
     * result: [{"id":"1","title":"","message":"Called","name":"Admin","date":"2019-05-01 10:00:00"}]
     */
    public static void getNotesParser(Context mContext, String response) {
        // Emptied before parsing; on a JSON error it keeps only the notes added before the
        // failure.
        AppConstant.noteshList.clear();
        try {
            JSONArray result = new JSONObject(response).getJSONArray(AppConstant.SERVERRESULT);
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.getJSONObject(i);
                NotificationModel note = new NotificationModel();
                // Missing keys become "" here rather than throwing.
                note.setId(object.optString("id"));
                note.setTitle(object.optString("title"));
                note.setMessage(object.optString("message"));
                note.setName(object.optString("name"));
                note.setDate(object.optString("date"));
                AppConstant.noteshList.add(note);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showMessage(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private static void showServerMessage(Context mContext, String response) {
        // Shared by the message-only parsers. A body that is not JSON shows no toast at all, while
        // a missing "message" shows an empty one.
        try {
            showMessage(mContext, new JSONObject(response).optString(AppConstant.SERVER_MESSAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores each plain value of object as a string pref under its key (null as "").
     */
    static void storeValues(Context mContext, JSONObject object) {
        // Each value stored as text: {"user_id":42,"active":true,"logo":null,"links":[...]} gives
        // user_id "42", active "true" and logo "", and skips links. Nested objects and arrays are
        // never stored, so callers read those themselves.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            // Checked before the general branch; otherwise String.valueOf would store the text
            // "null".
            if (value == JSONObject.NULL) {
                SharedPreferencesManager.setStringValue(mContext, key, "");
            } else if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                SharedPreferencesManager.setStringValue(mContext, key, String.valueOf(value));
            }
        }
    }
}
