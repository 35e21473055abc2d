/*
 * Holds app-wide preference and request key strings, in-memory lists and selections that screens
 * share, and static helpers that style views with a company's stored design colours. The styling
 * helpers read hex colour strings from SharedPreferencesManager through the DesignAPIKeys or
 * GetDesignAPIKeys enums. They add a leading '#' when it is missing, sometimes put an alpha byte
 * in front, and pass the result to Color.parseColor before using it as a background, text colour,
 * filter, tint or status-bar colour. The public static lists act as process-wide state:
 * productList decides whether the add-referral button fetches products and which activity
 * skipProductSelectScreen opens. Each nested enum maps its constants to literal key strings, which
 * getKey or getCacheKey return.
 */
package com.meldelia.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.model.CardItems;
import com.meldelia.model.ChatModel;
import com.meldelia.model.Group;
import com.meldelia.model.Lead_model;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.PaymentMethod;
import com.meldelia.model.Product;
import com.meldelia.model.SalesRep;
import com.meldelia.model.ThemeModel;
import com.meldelia.model.User;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Every member is static, so each mutable field below exists once per process, and a value written
 * by one screen is what every other screen reads next.
 */
public class AppConstant {

    public static final String CHAT_BASEPATH = "chatbasepath_url";
    public static final String BASE_PATH_KEY = "basepath";
    public static final String CSV_PATH_KEY = "csv_path";
    public static final String XTRM_BASEPATH_KEY = "xtrm_basepath";
    public static final String BASE_PATH = "BasePath";
    public static final String MOBILE_APP = "mobilepath";
    public static final String WEBSOCKET_URL_KEY = "websocket_url";
    public static final String PRIVACY_POLICY_KEY = "privacy_policy";
    public static final String FIREBASE_SETTING = "firebase_setting";
    public static final String CHAT_ACTIVE = "chat_active";

    public static final String FIRST_NAME = "firstname";
    public static final String LAST_NAME = "lastname";
    public static final String NAME_IN_APP = "name_in_app";
    public static final String COMPANY_ADDRESS = "address_company";
    public static final String COMPANY_CONTACT_NO = "phone_company";
    public static final String COMPANY_EMAIL_ID = "email_company";
    public static final String SPN_ACC_NO = "spn_acc_no";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TOKEN_TYPE = "token_type";
    /**
     * Its value matches the standard HTTP Authorization header name.
     */
    public static final String AUTHORIZATION_KEY = "Authorization";


    /**
     * Used as a whole-string match, this accepts digits with an optional fractional part: "12" and
     * "3.50" match, while ".5", "1." and "-2" do not, because a dot needs digits on both sides and
     * no sign is allowed.
     */
    public static final String REGEX_FOR_CHECK_NUMBER = "\\d+(?:\\.\\d+)?";

    // applink
    public static final String GOOGLE_PLAY_LINK = "google_play_link";
    /**
     * These key constants hold names rather than links.
     */
    public static final String APPLE_APP_LINK = "apple_app_link";


    //DataCache Key
    public static final String LAST_CACHED_DATE = "last_cached_data";

    /**
     * Holds the most recent Snackbar built by showSnackBarMessage, so that Snackbar's Retry
     * listener can dismiss it. A later call replaces the reference, so an older Snackbar's Retry
     * button dismisses the newest one instead.
     */
    private static Snackbar snackbar;

    /**
     * The type Device
     **/
    public static final String DEVICE_TYPE = "Android";

    /**
     * The constant CSS Color.
     **/
    public static final String WHITE_COLOR = "#FFFFFF";
    /**
     * CSS-style six-digit hex strings in the same form Color.parseColor accepts.
     */
    public static final String BLACK_COLOR = "#000000";


    public static final String APP_CODE = "NGT176";

    /**
     * These lists start empty and are shared by every screen; addReferralFromAllScreen and
     * skipProductSelectScreen read productList to decide whether to fetch products and which
     * activity to open.
     */
    public static List<SalesRep> salesRepList = new ArrayList<>();
    public static List<Product> productList = new ArrayList<>();
    public static ArrayList<NotificationModel> noteshList = new ArrayList<>();
    public static ArrayList<NotificationModel> notificationModelList = new ArrayList<>();
    public static ArrayList<Lead_model> unverifiedList = new ArrayList<>();
    public static ArrayList<Lead_model> verifiedList = new ArrayList<>();
    public static ArrayList<Lead_model> soleList = new ArrayList<>();
    public static ArrayList<Lead_model> closedList = new ArrayList<>();
    /**
     * Current selections start null; skipProductSelectScreen assigns selectProduct when
     * productList holds exactly one entry.
     */
    public static Lead_model selectLead;
    public static Product selectProduct;
    public static SalesRep SelectSalesRep;
    public static ArrayList<PaymentMethod> paymentMethod = new ArrayList<>();
    /**
     * Created when the class loads, so it is not null on first read, unlike the selection fields
     * above.
     */
    public static ThemeModel themeModel = new ThemeModel();


    public static final String REFERENCEREFINK = "referenceRefink";
    public static final String SOLD_TOTAL = "soldTotal";
    public static final String VERIFIED_TOTAL = "verifiedTotal";
    public static final String TOTALPAIDAMOUNT = "totalPaidAmount";
    public static final String AMOUNTTOBEPAID = "amountToBePaid";

    /**
     * These card detail strings have no initial value and read as null until something assigns
     * them.
     */
    public static String MinValue;
    public static String MaxValue;
    public static String FaceValue;
    public static String BrandName;
    public static String RewardName;
    public static String CardStatus;
    public static String DisclaimerView;
    public static String TermsView;
    public static String DescriptionView;
    public static String ShortDesciptionView;
    public static String ValueTypes;
    public static String CurrencyCode;

    public static String CardImage;
    public static String Sku;
    public static String PaymentId;
    public static String isGiftCard;
    public static String isAdminHide;
    /**
     * These payment type strings are not final, so any assignment changes the value for every
     * later reader in the process.
     */
    public static String DEBITCARD = "debitCard";
    public static String PAYPALENABLE = "paypal";
    public static String BANKTRANFSER = "bankTranser";
    public static String GIFTCARD = "giftCard";



