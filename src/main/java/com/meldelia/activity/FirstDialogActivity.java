/*
 * Decides at launch whether a company code is still needed and, once a code is accepted, which
 * screen comes next. onCreate clears the launcher badge when both stored unread counters are zero,
 * then submits the code from resources or, in the base build, prepares the alias map and icon list
 * and waits for the form. A submitted code goes through networkCall, which records it and checks
 * connectivity, then a settings request and, on its success, a design request. The design result
 * sets flow flags in SharedPreferences and starts SplashActivity or an icon screen.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.BuildConfig;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.DialogActivityBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Entry screen for the company code. The base application id (com.meldelia) also wires the
 * buttons and can route to the icon screens. Every other build only auto-submits the code built
 * into its resources.
 */
public class FirstDialogActivity extends AppCompatActivity implements InternetConnection {
    private static final String TAG = "FirstDialogActivity";
    private AlertDialog alertDialog;
    private DialogActivityBinding binding;
    private ImageView imgBack;
    private TextView txtTitle, txtRight;
    private Context context = this;
    /**
     * Created with mode 1 in onCreate and shown by networkCall; every way the settings and design
     * chain can end hides it again.
     */
    private CustomLoadingDialog loadingDialog;
    /**
     * Stays null until initLauncherHashMap runs, which only the base build does; getDesign reads
     * it only in that same build.
     */
    private HashMap<String, String> launcherMap = null;
    /**
     * Last code handed to networkCall; Retry resends this value through fetchData once the
     * connection is back.
     */
    private String requestedCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_activity);
        DatabaseAdapter.init();
        loadingDialog = new CustomLoadingDialog(this, 1);
        // Both stored counters must hold integer text, or parseInt throws; the default "0" makes a
        // missing key count as zero.
        int unReadCounterMessage = Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadCounter", "0")) +
                Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadMessage", "0"));
        // Only a total of zero clears the badge: for example, 2 unread counters plus 1 unread
        // message give 3, and no broadcast is sent.
        if (unReadCounterMessage == 0) {
            String launcherClassName = getLauncherClassName(context);
            // Without a launcher activity of this package there is no badge to clear; the
            // company-code flow below runs either way.
            if (launcherClassName != null) {
                // Broadcasts a zero badge count for the launcher activity found above, named by
                // package and class, to any receiver listening for this action.
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", 0);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClassName);
                context.sendBroadcast(intent);
            }
        }
        // Both branches submit the resource code; the base build carries an empty one, which is
        // not sent (the form waits for the user). Only the base build also builds the alias map
        // and icon list and sets the button listeners.
        if (!BuildConfig.APPLICATION_ID.equalsIgnoreCase("com.meldelia")) {
            // Non-base builds never set the form's listeners, so the built-in code is their only
            // input; CallCompany skips the request when an earlier run already stored isCompany as
            // "1".
            CallCompany(getString(R.string.c_code));
        } else {
            if (getString(R.string.c_code).trim().length() > 0) {
                CallCompany(getString(R.string.c_code));
            }
            initLauncherHashMap();
            AddIocnList();

            // Once the icon step is complete and no reset has been asked for, the form is skipped.
            // finish() does not end onCreate, so init and setListiner below still run on the
            // finishing activity.
            if (SharedPreferencesManager.getBooleanValue(this, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), false) &&
                    !SharedPreferencesManager.getBooleanValue(this, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false)) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
            init();
            setListiner();
        }


    }

    /**
     * isCompany becomes "1" only in getDesign's non-base branch, so in that build a code accepted
     * once sends later launches straight to SplashActivity without a network call.
     */
    private void CallCompany(final String code) {
        if (SharedPreferencesManager.getStringValue(context, "isCompany", "0").equalsIgnoreCase("1")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            networkCall(code);
        }
    }

    /**
     * Returns the class of the first launcher activity whose package matches this app, compared
     * without case, or null when none resolves.
     */
    private static String getLauncherClassName(Context context) {

        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The query can return launcher activities of every installed app, which is why each
        // result's package is checked.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    /**
     * AppIconList is static in AppConstant and outlives this activity; clearing it first keeps a
     * second onCreate from adding the 24 aliases twice.
     */
    private void AddIocnList() {
        AppConstant.AppIconList.clear();
        AppConstant.AppIconList.add(AppConstant.ARISE_SOLAR_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.AZSUN_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEFAULT_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.CALSOLAR_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEMO_COMAPANY_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.EN_VISION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.FLEX_ADVISERS_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.GREEN_POWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.MIRA_SOL_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.OBIE_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SUNPOWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SOLAROO);
        AppConstant.AppIconList.add(AppConstant.UNIVERSAL_SOLAR_DIRECT);
        AppConstant.AppIconList.add(AppConstant.CAROLINA_ENERGY_CONSERVATION);
        AppConstant.AppIconList.add(AppConstant.USA_SOLAR_INC);
        AppConstant.AppIconList.add(AppConstant.ALWAYS_PROTECTED);
        AppConstant.AppIconList.add(AppConstant.ZOETIC_SOLAR);
        AppConstant.AppIconList.add(AppConstant.PELICAN_WATER_SYSTEMS);
        AppConstant.AppIconList.add(AppConstant.SOUTH_TEXAS_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VINYASUN);
        AppConstant.AppIconList.add(AppConstant.POWERCO_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VMVENTURES);
    }

    /**
     * getDesign tests this map with containsKey, so keys match only as exact strings: a stored
     * code with leading zeros or spaces does not find its entry.
     */
    private void initLauncherHashMap() {
        // Maps company codes to their launcher alias
        launcherMap = new HashMap<String, String>() {{
            put("0000", AppConstant.DEFAULT_LAUNCHER);
            put("1004", AppConstant.AZSUN_LAUNCHER);

            put("3389", AppConstant.SUNPOWER_LAUNCHER);
            put("6160", AppConstant.SUNPOWER_LAUNCHER);
            put("1562", AppConstant.SUNPOWER_LAUNCHER);
            put("9850", AppConstant.SUNPOWER_LAUNCHER);
            put("7851", AppConstant.SUNPOWER_LAUNCHER);
            put("2287", AppConstant.SUNPOWER_LAUNCHER);
            put("3233", AppConstant.SUNPOWER_LAUNCHER);
            put("6172", AppConstant.SUNPOWER_LAUNCHER);
            put("1235", AppConstant.SUNPOWER_LAUNCHER);
            put("6922", AppConstant.SUNPOWER_LAUNCHER);
            put("2537", AppConstant.SUNPOWER_LAUNCHER);
            put("4380", AppConstant.SUNPOWER_LAUNCHER);
            put("9990", AppConstant.OBIE_LAUNCHER);

            put("2827", AppConstant.GREEN_POWER_LAUNCHER);
            put("4545", AppConstant.EN_VISION_LAUNCHER);
            put("2692", AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
            put("1817", AppConstant.ARISE_SOLAR_LAUNCHER);
            put("9332", AppConstant.MIRA_SOL_LAUNCHER);

            put("106", AppConstant.SUNPOWER_LAUNCHER);
            put("427", AppConstant.CALSOLAR_LANUCHER);
            put("2376", AppConstant.SUNPOWER_LAUNCHER);
            put("346", AppConstant.SUNPOWER_LAUNCHER);
            put("8063", AppConstant.SUNPOWER_LAUNCHER);

            put("742", AppConstant.SUNPOWER_LAUNCHER);
            put("5021", AppConstant.DEMO_COMAPANY_LANUCHER);
            put("472", AppConstant.SUNPOWER_LAUNCHER);
            put("3138", AppConstant.SUNPOWER_LAUNCHER);

            put("9312", AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);

            put("8900", AppConstant.FLEX_ADVISERS_LANUCHER);

            put("1012", AppConstant.SOLAROO);

            put("5220", AppConstant.UNIVERSAL_SOLAR_DIRECT);

            put("7174", AppConstant.CAROLINA_ENERGY_CONSERVATION);

            put("1924", AppConstant.USA_SOLAR_INC);

            put("4566", AppConstant.ALWAYS_PROTECTED);

            put("4476", AppConstant.ZOETIC_SOLAR);

            put("6061", AppConstant.PELICAN_WATER_SYSTEMS);

            put("2357", AppConstant.SOUTH_TEXAS_SOLAR);

            put("8501", AppConstant.SUNPOWER_LAUNCHER);
            put("191", AppConstant.SUNPOWER_LAUNCHER);
            put("5185", AppConstant.VINYASUN);

            put("8676", AppConstant.POWERCO_SOLAR);

            put("3941", AppConstant.SUNPOWER_LAUNCHER);
            put("9264", AppConstant.SUNPOWER_LAUNCHER);

            put("7372", AppConstant.VMVENTURES);
        }};
    }

    private void setListiner() {
        binding.btnNextCompanyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is both tested and sent, so a code typed with surrounding
                // spaces goes out without them.
                if (binding.edCompanyCode.getText().toString().trim().length() == 0) {
                    Toast.makeText(FirstDialogActivity.this, getString(R.string.enter_company_code), Toast.LENGTH_SHORT).show();
                    binding.edCompanyCode.requestFocus();
                } else {
                    networkCall(binding.edCompanyCode.getText().toString().trim());
                }

            }
        });
        binding.btnCancelCompanyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the reset request, so the next onCreate can again take the
                // shortcut to SplashActivity if the icon step is complete.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                startActivity(new Intent(FirstDialogActivity.this, LoginActivity.class));

                finish();
            }
        });
    }


    private void init() {
        if (BuildConfig.APPLICATION_ID.equalsIgnoreCase("com.meldelia")) {
            txtTitle = findViewById(R.id.textTitle);
            txtRight = findViewById(R.id.textRight);
            imgBack = findViewById(R.id.imgBack);
            imgBack.setVisibility(View.INVISIBLE);
            txtTitle.setText(getString(R.string.company_code));
            txtRight.setVisibility(View.INVISIBLE);
            // Tints the code field's underline with the company-screen colour from AppConstant.
            AppConstant.seteditTextTintLineColorCompany(context, binding.edCompanyCode);

            // The cancel button is shown only while RESET_COMPNAY_CODE is set; otherwise it keeps
            // its space but cannot be seen.
            if (SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false)) {
                binding.btnCancelCompanyCode.setVisibility(View.VISIBLE);
            } else {
                binding.btnCancelCompanyCode.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * The code is stored before the connectivity check, so an offline attempt still leaves it for
     * Retry.
     */
    private void networkCall(String code) {
        requestedCode = code;
        // The 1 passed here is the same value Retry checks; when this returns false, nothing is
        // shown or sent.
        if (AppConstant.isConnected(context, this, findViewById(R.id.rel_main), 1)) {
            loadingDialog.show();
            fetchDataCompanyCode(code);
        }

    }

    /**
     * Same flow as fetchDataCompanyCode, but the code comes from requestedCode instead of a
     * parameter.
     */
    public void fetchData() {
        new FirebaseSettingApi(this, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                // The code is the one of the request that could not be sent.
                getDesign(requestedCode);
                displayDataMessage();
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed settings request only hides the loader; no message is shown and the
                // form stays open.
                loadingDialog.hide();
            }
        });
    }

    /**
     * The settings request comes first, and the design request for the code starts only from its
     * success callback.
     */
    public void fetchDataCompanyCode(final String code) {
        new FirebaseSettingApi(this, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                getDesign(code);
                displayDataMessage();
            }

            @Override
            public void onFailed(String errorMessage) {
                loadingDialog.hide();
            }
        });
    }
    /**
     * Writes two fixed chat colours, replacing any values held under these keys.
     */
    private void setTempColor(){
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.RIGHT_CHAT_COLOR.getKey(), "#f4901e");
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.LEFT_CHAT_COLOR.getKey(), "#008955");
    }
    /**
     * On success the base build chooses among three screens; other builds set every completion
     * flag and go to SplashActivity. Both paths then write the chat colours and hide the loader.
     */
    private void getDesign(final String code) {
        new GetAppDesignApi(code, this, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                if (BuildConfig.APPLICATION_ID.equalsIgnoreCase("com.meldelia")) {
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.COMPANY_CODE_SCREEN_COMPLETE.getKey(), true);
                    Intent intent = null;
                    // The icon chooser needs APP_ICON_ENABLED to be "1" and the company code held
                    // in preferences, not the code argument, to be a map key. A missing flag reads
                    // as "2" and a missing code as "0", which is not a key, so either one falls
                    // through.
                    if (SharedPreferencesManager.getStringValue(context, AppConstant.getAppFlowKeys.APP_ICON_ENABLED.getKey(), "2").trim().equals("1")
                            && launcherMap.containsKey(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0"))) {
                        intent = new Intent(FirstDialogActivity.this, ActivityChangeIcon.class);
                        startActivity(intent);
                    } else if (SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false)) {
                        // The extra tells ChangeIconDefault that it was opened from this screen.
                        intent = new Intent(FirstDialogActivity.this, ChangeIconDefault.class);
                        intent.putExtra("isFromFirstDialog", true);
                        startActivity(intent);
                    } else {
                        // Marks the icon step done and clears the reset request, so the next
                        // onCreate in the base build goes straight to SplashActivity.
                        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                        intent = new Intent(FirstDialogActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }
                    // Runs after whichever screen was started, so this screen never stays behind
                    // the next one.
                    finish();
                } else {
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.COMPANY_CODE_SCREEN_COMPLETE.getKey(), true);
                    // Stored so that CallCompany skips the request on later launches of this
                    // build.
                    SharedPreferencesManager.setStringValue(context, "isCompany", "1");
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                    Intent intent = new Intent(FirstDialogActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
                // finish() does not stop this callback, so the colours are written and the loader
                // hidden after the next screen has been started.
                setTempColor();
                loadingDialog.hide();
            }

            @Override
            public void onFailed(String errorMessage) {
                // Shows the error text from the design request; the form stays open for another
                // attempt.
                Toast.makeText(FirstDialogActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();
            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its custom fonts apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int fromWhere) {
        // Only source 1, the value networkCall passes to isConnected, triggers a resend; any other
        // value is ignored.
        if (fromWhere == 1) {
            if (AppConstant.isConnected(context, this, findViewById(R.id.rel_main), 1)) {
                fetchData();
            }
        }
    }
/**
 * Returns the UTF-8 bytes of s as Base64 with no line breaks; if getBytes throws, data stays the
 * zero-length array it started as.
 */
private String encodeString(String s){
    byte data[] = new byte[0];
    try {
        data = s.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    } catch (Throwable t) {
    }
    return Base64.encodeToString(data, Base64.NO_WRAP);
}

    private void displayDataMessage() {

    }
}
