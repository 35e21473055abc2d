/*
 * Shows an animated splash screen, waits on a background thread, then sends the user onward.
 * onCreate applies the stored logo and background, then init starts the animations and a thread
 * that sleeps for the splash delay. Unless back was pressed, and only when AppConstant.isConnected
 * returns true, the thread calls fetchData. fetchData runs the settings request, then getDesign if
 * a company code is saved, and ends in showNextView, which opens LoginActivity or MainActivity
 * depending on the saved user_id. Retry replays init or the theme step when the connection prompt
 * calls it.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivitySplashBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Picasso;

import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends Activity implements InternetConnection {
    Context context = this;
    RelativeLayout splash_screen_layout;
    private static final float BLUR_RADIUS = 20f;
    /**
     * Written on the UI thread by onBackPressed and read by the splash thread after its sleep;
     * volatile makes that write visible to the other thread.
     */
    private volatile boolean isBackPressed;
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarSplashColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setDynamicThemes();
        // The delay is in milliseconds, so SPLASH_SCREEN_DELAY is a 5 second splash. Retry(1)
        // restarts init with the same delay.
        init(AppConstant.SPLASH_SCREEN_DELAY);
    }

    private void init(final long splashTime) {
        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset and clearAnimation restart both animations from their first frame, which matters
        // when Retry(1) calls init again on views that have already animated.
        alpha.reset();
        RelativeLayout splashLayout = findViewById(R.id.splash_screen_layout);
        splashLayout.clearAnimation();
        splashLayout.startAnimation(alpha);
        Animation translate = AnimationUtils.loadAnimation(this, R.anim.translate);
        translate.reset();
        ImageView img_Splash_Logo = findViewById(R.id.img_Splash_Logo);
        img_Splash_Logo.clearAnimation();
        img_Splash_Logo.startAnimation(translate);
        // The wait runs off the UI thread so the animations keep playing. An interrupt, or any
        // exception in the wait or the checks, is only logged, and then no navigation happens.
        Thread splashThread = new Thread() {
            public void run() {
                try {
                    sleep(splashTime);
                    // A back press during the wait leaves without a request. Type 1 is the code
                    // this screen's Retry maps back to init, so a retry replays the whole delay.
                    if (isBackPressed) {
                        finish();
                    } else if (AppConstant.isConnected(context, SplashActivity.this, binding.splashScreenLayout, 1)) {
                        fetchData();
                    }
                } catch (Exception e) {
                    Log.e(SplashActivity.class.getSimpleName(), "Exception occurred: ", e);
                }
            }
        };
        splashThread.start();
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super, so it is already true if the sleeping thread wakes while
        // the activity is finishing.
        isBackPressed = true;
        super.onBackPressed();
    }

    public void fetchData() {
        FirebaseSettingApi firebaseSettingApi = new FirebaseSettingApi(SplashActivity.this, new OnResultReceived() {
            @Override
            public void onResult(final String result) {
                // The result string is not read; the next step depends only on whether a
                // company_code is saved. A saved value of " ab12 " sends "ab12" to the design
                // request.
                if (!SharedPreferencesManager.getStringValue(context, "company_code", "").equals("")) {
                    getDesign(SharedPreferencesManager.getStringValue(context, "company_code", "").trim());
                } else {
                    showNextView();
                }
            }

            @Override
            public void onFailed(String error) {
                // After the toast, the flow still moves on, so the screen does not stay on the
                // splash after this failure.
                Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
                showNextView();
            }
        });
    }

    private void getDesign(String code) {
        boolean isProgress = false;
        GetAppDesignApi getAppDesignApi = new GetAppDesignApi(code, this, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                showNextView();
            }

            @Override
            public void onFailed(String error) {
                // Unlike showNextView, a failed design request always opens LoginActivity, even
                // when a user_id is saved.
                Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        }, isProgress);
    }

    /**
     * A missing or empty user_id goes to LoginActivity and any other value goes to MainActivity.
     * finish in both branches removes the splash from the back stack, so back does not return to
     * it.
     */
    protected void showNextView() {
        String user_id = SharedPreferencesManager.getStringValue(context, "user_id", "");
        if (user_id.equals("")) {
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    public void setDynamicThemes() {
        splash_screen_layout = findViewById(R.id.splash_screen_layout);
        // Both images come from values stored in preferences. Retry(2) reruns this method to apply
        // them again.
        Picasso.with(context).load(SharedPreferencesManager.getStringValue(context, AppConstant.APP_SPALSH_LOGO, "")).into(binding.imgSplashLogo);
        AppConstant.setSplashBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.SPLASH_BACKGROUND_IMAGE, ""), binding.imgSplashScreen);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int type) {
        // Type values other than 1 and 2 are ignored.
        if (type == 1) {
            init(AppConstant.SPLASH_SCREEN_DELAY);
        } else if (type == 2) {
            setDynamicThemes();
        }
    }

    /**
     * Returns true when diffTime is 0, or when the whole hours elapsed, taken modulo 24, exceed 2.
     * A stamp 3 h 40 min old gives 13,200,000 ms, which is 3 hours, so true; one 90 minutes old
     * gives 1 hour, so false.
     */
    private boolean checkFBCacheStatus(long diffTime) {
        if (diffTime == 0) return true;
        boolean cacheStatus = true;
        try {
            long cTime = System.currentTimeMillis();
            Date d1 = new Date(cTime);
            Date d2 = new Date(diffTime);
            long diff = d1.getTime() - d2.getTime();
            long diffHours = diff / (60 * 60 * 1000) % 24;
            if (diffHours <= 2) {
                cacheStatus = false;
            }
        } catch (Exception e) {
            cacheStatus = true;
            e.printStackTrace();
        }
        return cacheStatus;
    }

    private long getLongValueAndParse() {
        // The stamp is stored as a string. A missing key yields "0" and an unparseable value
        // leaves 0, and checkFBCacheStatus maps 0 straight to true.
        String cTime = SharedPreferencesManager.getStringValue(context, "last_cached_data", "0");
        long diffTime = 0;
        try {
            diffTime = Long.parseLong(cTime);
        } catch (Exception e) {

        }
        return diffTime;
    }
}
