/*
 * Restores the default launcher icon. It is reached either from the first dialog or from
 * ActivityChangeIcon, as the isFromFirstDialog extra tells, and that extra decides where the back
 * controls go and the label of the lower button. Confirming clears IS_APP_ICON_CHANGE, builds the
 * disable list from AppConstant.AppIconList minus DEFAULT_LAUNCHER, and passes it with
 * DEFAULT_LAUNCHER to AppIconNameChanger. The screen then closes ten seconds later.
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
import com.meldelia.databinding.ActivityChangeIconDefaultBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

public class ChangeIconDefault extends AppCompatActivity {
    private ActivityChangeIconDefaultBinding binding;
    private Context context;
    private List<String> disableNames = new ArrayList<>();
    private List<String> testDisableNames = new ArrayList<>();
    private String activeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_change_icon_default);
        context=this;
        DatabaseAdapter.init();
        init();
        setListner();
    }

    private void setListner() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing extra reads as false, so a launch without it behaves as one from
                // ActivityChangeIcon.
                if (getIntent().getBooleanExtra("isFromFirstDialog",false)) {
                    startActivity(new Intent(ChangeIconDefault.this,FirstDialogActivity.class));
                }
                else {
                    startActivity(new Intent(ChangeIconDefault.this,ActivityChangeIcon.class));
                }
                finish();
            }
        });
        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the first dialog the lower button declines and ends the flow with the same
                // flags as ActivityChangeIcon's decline path, restarting at SplashActivity; from
                // ActivityChangeIcon it only goes back.
                if (!getIntent().getBooleanExtra("isFromFirstDialog",false)) {
                    startActivity(new Intent(ChangeIconDefault.this,ActivityChangeIcon.class));
                    finish();
                }else{
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                    SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                    startActivity(new Intent(ChangeIconDefault.this, SplashActivity.class));
                    finish();
                }
            }
        });
        binding.btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                // Set false so that ActivityChangeIcon's decline button later ends the flow
                // instead of reopening this screen.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false);
                new LoadingDialog(ChangeIconDefault.this);
                // Rebuilt from the full list on each press, so a repeated confirm does not start
                // from an already shortened list.
                testDisableNames.clear();
                testDisableNames.addAll(AppConstant.AppIconList);
                Log.e("TAG", "changeMyAppIcon: ."+testDisableNames.size());

                // Always the default launcher here, unlike ActivityChangeIconFInal, which picks
                // one by company code.
                activeName = AppConstant.DEFAULT_LAUNCHER;
                RemoveActiveCompany(activeName);
                new AppIconNameChanger.Builder(ChangeIconDefault.this)
                        .activeName(activeName) // String
                        .disableNames(testDisableNames) // List<String>
                        .packageName(getPackageName()) // String
                        .build()
                        .setNow();
                // Nothing else finishes the screen after confirm; it closes 10000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 10000);

            }
        });
    }

    /**
     * Removes entries equal to companyName, ignoring case, leaving the names to disable.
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
        binding.navigationLayout.textTitle.setText("Set Default Launcher Icon");
        // Only the ActivityChangeIcon route relabels the lower button to Back; from the first
        // dialog it keeps the layout's own text.
        if (!getIntent().getBooleanExtra("isFromFirstDialog",false)){
            binding.btBack.setText("Back");
        }

    }
}
