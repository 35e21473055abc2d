/*
 * Shows the current app icon beside the company image and asks whether to switch the launcher
 * icon, routing each answer through stored flags. Back returns to FirstDialogActivity. "Yes" marks
 * the first change-icon step done and opens ActivityChangeIconFInal. "No" goes to
 * ChangeIconDefault when an icon change was already applied; otherwise it marks both change-icon
 * steps done, clears the reset-company-code flag and restarts at SplashActivity. Every path
 * finishes this screen, so it does not stay on the back stack.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityChangeIconMsgBinding;
import com.meldelia.utility.SharedPreferencesManager;

public class ActivityChangeIcon extends AppCompatActivity {

    ActivityChangeIconMsgBinding binding;

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_msg);
        context = this;
        DatabaseAdapter.init();
        setTheme();
        setListiner();
    }

    private void setTheme() {
        binding.imgOriginalIcon.setImageResource(R.mipmap.ic_launcher_meldelia);
        SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0");
        // AppConstant fills the new-icon view with the company image for comparison with the fixed
        // original icon shown above.
        AppConstant.setCompanyImage(context, binding.imgNewIcon);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(R.string.str_chnge_app_icon_title);
    }

    private void setListiner() {
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityChangeIcon.this, FirstDialogActivity.class));
                finish();
            }
        });
        binding.btnNoIWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // IS_APP_ICON_CHANGE is set true only by ActivityChangeIconFInal's confirm and
               // false by ChangeIconDefault's confirm, so declining here after a company icon was
               // applied leads to the screen that restores the default.
               if (SharedPreferencesManager.getBooleanValue(context,AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(),false)) {
                   Intent intent=new Intent(ActivityChangeIcon.this, ChangeIconDefault.class);
                   // False makes ChangeIconDefault's back controls return here and relabels its
                   // lower button to Back.
                   intent.putExtra("isFromFirstDialog",false);
                   startActivity(intent);
               }
               else {
                   // With no applied icon, declining ends the flow with the same three writes
                   // ChangeIconDefault's lower button makes when reached from the first dialog:
                   // both steps done and RESET_COMPNAY_CODE cleared.
                   SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                   SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_COMPLETE.getKey(), true);
                   SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                   startActivity(new Intent(ActivityChangeIcon.this, SplashActivity.class));
               }
                finish();
            }
        });
        binding.btnYesIWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first-step flag is set here; the final-step flag is written when
                // ActivityChangeIconFInal confirms.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_COMPLETE.getKey(), true);
               startActivity(new Intent(ActivityChangeIcon.this, ActivityChangeIconFInal.class));
                finish();
            }
        });
    }
}