    /*Refer code*/
    public static String refer_code = "";

    /**
     * Add lead or edit lead action
     **/
    public static String ACTION = "";
    /**
     * ACTION starts empty; skipProductSelectScreen sets it to ADD_LEAD just before opening
     * AddLeadActivity, and EDIT_LEAD and SIMPLE are the other action strings declared here.
     */
    public static final String SIMPLE = "SIMPLE";
    /**
     * Add lead or edit lead
     **/
    public static final String ADD_LEAD = "ADD_LEAD";
    public static final String EDIT_LEAD = "EDIT_LEAD";


    /**
     * show alert in dialog
     **/
    public static int ONE = 1;
    /**
     * ONE, TWO and THREE equal the dialogType cases in getAlertDialog's switch: 1 for a neutral
     * button only, 2 for positive and negative, 3 for all three. They are not final, so
     * reassigning one would no longer match the literal cases in that switch.
     */
    public static int TWO = 2;
    public static int THREE = 3;

    /**
     * login_type
     **/
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String MLM = "mlm";
    /**
     * isMLMEnable compares the stored flag with "1" and uses "0" as its default, the same pair of
     * strings these constants hold.
     */
    public static final String DEFAULT_ONE = "1";
    public static final String DEFAULT_ZERO = "0";


    /**
     * These session values start as empty strings and are process-wide, so they keep the last
     * assigned value until the process ends.
     */
    public static String username = "";
    public static String select_userid = "";
    public static String conversion_id = "";
    public static String ENDDATE = "";
    public static String STARTDATE = "";

    public static String ENDAPIDATE = "";
    public static String STARTAPIDATE = "";
    public static String USER_ID_VALUE = "";
    /**
     * A string holding "true", not a boolean, so readers must compare the text.
     */
    public static String defaultLoad = "true";


    /**
     * A standard charset name in the form java.net.URLEncoder and String.getBytes accept.
     */
    public static String encodeType = "UTF-8";

    public static String APP_LOGO = "app_logo";
    public static String APP_SPALSH_LOGO = "app_spalsh_logo";
    public static String history_select_tab = "0";
    public static String SPLASH_BACKGROUND_IMAGE = "app_splash_background_image";
    public static String APP_BACKGROUND_IMAGE = "app_background_image";

    public static String BANNER_IMAGE = "banner_image";
    public static String APP_WORKS = "app_works";

    /**
     * Chat state shared across screens; the lists start empty and client stays null until it is
     * assigned.
     */
    public static ArrayList<Group> groupList = new ArrayList<>();
    public static ArrayList<Group> inboxList = new ArrayList<>();
    public static ArrayList<User> userList = new ArrayList<>();
    public static ArrayList<ChatModel> chatList = new ArrayList<>();
    public static WebSocketClient client;

    public static final String PRIVATE_CHAT = "private";
    public static final String GROUP_CHAT = "group";

    /**
     * Key names whose values are plain field identifiers; EMAIL_KEY and EMAIL hold the same string
     * "email".
     */
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_SECRET = "client_secret";
    public static final String PASSWORD_KEY = "password";
    public static final String EMAIL_KEY = "email";
    public static final String EMAIL = "email";
    public static final String CITY = "city";
    /*Xtrm Password grant type for getting access token for wallet*/
    public static final String XTRM_GRANT_TYPE_PASSWORD = "password";
    public static final String XTRM_SIGNUP_KEY = "xtrm_signup";

    public static String NAME = "_beni_name";
    public static String BANK_NAME = "_bank_name";
    public static String ACCOUNT_NUMBER = "_acc_number";
    public static String PAYMENT_METHOD = "_payment_method";
    public static String PAYMENT_METHOD_ID = "_payment_method_id";
    public static String BENI_ID = "_beni_id";
    public static final String TITLE = "title";
    public static String WALLET_AMOUNT = "";
    public static String WALLET_LOGIN = "";
    public static String WALLET_TRANSCATION_TOKEN = "wallet_access_token";
    public static final String LOGIN_SESSION = "login_session";
    public static String LOGIN_TYPE = "";

    public static final String ROLE_ID = "role_id";
    public static final long SPLASH_SCREEN_DELAY = 5000;

    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE = "icon";

    /**
     * Fully qualified class names that share one package prefix and differ only in their final
     * suffix; they are not final, so they can be reassigned at run time.
     */
    public static String DEFAULT_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_default";
    public static String SUNPOWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_sunpower";
    public static String AZSUN_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_azsun";
    public static String OBIE_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9990";
    public static String GREEN_POWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2827";

    public static String EN_VISION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_4545";
    public static String GUARDIAN_PROTECTION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2692";
    public static String ARISE_SOLAR_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_1817";
    public static String MIRA_SOL_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9332";
    public static String CALSOLAR_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_427";

    public static String DEMO_COMAPANY_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_5021";
    public static String FLEX_ADVISERS_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_8900";
    public static String BROOKLYN_SOLAR_WORK_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9312";
    public static String SOLAROO = "in.myinnos.changeappiconandname.FirstDialogActivity_1012";
    public static String UNIVERSAL_SOLAR_DIRECT = "in.myinnos.changeappiconandname.FirstDialogActivity_5220";

    public static String CAROLINA_ENERGY_CONSERVATION = "in.myinnos.changeappiconandname.FirstDialogActivity_7174";
    public static String USA_SOLAR_INC = "in.myinnos.changeappiconandname.FirstDialogActivity_1924";
    public static String ALWAYS_PROTECTED = "in.myinnos.changeappiconandname.FirstDialogActivity_4566";
    public static String ZOETIC_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_4476";
    public static String PELICAN_WATER_SYSTEMS = "in.myinnos.changeappiconandname.FirstDialogActivity_6061";

    public static String SOUTH_TEXAS_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_2357";
    public static String VINYASUN = "in.myinnos.changeappiconandname.FirstDialogActivity_5185";
    public static String POWERCO_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_8676";
    public static String VMVENTURES = "in.myinnos.changeappiconandname.FirstDialogActivity_7372";

