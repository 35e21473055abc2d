/*
 * Holds every endpoint URL as a static string, rebuilt from stored prefs by load. Three stored
 * bases feed three groups: the main API, the chat API and the wallet API. Each endpoint is its
 * base with a fixed path appended, and some need a code, an id or a query appended by the caller.
 * The fields are null until load first runs. load must run again whenever the base prefs change,
 * as FirebaseSettingApi does after storing settings.
 */
package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

/**
 * Every URL the app calls. The bases come from the settings stored as prefs (FirebaseSettingApi);
 * load(Context) recomputes all of them after the settings change.
 */
public class WebServices {
    /**
     * Static and mutable, shared by every caller; the values change only when load runs.
     */
    public static String BASE_PATH;
    public static String CHAT_BASE_PATH;
    public static String XTRM_BASE_PATH;

    /**
     * Copied straight from prefs rather than built from a base.
     */
    public static String CSV_PATH;
    public static String WEBSOCKET_URL;
    public static String PRIVACY_POLICY;
    public static String XTRM_SIGNUP;

    /**
     * Built from BASE_PATH. Those ending in "/" expect the caller to append a code or id.
     */
    public static String GET_APP_DESIGN;
    public static String GET_FIELD_SETTINGS;
    public static String LOGIN;
    public static String GET_SALES_REP;
    public static String CREATE_ACCOUNT;
    public static String FORGOT_PASSWORD;
    public static String RESET_PASSWORD;
    public static String CHANGE_PASSWORD;
    public static String EDIT_PROFILE;
    public static String LOGOUT;
    public static String GET_NOTIFICATIONS;
    public static String GET_BONUS;
    public static String GET_CHART_DATA;
    public static String PRODUCT_LIST;
    public static String ADD_LEAD;
    public static String EDIT_LEAD;
    public static String IMPORTCSV;
    public static String LEAD_HISTORY;
    public static String NOTES;
    public static String SHARING_PERMISSION;
    public static String GET_AFFILIATE_TIER;
    public static String GET_AFFILIATE_USER;

    /**
     * Built from CHAT_BASE_PATH; each ends in "?", so the caller's query follows directly.
     */
    public static String GET_GROUP;
    public static String CREATE_GROUP;
    public static String GET_USER;
    public static String ADD_USER_GROUP;

    /**
     * Built from XTRM_BASE_PATH. The paths have no leading "/", so the stored base must end with
     * one.
     */
    public static String XTRM_AUTH;
    public static String XTRM_GET_USER_WALLET_BALANCE;
    public static String XTRM_GET_USER_WALLET_TRANSACTIONS;
    public static String XTRM_GETUSERPAYMENTMETHODS;
    public static String XTRM_GETLINKEDBANKACCOUNTS;
    public static String XTRM_SEARCH_BANK;
    public static String XTRM_GET_BANK_WITHDRAW_TYPE;
    public static String XTRM_GET_BANK_DYNAMIC_VALIDATION;
    public static String XTRM_CREATE_BANK_BENEFICIARY;
    public static String XTRM_GET_DIGITAL_GIFT_CARD;
    public static String XTRM_USERGIFTWITHDRAWFUND;
    public static String XTRM_USERWITHDRAWFUND;

    public static void load(Context context) {
        // The default is "", so with no stored settings every URL below is only its relative path;
        // LOGIN becomes "login".
        String base = SharedPreferencesManager.getStringValue(context, AppConstant.BASE_PATH_KEY, "");
        String chat = SharedPreferencesManager.getStringValue(context, AppConstant.CHAT_BASEPATH, "");
        String xtrm = SharedPreferencesManager.getStringValue(context, AppConstant.XTRM_BASEPATH_KEY, "");
        BASE_PATH = base;
        CHAT_BASE_PATH = chat;
        XTRM_BASE_PATH = xtrm;

        CSV_PATH = SharedPreferencesManager.getStringValue(context, AppConstant.CSV_PATH_KEY, "");
        WEBSOCKET_URL = SharedPreferencesManager.getStringValue(context, AppConstant.WEBSOCKET_URL_KEY, "");
        PRIVACY_POLICY = SharedPreferencesManager.getStringValue(context, AppConstant.PRIVACY_POLICY_KEY, "");
        XTRM_SIGNUP = SharedPreferencesManager.getStringValue(context, AppConstant.XTRM_SIGNUP_KEY, "");

        GET_APP_DESIGN = base + "getAppDesign/";          // + company code
        GET_FIELD_SETTINGS = base + "getFieldSettings/";  // + company code + "/" + form
        LOGIN = base + "login";
        GET_SALES_REP = base + "getSalesRep/";            // + company code
        CREATE_ACCOUNT = base + "createAccount";
        FORGOT_PASSWORD = base + "forgotPassword";
        RESET_PASSWORD = base + "resetPassword";
        CHANGE_PASSWORD = base + "changePassword";
        EDIT_PROFILE = base + "editProfile";
        LOGOUT = base + "logout";
        GET_NOTIFICATIONS = base + "getNotifications";
        GET_BONUS = base + "getBonus";
        GET_CHART_DATA = base + "getChartData";
        PRODUCT_LIST = base + "getProducts";              // + "/" + company id
        ADD_LEAD = base + "addLead";
        EDIT_LEAD = base + "editLead";
        IMPORTCSV = base + "importCsv";
        LEAD_HISTORY = base + "leadHistory";
        NOTES = base + "getNotes";
        SHARING_PERMISSION = base + "sharingPermission";
        GET_AFFILIATE_TIER = base + "getAffiliateTier/";  // + user id
        GET_AFFILIATE_USER = base + "getAffiliateUser";

        // the chat callers append query strings that begin with "&"
        GET_GROUP = chat + "getGroups?";
        CREATE_GROUP = chat + "createGroup?";
        // GetUserApi appends a query such as "&user_id=9&role_id=2&conv_id=5", giving chat +
        // "getUsers?&user_id=9&role_id=2&conv_id=5".
        GET_USER = chat + "getUsers?";
        ADD_USER_GROUP = chat + "addUserGroup?";

        // Every wallet path apart from this token one sits under "API/v4/". A different API
        // version would mean editing each of those lines.
        XTRM_AUTH = xtrm + "oAuth/token";
        XTRM_GET_USER_WALLET_BALANCE = xtrm + "API/v4/Wallet/GetUserWalletBalance";
        XTRM_GET_USER_WALLET_TRANSACTIONS = xtrm + "API/v4/Wallet/GetUserWalletTransactions";
        XTRM_GETUSERPAYMENTMETHODS = xtrm + "API/v4/Payment/GetUserPaymentMethods";
        XTRM_GETLINKEDBANKACCOUNTS = xtrm + "API/v4/Bank/GetLinkedBankAccounts";
        XTRM_SEARCH_BANK = xtrm + "API/v4/Bank/SearchBanks";
        XTRM_GET_BANK_WITHDRAW_TYPE = xtrm + "API/v4/Bank/GetBankWithdrawTypes";
        XTRM_GET_BANK_DYNAMIC_VALIDATION = xtrm + "API/v4/Bank/GetBankDynamicValidationRules";
        XTRM_CREATE_BANK_BENEFICIARY = xtrm + "API/v4/Bank/CreateBankBeneficiary";
        XTRM_GET_DIGITAL_GIFT_CARD = xtrm + "API/v4/GiftCard/GetGiftCards";
        XTRM_USERGIFTWITHDRAWFUND = xtrm + "API/v4/Fund/UserGiftWithdrawFund";
        XTRM_USERWITHDRAWFUND = xtrm + "API/v4/Fund/UserWithdrawFund";
    }
}
