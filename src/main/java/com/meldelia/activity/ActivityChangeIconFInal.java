/*
 * Applies the company's launcher icon. At creation it reads the stored company code and shows the
 * company image; on confirmation it records flow flags and switches the active launcher name.
 * changeMyAppIcon copies AppConstant.AppIconList, picks an active name from the company code with
 * a switch, and removes that name from the copy so that every other name is passed as one to
 * disable. It hands both to AppIconNameChanger, then closes the screen ten seconds later. Both
 * back controls return to ActivityChangeIcon.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChangeIconFinalBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

public class ActivityChangeIconFInal extends AppCompatActivity {
    private ActivityChangeIconFinalBinding binding;
    private Context context;
    private List<String> disableNames = new ArrayList<>();
    /**
     * Working copy of AppConstant.AppIconList, rebuilt on each confirm; once the active name is
     * removed it holds the names to disable.
     */
    private List<String> testDisableNames = new ArrayList<>();
    /**
     * Launcher name chosen by the switch in changeMyAppIcon and passed to AppIconNameChanger as
     * the one to enable.
     */
    private String activeName;
    /**
     * Stays "0" until init reads the stored code; "0" matches no case, so it selects
     * DEFAULT_LAUNCHER.
     */
    String companyCode="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_change_icon_final);
        context=this;
        DatabaseAdapter.init();
        // init sets companyCode, which changeMyAppIcon switches on when the confirm button is
        // pressed.
        init();
        setListner();
    }

    private void setListner() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityChangeIconFInal.this,ActivityChangeIcon.class));
            finish();
            }
        });
        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityChangeIconFInal.this,ActivityChangeIcon.class));
                finish();
            }
        });
        binding.btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are written before the icon switch. IS_APP_ICON_CHANGE set true is what
                // later sends ActivityChangeIcon's decline button to ChangeIconDefault instead of
                // ending the flow.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), true);
                changeMyAppIcon();
            }
        });
    }

    private void changeMyAppIcon() {
      new LoadingDialog(this);
        // Cleared first, so a second confirm starts from the full list rather than one already
        // missing the previous active name.
        testDisableNames.clear();
        testDisableNames.addAll(AppConstant.AppIconList);
        Log.e("TAG", "changeMyAppIcon: ."+testDisableNames.size());
        // Matching is by exact string, so a code with extra spaces or leading zeros falls to
        // default. The first 23 cases share one launcher constant; each other listed code maps to
        // a separate constant.
        switch (companyCode) {
            case "3389":
            case "6160":
            case "1562":
            case "9850":
            case "7851":
            case "2287":
            case "3233":
            case "6172":
            case "1235":
            case "6922":
            case "2537":
            case "4380":
            case "106":
            case "2376":
            case "346":
            case "8063":
            case "742":
            case "472":
            case "3138":
            case "8501":
            case "191":
            case "3941":
            case "9264":
                activeName = AppConstant.SUNPOWER_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9990":
                activeName = AppConstant.OBIE_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "2827":
                activeName = AppConstant.GREEN_POWER_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "2692":
                activeName = AppConstant.GUARDIAN_PROTECTION_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "4545":
                activeName = AppConstant.EN_VISION_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "1004":
                activeName = AppConstant.AZSUN_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "1817":
                activeName = AppConstant.ARISE_SOLAR_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "427":
                activeName = AppConstant.CALSOLAR_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9332":
                activeName = AppConstant.MIRA_SOL_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
            case "5021":
                activeName = AppConstant.DEMO_COMAPANY_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "9312":
                activeName = AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "8900":
                activeName = AppConstant.FLEX_ADVISERS_LANUCHER;
                RemoveActiveCompany(activeName);
                break;
            case "1012":
                activeName = AppConstant.SOLAROO;
                RemoveActiveCompany(activeName);
                break;
            case "5220":
                activeName = AppConstant.UNIVERSAL_SOLAR_DIRECT;
                RemoveActiveCompany(activeName);
                break;
            case "7174":
                activeName = AppConstant.CAROLINA_ENERGY_CONSERVATION;
                RemoveActiveCompany(activeName);
                break;
            case "1924":
                activeName = AppConstant.USA_SOLAR_INC;
                RemoveActiveCompany(activeName);
                break;
            case "4566":
                activeName = AppConstant.ALWAYS_PROTECTED;
                RemoveActiveCompany(activeName);
                break;
            case "4476":
                activeName = AppConstant.ZOETIC_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "6061":
                activeName = AppConstant.PELICAN_WATER_SYSTEMS;
                RemoveActiveCompany(activeName);
                break;
            case "2357":
                activeName = AppConstant.SOUTH_TEXAS_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "5185":
                activeName = AppConstant.VINYASUN;
                RemoveActiveCompany(activeName);
                break;
            case "8676":
                activeName = AppConstant.POWERCO_SOLAR;
                RemoveActiveCompany(activeName);
                break;
            case "7372":
                activeName = AppConstant.VMVENTURES;
                RemoveActiveCompany(activeName);
                break;
            // Any unlisted code, including the "0" default, enables DEFAULT_LAUNCHER.
            default:
                activeName = AppConstant.DEFAULT_LAUNCHER;
                RemoveActiveCompany(activeName);
                break;
        }
        // Asks AppIconNameChanger to enable activeName and disable the names left in
        // testDisableNames, within this app's own package.
        new AppIconNameChanger.Builder(this)
                .activeName(activeName) // String
                .disableNames(testDisableNames) // List<String>
                .packageName(getPackageName()) // String
                .build()
                .setNow();
        // After confirm, only this delayed call finishes the screen, 10000 ms (ten seconds) later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 10000);
    }

    /**
     * Drops entries equal to companyName, ignoring case. Example: ["A", "B", "C"] with "b" leaves
     * ["A", "C"].
     */
    private void RemoveActiveCompany(String companyName) {
        for (int i = 0; i < testDisableNames.size(); i++) {
            if (testDisableNames.get(i).equalsIgnoreCase(companyName)) {
                testDisableNames.remove(i);
            }
        }
    }
    private void init() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(R.string.str_chnge_app_icon_title);
        // Company code from preferences, with "0" as the default when none is stored.
        companyCode =  SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0");
        // Shows the company image in the icon preview that the confirm will apply.
        AppConstant.setCompanyImage(context,binding.imgNewUpdatedIcon);
    }
}