    /**
     * Starts empty.
     */
    public static List<String> AppIconList = new ArrayList<>();
    /**
     * This static field has the same simple name as the imported type
     * com.meldelia.model.CardItems. In expression context Java resolves the name to this field,
     * so inside this class the type must be written fully qualified wherever it is needed.
     */
    public static HashMap<String, ArrayList<CardItems>> CardItems = new HashMap<>();


    /*Keys for enabling/disabling features per company*/
    public static String AddReferrals = "add_referrals";
    /**
     * addReferralFromAllScreen reads AddReferrals with a default of "true", so the add-referral
     * button shows whenever that preference was never stored.
     */
    public static String ReferralHistory = "referral_history";
    public static String ProductList = "products_list";
    public static String PrivacyPolicy = "privacy_policy";
    public static String HowAppWork = "how_app_works";
    public static String DashboardDisplay = "dashboard_display";
    public static String MeldeliaWallet = "meldelia_wallet";
    public static String DOCUMENT_DISPLAY = "doc_permission";
    public static String CONTACT_US_DISPALY = "contact_us";
    public static String ADD_ADVOCATE = "addadvocator";


    /*Advocate message*/

    public static String BECOME_ADVOCATE_MESSAGE = "becomeadvocate";
    public static String YOUR_REFER_CODE = "refer_your_code";


    public static String FACEBOOK_SHARE_LINK = "facebook_link";
    public static String TWITTER_SHARE_LINK = "twitter_link";
    public static String EMAIL_SHARE_LINK = "email_link";
    public static String WHATSAPP_SHARE_LINK = "whatsapp_link";
    public static String SMS_SHARE_LINK = "sms_link";
    public static String NEXTDOOR_SHARE_LINK = "nextdoor_link";
    public static String SHARING_LINKS = "sharing_links";
    public static String SHARE_PERMISSION = "sharing_permission";
    public static final String SHARE_MESSAGE = "share_message";
    public static final String FACEBOOK_SHARE = "facebook";
    public static final String TWITTER_SHARE = "twitter";
    public static final String EMAIL_SHARE = "email_share";
    public static final String WHATSAPP_SHARE = "whatsapp";
    public static final String SMS_SHARE = "sms";
    public static final String NEXTDOOR_SHARE = "nextdoor";
    public static final String SOCIAL_MEDIA_IMAGE = "pic_image";
    /**
     * Both JSON arrays stay null until assigned, so readers must check for null before iterating.
     */
    public static JSONArray jsonArrayMonlink;
    public static JSONArray jsonArrayRevLink;


    /**
     * The three strings are not final; changing one changes the key every reader looks up.
     */
    public static String SERVERRESULT = "result";
    public static String SERVER_SUCCESS = "success";
    public static String SERVER_MESSAGE = "message";


    // Preference keys for enabled features
    public static String IS_MLM_ENABLE = "is_enable_mlm";
    public static String IS_WRITE_REVIEW = "rat_rev";
    public static String IS_MESSAGING = "chatenable";
    public static String IS_SHARE = "shareenable";
    public static String IS_OUR_WEBSITE = "url_enable";
    public static String IS_MONITORING_LINK = "monitoring_link";


    public static String ZOOM_IMAGE_URL = "zoom_image_url";
    public static String ZOOM_NAME = "zoom_name";

    /**
     * A new Typeface is built from the bundled asset on each call and set only on the given
     * TextView; the path is relative to the APK's assets folder.
     */
    public static void fontAwesomeAdd(Context mContext, TextView textView) {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/fontawesome-webfont.ttf");
        textView.setTypeface(font);
    }


    /**
     * Returns a configured builder rather than a dialog, so the caller still has to call create
     * and show. The transparent argument is the theme resource id passed to the
     * AlertDialog.Builder constructor. Only buttons for the chosen dialogType are added: for type
     * 1, buttonPositive and buttonNegative are ignored.
     */
    public static AlertDialog.Builder getAlertDialog(Context mContext, int transparent, int dialogType, boolean isCancelable, View dialogView, DialogInterface.OnClickListener onClickListener, String title, String message, String buttonNeutral, String buttonPositive, String buttonNegative) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, transparent);
        // A null view, title or message is skipped, so the builder keeps its default empty content
        // for that part.
        if (dialogView != null) {
            alertDialogBuilder.setView(dialogView);
        }
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        alertDialogBuilder.setCancelable(isCancelable);

        if (message != null) {
            alertDialogBuilder.setMessage(message);
        }
        // The literal cases match the ONE, TWO and THREE fields. One listener is shared by every
        // button, so it must tell buttons apart by the which argument, for example
        // DialogInterface.BUTTON_POSITIVE.
        switch (dialogType) {
            case 1:
                return addNeutralButton(alertDialogBuilder, buttonNeutral, onClickListener);

            case 2:
                return addPositiveNegativeButtons(alertDialogBuilder, buttonPositive, buttonNegative, onClickListener);

            case 3:
                return addPositiveNegativeNeutralButtons(alertDialogBuilder, buttonNeutral, buttonPositive, buttonNegative, onClickListener);

            default:
                // Any dialogType other than 1, 2 or 3, including 0, returns null, so callers must
                // check the result before using it.
                return null;
        }
    }

    private static AlertDialog.Builder addNeutralButton(AlertDialog.Builder alertBuilder, String buttonNeutral, DialogInterface.OnClickListener onClickListener) {
        alertBuilder.setNeutralButton(buttonNeutral, onClickListener);
        return alertBuilder;
    }

    private static AlertDialog.Builder addPositiveNegativeButtons(AlertDialog.Builder alertDialogBuilder, String buttonPositive, String buttonNegative, DialogInterface.OnClickListener onClickListener) {
        alertDialogBuilder.setPositiveButton(buttonPositive, onClickListener);
        alertDialogBuilder.setNegativeButton(buttonNegative, onClickListener);
        return alertDialogBuilder;
    }

    /**
     * The platform places each button by its role, so the order of these three setter calls does
     * not change the dialog's layout.
     */
    private static AlertDialog.Builder addPositiveNegativeNeutralButtons(AlertDialog.Builder alertDialogBuilder, String buttonNeutral, String buttonPositive, String buttonNegative, DialogInterface.OnClickListener onClickListener) {
        alertDialogBuilder.setPositiveButton(buttonPositive, onClickListener);
        alertDialogBuilder.setNegativeButton(buttonNegative, onClickListener);
        alertDialogBuilder.setNeutralButton(buttonNeutral, onClickListener);
        return alertDialogBuilder;
    }


    /**
     * A null view is ignored. Otherwise the keyboard is hidden for the window the view is attached
     * to, which view.getWindowToken identifies; flags 0 means no special hide behaviour.
     */
    public static void hideSoftKeyboard(Context mContext, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true when a network is connected or still connecting. When none is, it shows a
     * Snackbar on mLayout whose Retry button passes i back to internetConnection.Retry, and
     * returns false.
     */
    public static boolean isConnected(Context mContext, final InternetConnection internetConnection, View mLayout, final int i) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come before isConnectedOrConnecting.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            // Shown only in the disconnected case; the method still returns false right away and
            // does not wait for the user to press Retry.
            showSnackBarMessage(mLayout, internetConnection, i);
        }
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }


    /**
     * Builds the Snackbar with a custom duration of 10000 ms and stores it in the static field
     * before setting the action colour, so the click listener can find it.
     */
    private static void showSnackBarMessage(View mLayout, final InternetConnection internetConnection, final int i) {

        snackbar = Snackbar
                .make(mLayout, "No internet connection!", 10000)
                .setAction("Retry", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The dismiss call reads the static field at click time, not a captured
                        // reference.
                        snackbar.dismiss();
                        // The same int the caller gave isConnected is handed back, so one
                        // InternetConnection can serve several requests.
                        internetConnection.Retry(i);

                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(Color.RED);

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the design library's id for the Snackbar message TextView; the text is
        // set to white so it stays readable on the Snackbar's background.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();

    }


    /**
     * Copies until end of stream in 1024-byte chunks. Neither stream is flushed or closed here, so
     * the caller keeps ownership of both, and any IOException from either side passes to the
     * caller.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[1024];
        int count;
        // read returns -1 only at end of stream and may fill fewer than 1024 bytes on any pass.
        while ((count = is.read(bytes)) != -1) {
            // Writing only count bytes keeps leftover bytes from an earlier, longer read out of
            // the output.
            os.write(bytes, 0, count);
        }
    }

    /**
     * Accepts colours with or without '#': "FF0000" becomes "#FF0000", "#FF0000" is used as given,
     * and any string of two characters or fewer, such as "" or "#F", falls back to black. A longer
     * string that is not valid hex makes Color.parseColor throw IllegalArgumentException.
     */
    public static void setBackgroungcolor(View obj, String color) {
        if (color.length() > 2) {
            if (color.substring(0, 1).equals("#")) {
                obj.setBackgroundColor(Color.parseColor(color));
            } else {
                obj.setBackgroundColor(Color.parseColor("#" + color));
            }
        } else {
            obj.setBackgroundColor(Color.parseColor("#000000"));
        }
    }


    /**
     * Same rules as setBackgroungcolor, applied to the text colour.
     */
    public static void setTexColor(TextView obj, String color) {
        if (color.length() > 2) {
            if (color.substring(0, 1).equals("#")) {
                obj.setTextColor(Color.parseColor(color));
            } else {
                obj.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            obj.setTextColor(Color.parseColor("#000000"));
        }

    }


    /**
     * Same rules as setBackgroungcolor, applied to the button's text colour.
     */
    public static void setButtonTexColor(Button obj, String color) {
        if (color.length() > 2) {
            if (color.substring(0, 1).equals("#")) {
                obj.setTextColor(Color.parseColor(color));
            } else {
                obj.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            obj.setTextColor(Color.parseColor("#000000"));
        }

    }


    /**
     * No length guard here: an empty colour makes substring(0, 1) throw
     * StringIndexOutOfBoundsException, and the fallback to black does not apply.
     */
    public static void setHintTextColor(TextView obj, String color) {
        if (color.substring(0, 1).equals("#")) {
            obj.setHintTextColor(Color.parseColor(color));
        } else {
            obj.setHintTextColor(Color.parseColor("#" + color));
        }
    }

    /**
     * Reads the stored toolbar text colour and applies it through ImageView.setColorFilter(int),
     * which uses SRC_ATOP blending and so recolours every opaque pixel of the image. The stored
     * value must be non-empty, because its first character is read directly.
     */
    public static void setTintColor(Context mContext, ImageView img) {
        if (SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            img.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        } else {
            img.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        }
    }

    /**
     * Same steps as setTintColor, using the stored button colour.
     */
    public static void setTintColorForButton(Context mContext, ImageView img) {
        if (SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            img.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        } else {
            img.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        }
    }

    /**
     * Same steps as setTintColor, using the value stored under "app_textbox_background".
     */
    public static void setTintColorForWallet(Context mContext, ImageView img) {
        if (SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            img.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        } else {
            img.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        }
    }

    /**
     * The context is not used; the filter is always opaque black.
     */
    public static void setTintColorForReferralHistoryIcon(Context mContext, ImageView img) {
        img.setColorFilter(Color.parseColor("#000000"));
    }

    /**
     * The colour is passed to parseColor unchanged, so it must already include '#', for example
     * "#RRGGBB" or "#AARRGGBB".
     */
    public static void setTintColorForIcon(Context mContext, ImageView img, String colorcode) {
        img.setColorFilter(Color.parseColor(colorcode));
    }

    /**
     * Same steps as setTintColor, using the stored button text colour.
     */
    public static void setTintColorForSettingScreen(Context mContext, ImageView img) {

        if (SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            img.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        } else {
            img.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        }
    }

    /**
     * Puts alpha 0x80 (128 of 255, about half opacity) in front of an RGB colour: "#1A2B3C" or
     * "1A2B3C" both give "#801A2B3C". An input that already has eight hex digits would produce
     * ten, which Color.parseColor rejects.
     */
    public static String setTabNormalTextColor(String color) {
        if (color.substring(0, 1).equals("#")) {
            return ("#80" + removeFirstChar(color));
        } else {
            return ("#80" + removeFirstChar("#" + color));
        }
    }

    /**
     * Same construction with alpha 0x4D (77 of 255, about 30 percent opacity): "#1A2B3C" gives
     * "#4D1A2B3C".
     */
    public static String setPreferTimeLineColor(String color) {
        if (color.substring(0, 1).equals("#")) {
            return ("#4D" + removeFirstChar(color));
        } else {
            return ("#4D" + removeFirstChar("#" + color));
        }
    }

    /**
     * Drops the first character whatever it is; an empty string makes substring throw.
     */
    public static String removeFirstChar(String s) {
        return s.substring(1);

    }

    //Change Colour
    public static String changeColorHSB(String hexColor) {
        // The array receives hue, saturation and value in that order, which is the layout
        // Color.colorToHSV fills.
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(hexColor), hsv);
        // Raising saturation by 0.1 and lowering value by 0.1 gives a slightly richer, darker
        // shade of the same hue. For example, a grey with saturation 0 and value about 0.50
        // becomes saturation 0.1 and value about 0.40.
        hsv[1] = hsv[1] + 0.1f;
        hsv[2] = hsv[2] - 0.1f;
        // Color.HSVToColor with only the array returns an opaque colour, so the eight-digit result
        // starts with FF and parses back with Color.parseColor.
        return String.format("#%08X", Color.HSVToColor(hsv));
    }

    /**
     * Uses the stored toolbar colour, read through DesignAPIKeys, darkened by changeColorHSB, as
     * the status bar colour. The stored value must be non-empty and valid hex with or without '#'.
     */
    public static void setStatusBarColor(Context mContext, Window window) {
        // The window has to draw the system bar backgrounds, and translucent status must be
        // cleared, before setStatusBarColor has any visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the flags but
        // not the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            }
        }
    }

    /**
     * DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR maps to "app_spalsh_background_color", a different
     * string from GetDesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR, so the enum used decides which
     * stored value is read.
     */
    public static void setStatusBarSplashColor(Context mContext, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }


    /**
     * Same steps as setStatusBarColor, using the stored app background colour.
     */
    public static void setStatusBarLoginColor(Context mContext, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }

    /**
     * Builds a rounded rectangle whose 3 px stroke and fill both use the stored button colour, so
     * it looks like a solid rounded button. That value is parsed directly, so it must include '#'.
     */
    public static void setButtonBorderDrawable(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable measures corner radius and stroke width in pixels, not dp, so they look
        // smaller on dense screens.
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        // View.setBackground exists from API 16; below that, the view keeps its previous
        // background.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * No stroke, only a fill with the stored toolbar colour and 10 px rounded corners.
     */
    public static void setLinearLayoutBorderDrawable(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Same drawable as setButtonBorderDrawable, with the colour read from whichever preference key
     * the caller passes.
     */
    public static void setButtonBackgroundCustom(Context mContext, View view, String key) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, key, "")));
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, key, "#00000000")));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Same shape as setButtonBorderDrawable, using the stored toolbar colour for both stroke and
     * fill.
     */
    public static void setButtonBorderDrawableForWalletFilterDialog(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * No corner radius is set, so the shape keeps GradientDrawable's default square corners.
     */
    public static void setButtonBorderWallet(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Uses fixed colours only: a grey 3 px outline with a fully transparent fill ("#00000000") and
     * square corners. The context is not read.
     */
    public static void setWalletButtonBorderDrawable(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0);
        gradientDrawable.setStroke(3, Color.parseColor("#bebebe"));
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }


    /**
     * Builds the same drawable as setButtonBorderDrawable.
     */
    public static void setRelButtonBorderDrawable(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * An outline only: the stroke uses the stored "app_textbox_background" colour, and the
     * transparent fill lets the view behind show through.
     */
    public static void setRelButtonBorderDrawableForDashboard(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Outline-only version of setButtonBackgroundCustom, with the stroke colour read from the key
     * the caller passes.
     */
    public static void setRelButtonBorderDrawableCustom(Context mContext, View view, String key) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, key, "")));
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Uses an 8 px radius. DesignAPIKeys.APP_TEXT_BOX_BG_COLOR maps to the same
     * "app_textbox_background" string as the GetDesignAPIKeys constant of that name.
     */
    public static void setRelButtonBorderDrawableForWallet(Context mContext, View view) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }


    /**
     * Tints the EditText's underline with the stored "app_textbox_background" colour at about 90
     * percent opacity, through setEditTextLineColor. The tint is applied only on API 21 and above,
     * where setBackgroundTintList exists.
     */
    public static void seteditTextTintLineColor(Context mContext, EditText editText) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineColorCompany(Context mContext, EditText editText) {
        // The fixed colour becomes "#E6129ed5" after setEditTextLineColor adds the alpha byte.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor("#129ed5")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * Same as seteditTextTintLineColor, using the stored toolbar text colour.
     */
    public static void seteditTextTintLineColorForPayment(Context mContext, EditText editText) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * Same as seteditTextTintLineColor, with the preference key supplied by the caller.
     */
    public static void seteditTextTintLineColorCustom(Context mContext, EditText editText, String key) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(mContext, key, ""))));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineBlackColor(Context mContext, EditText editText) {
        // The concatenation gives "#000000", fully opaque, with no alpha byte added.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#" + "000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * Puts alpha 0xE6 (230 of 255, about 90 percent opacity) in front of an RGB colour: "00FF00"
     * gives "#E600FF00". Like setTabNormalTextColor, it needs a non-empty six-digit input.
     */
    public static String setEditTextLineColor(String color) {
        if (color.substring(0, 1).equals("#")) {
            return ("#E6" + removeFirstChar(color));
        } else {
            return ("#E6" + removeFirstChar("#" + color));
        }
    }


    /**
     * When a logo URL is stored under "app_toolbar_logo", it shows the ImageView and a spinner,
     * and Picasso hides the spinner on success or on error. With no stored URL, both views are
     * hidden.
     */
    public static void setTitlebarLogo(final Context mContext, ImageView iv_titleBar_logo, final ProgressBar progressBar) {
        if (!SharedPreferencesManager.getStringValue(mContext, "app_toolbar_logo", "").equals("")) {
            iv_titleBar_logo.setVisibility(View.VISIBLE);
            // The spinner stays visible until one of Picasso's callbacks runs, so it shows for as
            // long as the image is loading.
            progressBar.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(SharedPreferencesManager.getStringValue(mContext, "app_toolbar_logo", ""))
                    .into(iv_titleBar_logo, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            iv_titleBar_logo.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * The SPLASH_BACKGROUND_IMAGE parameter hides the static field of the same name inside this
     * method, so here it is the image URL passed by the caller, not the key string. An empty URL
     * gives the stored splash colour instead; a null one throws NullPointerException on equals.
     */
    public static void setSplashBackground(Context mContext, String SPLASH_BACKGROUND_IMAGE, ImageView iv_background) {

        if (SPLASH_BACKGROUND_IMAGE.equals("")) {
            setBackgroungcolor(iv_background, SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""));
        } else {
            Picasso.with(mContext)
                    .load(SPLASH_BACKGROUND_IMAGE)
                    .into(iv_background);
        }

    }

    /**
     * The image and the colour go to different views: an empty URL colours appback, while a
     * non-empty one loads into iv_app_background and leaves appback unchanged.
     */
    public static void setAppBackground(final Context mContext, String APP_BACKGROUND_IMAGE, ImageView iv_app_background, View appback) {

        if (APP_BACKGROUND_IMAGE.length() == 0) {
            setBackgroungcolor(appback, SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        } else {
            Picasso.with(mContext)
                    .load(APP_BACKGROUND_IMAGE)
                    .into(iv_app_background);
        }

    }


    /**
     * A rounded white card with a 3 px outline in the stored toolbar colour.
     */
    public static void setGifCardBorderDrawable(Context mContext, View view) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(mContext, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }


    /**
     * The colour is parsed as given, so it must include '#'. No fill is set, so inside the outline
     * the shape stays transparent.
     */
    public static void setEditTextBorderDrawable(Context mContext, View view, String color) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, Color.parseColor(color));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        }
    }


    /**
     * Shows and wires the add-referral icon only when the AddReferrals flag is a case-insensitive
     * "true" or has never been stored. Otherwise the ImageView's visibility and listener are left
     * unchanged. mContext must be an Activity, because the click path calls
     * skipProductSelectScreen with isFinish true, which casts it.
     */
    public static void addReferralFromAllScreen(ImageView add_referral, Context mContext) {
        if (SharedPreferencesManager.getStringValue(mContext, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")) {
            add_referral.setVisibility(View.VISIBLE);
            add_referral.setImageResource(R.drawable.ic_add_referral);
            setTintColor(mContext, add_referral);

            add_referral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Products already cached in productList skip the network request; otherwise
                    // they are fetched first.
                    if (AppConstant.productList.size() > 0) {
                        skipProductSelectScreen(mContext, true);
                    } else {
                        loadProductForReferral(mContext);
                    }
                }
            });
        }
    }

    /**
     * Sends a GET request for the stored company's product list, then runs the same product screen
     * choice as a click with cached products.
     */
    private static void loadProductForReferral(Context mContext) {
        String company_id = SharedPreferencesManager.getStringValue(mContext, "company_id", "");
        // An empty stored company_id still builds a URL, ending in a bare slash.
        String productUrl = WebServices.PRODUCT_LIST + "/" + company_id;
        new PostApi(null, productUrl, Request.Method.GET, mContext, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // skipProductSelectScreen then decides from AppConstant.productList, so if that
                // list is still empty after parsing, the user sees the "Product unavailable"
                // toast.
                ResponseParser.productParser(mContext, result);
                skipProductSelectScreen(mContext, true);
            }

            @Override
            public void onFailed(String result) {

            }
        }, true);
    }


    /**
     * With exactly one product, it selects that product, marks the action as ADD_LEAD and opens
     * AddLeadActivity. With several products, it opens ProductActivity so the user can choose.
     * With none, it shows a toast and opens nothing. When isFinish is true, mContext must be an
     * Activity or the cast throws ClassCastException.
     */
    public static void skipProductSelectScreen(Context mContext, boolean isFinish) {
        if (AppConstant.productList.size() > 0) {
            if (AppConstant.productList.size() == 1) {
                AppConstant.selectProduct = AppConstant.productList.get(0);
                // Guards against a null first element: in that case nothing opens and ACTION keeps
                // its earlier value.
                if (AppConstant.selectProduct != null) {
                    AppConstant.ACTION = AppConstant.ADD_LEAD;
                    mContext.startActivity(new Intent(mContext, AddLeadActivity.class));
                    if (isFinish) ((Activity) mContext).finish();
                }
            } else {
                // ACTION and selectProduct are left unchanged on this path.
                mContext.startActivity(new Intent(mContext, ProductActivity.class));
                if (isFinish) {
                    ((Activity) mContext).finish();
                }
            }
        } else {
            Toast.makeText(mContext, "Product unavailable", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both branches set the same opaque black filter, so the stored text colour only chooses the
     * branch, not the result.
     */
    public static void setTintColorAddReferral(Context mContext, ImageView img) {
        if (SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            img.setColorFilter(Color.parseColor("#000000"));
        } else {
            img.setColorFilter(Color.parseColor("#000000"));
        }
    }


    /**
     * Each constant carries the key string for one cached data set, returned by getCacheKey. The
     * constant names differ from the stored strings in places, for example
     * WALLET_TRNSACTION_HISTORY maps to "wallet_trans_history".
     */
    public enum DataCacheKey {

        WALLET_TRNSACTION_HISTORY("wallet_trans_history"), WALLET_AMOUNT("wallet_amount"),
        WALLET_PAYMENT_MODE("wallet_payment_mode"),
        UNVERIFIED_REFERRAL("unverified_referral"), VERIFIED_REFERRAL("verified_referral"),
        SOLD_REFERRAL("sold_referral"), CLOSED_REFERRAL("closed_referral"), BONUS_REFERRAL("bonus_referral"),
        NOTIFICATION_HISTORY("notification_history"), PRODUCT_LIST("product_list"), CHART_DATA("chart_data");

        private String cacheKey;

        private DataCacheKey(String key) {
            this.cacheKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getCacheKey() {
            return cacheKey;
        }
    }


    /**
     * Each constant's name equals its key string, so getKey returns the same text as name() for
     * every constant here.
     */
    public enum GetXTRMGetUserWalletBalanceAPIKeys {

        IssuerAccountNumber("IssuerAccountNumber"), UserID("UserID"), Currency("Currency");
        private String apiKey;

        private GetXTRMGetUserWalletBalanceAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    /**
     * Keys for a token request; GRANT_TYPE is the field that XTRM_GRANT_TYPE_PASSWORD's value
     * "password" fills.
     */
    public enum GetXTRMAuthAPIKeys {

        GRANT_TYPE("grant_type"), CLIENT_ID("client_id"), CLIENT_SECRET("client_secret");
        private String apiKey;

        private GetXTRMAuthAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    /**
     * Like the other key enums, the private constructor stores the string and getKey returns it
     * unchanged.
     */
    public enum GetAffiliateUserKeys {

        USER_ID("user_id"), CODE("code");
        private String apiKey;

        private GetAffiliateUserKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    public enum GetBonusAPIKeys {

        USER_ID("user_id"), COMPANY_ID("company_id");
        private String apiKey;

        private GetBonusAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * The key strings use camel case ("oldPass", "newPass") while the constant names are upper
     * case, so callers must go through getKey rather than name().
     */
    public enum ChangePasswordAPIKeys {

        USER_ID("user_id"), OLDPASS("oldPass"), NEWPASS("newPass");
        private String apiKey;

        private ChangePasswordAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * OTP_CODE maps to the plain string "code", not to a name containing "otp".
     */
    public enum ResetPassAPIKeys {

        PASSWORD("password"), OTP_CODE("code");
        private String apiKey;

        private ResetPassAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * DEVICETOKEN maps to the camel-case "deviceToken", the same string used in LoginAPIKeys and
     * GetCreateAccountAPIKeys.
     */
    public enum LogoutAPIKeys {

        USER_ID("user_id"), DEVICETOKEN("deviceToken");
        private String apiKey;

        private LogoutAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    public enum HistoryAPIKeys {

        /**
         * MLM maps to "mlm", the same text as the MLM login-type constant.
         */
        USER_ID("user_id"), MLM("mlm");
        private String apiKey;

        private HistoryAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    public enum NotesAPIKeys {

        LEAD_ID("lead_id"), AFFILIATE_ID("affiliate_id");
        private String apiKey;

        private NotesAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    /**
     * The date keys carry no format; callers supply date strings in whatever form they use.
     */
    public enum ChartAPIKeys {

        USER_ID("user_id"), START_DATE("start_date"), END_DATE("end_date");
        private String apiKey;

        private ChartAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    public enum UploadCsvAPIKeys {

        /**
         * CSVFILE maps to "csvFile" while the other three keys use snake case.
         */
        USER_ID("user_id"), PRODUCT_ID("product_id"), COMPANY_ID("company_id"), CSVFILE("csvFile");
        private String apiKey;

        private UploadCsvAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    public enum LoginAPIKeys {

        /**
         * PROVIDE_ID maps to "provide_id", which differs from "provider" by more than a suffix, so
         * the two keys cannot be derived from each other.
         */
        EMAIL("email"), PASSWORD("password"), PROVIDER("provider"), PROVIDE_ID("provide_id"),
        COMPANY_CODE("company_code"), DEVICETOKEN("deviceToken"), DEVICETYPE("deviceType"), TYPE("type");
        private String apiKey;

        private LoginAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    public enum AddLeadAPIKeys {

        LEAD_ID("lead_id"), USER_ID("user_id"), EMAIL("email"), FIRSTNAME("firstName"),
        LASTNAME("lastName"), PHONENUMBER("phoneNumber"), STREET1("street1"), STREET2("street2"),
        CITY("city"), ZIP("zip"), STATE("state"), PRODUCTID("productId"), COMPANY_ID("company_id"),
        /**
         * PAT_NUMBER maps to "xtrm_pat_user_id", a string unrelated to its constant name, so
         * search by the key string when tracing it.
         */
        TIME_TO_CONTACT("time_to_contact"), NOTE("note"), PAT_NUMBER("xtrm_pat_user_id");


        private String apiKey;

        private AddLeadAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    public enum GetCreateAccountAPIKeys {

        /**
         * The key strings mix camel case, such as "salesRepId", with snake case, such as
         * "ref_code", and have to match exactly as written.
         */
        EMAIL("email"), PASSWORD("password"), PROVIDER("provider"), PROVIDE_ID("provide_id"),
        SALESREPID("salesRepId"), FIRSTNAME("firstName"), LASTNAME("lastName"), PHONENUMBER("phoneNumber"),
        STREET1("street1"), STREET2("street2"), CITY("city"), ZIP("zip"), STATE("state"), REF_CODE("ref_code"),
        DEVICETOKEN("deviceToken"), DEVICETYPE("deviceType");

        private String apiKey;

        private GetCreateAccountAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    public enum DesignAPIKeys {

        APP_DESIGN_ID("app_design_id"), COMPANY_ID("company_id"), APP_CODE("app_code"),
        COMPANY_CODE("company_code"), APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"), APP_LINK_TEXT_COLOR("app_link_text_color"),
        /**
         * APP_TEXT_BOX_BG_COLOR and APP_TEXTBOX_COLOR both map to "app_textbox_background", and
         * APP_TEXT_COLOR maps to "app_textbox_color". In GetDesignAPIKeys, APP_TEXTBOX_COLOR maps
         * to "app_textbox_color" instead, so same-named constants in the two enums can read
         * different preferences.
         */
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"), APP_TEXT_COLOR("app_textbox_color"),
        APP_TEXTBOX_COLOR("app_textbox_background"), APP_TOOLBAR_COLOR("app_toolbar_color"),
        /**
         * The splash and drawer key strings here are spelled differently from the GetDesignAPIKeys
         * constants with the same names, so values written under one enum's key are not found
         * through the other.
         */
        APP_TAB_COLOR("app_tab_color"), APP_SPLASH_BACKGROUND_COLOR("app_spalsh_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drower_background_color"), APP_LOGO("app_logo"),
        RIGHT_CHAT_COLOR("right_chat_color"), LEFT_CHAT_COLOR("left_chat_color"), APP_LEFT_MENU_TEXT_COLOR("app_left_menu_text_color"),
        APP_LEFT_MENU_BG_COLOR("app_left_menu_bkgrnd_color"), APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"), APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_BACKGROUND_IMAGE("app_background_image");

        private String apiKey;

        private DesignAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    /**
     * Maps the same constants to the same strings as GetFormRegisterAdvocateFieldCodes; NOTES maps
     * to the singular "note".
     */
    public enum GetFormReferralFieldCodes {
        EMAIL("email"), PHONE("phone"), TIME("time"), STREET1("street1"), STREET2("street2"),
        CITY("city"), STATE("state"), ZIP("zip"), NOTES("note"), FIRST_NAME("first_name"), LAST_NAME("last_name"),
        PASSWORD("password");


        private String apiKey;

        private GetFormReferralFieldCodes(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Identical mapping to GetFormReferralFieldCodes, kept as a separate type.
     */
    public enum GetFormRegisterAdvocateFieldCodes {
        EMAIL("email"), PHONE("phone"), TIME("time"), STREET1("street1"), STREET2("street2"),
        CITY("city"), STATE("state"), ZIP("zip"), NOTES("note"), FIRST_NAME("first_name"), LAST_NAME("last_name"),
        PASSWORD("password");


        private String apiKey;

        private GetFormRegisterAdvocateFieldCodes(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }


    public enum GetDesignAPIKeys {


        APP_DESIGN_ID("app_design_id"), COMPANY_ID("company_id"), APP_CODE("app_code"),
        /**
         * APP_TITLE and APP_BUTTON_TEXT_COLOR exist only in this enum, not in DesignAPIKeys.
         */
        COMPANY_CODE("company_code"),APP_TITLE("app_title"), APP_BACKGROUND_COLOR("app_background_color"), APP_BUTTON_COLOR("app_button_color"), APP_BUTTON_TEXT_COLOR("app_button_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"), APP_TEXTBOX_COLOR("app_textbox_color"), APP_TEXTBOX_TEXT_COLOR("app_textbox_text_color"),
        APP_TOOLBAR_COLOR("app_toolbar_color"), APP_TOOLBAR_TEXT_COLOR("app_toolbar_text_color"), APP_TAB_COLOR("app_tab_color"), APP_TAB_TEXT_COLOR("app_tab_text_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_splash_background_color"), APP_DRAWERS_BACKGROUND_COLOR("app_drawers_background_color"), APP_DRAWERS_TEXT_COLOR("app_drawers_text_color"),
        APP_REWARDS_BACKGROUND_COLOR("app_reward_bkg_color"), APP_REWARDS_TEXT_COLOR("app_reward_txt_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"), APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"), APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"), APP_LOGO("app_logo"), APP_HOW_WORK("appworklink");


        private String apiKey;

        private GetDesignAPIKeys(String key) {
            this.apiKey = key;
        }

        /**
         * @return { returns key which is associated with Key Name}
         */
        public String getKey() {
            return apiKey;
        }
    }

    public enum getAppFlowKeys {
        /**
         * Each constant maps to a preference key for one step of the app's start-up flow; unlike
         * the other enums, the type name starts with a lower-case letter.
         */
        RESET_COMPNAY_CODE("reset_company_code"), APP_ICON_ENABLED("is_app_icon_change_enabled"),
        COMPANY_CODE_SCREEN_COMPLETE("is_company_code_screen_done"), CHANGE_ICON_SCREEN_COMPLETE("ischange_icon_screen_done"),
        IS_APP_ICON_CHANGE("is_change_app_icon"), CHANGE_ICON_SCREEN_FINAL_COMPLETE("ischange_icon_final_screen_done");

        private String apiKey;

        private getAppFlowKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public static String getCompanyCodeFromPackage(String packagemane) {
        // Returns null for every argument, so any caller gets null back.
        return null;
    }

    public static void setCompanyImage(Context mContext, ImageView imageView) {
        // The company's logo from its stored design stands for its launcher icon.
        String companyLogo = SharedPreferencesManager.getStringValue(mContext, DesignAPIKeys.APP_LOGO.getKey(), "");
        // With no stored logo, the ImageView is not touched and keeps whatever drawable it already
        // had.
        if (!companyLogo.equals("")) {
            Picasso.with(mContext).load(companyLogo).into(imageView);
        }
    }


    /*Whether the company loads the share feature dialog data*/
    public static boolean isAllowLoadShareFeature(String companyCode) {
        // True only for the two listed codes, compared exactly, so padding or any other difference
        // gives false; a null code throws NullPointerException.
        return (companyCode.equals("6016") || companyCode.equals("2433"));
    }


    public static boolean isMLMEnable(Context mContext) {
        // Any stored value other than a case-insensitive "1", including a missing key, gives
        // false.
        return SharedPreferencesManager.getStringValue(mContext, AppConstant.IS_MLM_ENABLE, "0").equalsIgnoreCase("1");
    }


    public static String convertDateFormat(String dateString) {

        // Both formatters are created on each call; SimpleDateFormat is not thread-safe, so local
        // instances avoid sharing one between threads.
        SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-mm-dd", Locale.US);
        SimpleDateFormat OutputSDF = new SimpleDateFormat("dd/mm/yyyy", Locale.US);
        try {
            Date date = inputSDF.parse(dateString);
            return OutputSDF.format(date);

        } catch (Exception e) {
            // Any parse failure, including a null input, is logged and turned into the readable
            // text "Date unavailable", so callers get a string to display rather than null or an
            // exception.
            e.printStackTrace();
            return "Date unavailable";
        }
    }


    public static boolean isWalletShowOnHomeScreen(String companyCode){
        // True only for this single exact code; a null code throws NullPointerException.
        return (companyCode.equals("5868"));
    }


    /**
     * Whether the company validates the email
     *
     * @param companyCode
     * @return
     */
    public static boolean isEmailValidationCompany(String companyCode) {
        // Checks the same single code as isWalletShowOnHomeScreen, so both features switch on
        // together for that company.
        return (companyCode.equals("5868"));
    }


    /**
     * The colour is used as given, with no alpha byte added and no '#' inserted, unlike the
     * seteditTextTintLineColor variants; the context is not read.
     */
    public static void setEditTextTintLineAllColor(Context mContext, EditText editText, String color) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

}
