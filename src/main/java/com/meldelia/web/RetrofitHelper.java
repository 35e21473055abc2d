/*
 * Keeps one lazily created helper that builds and caches a Retrofit instance for the base URL
 * stored under AppConstant.BASE_PATH_KEY. Each getRetrofit call rereads that setting and rebuilds
 * only when it differs from the cached baseUrl, so a newly saved base takes effect on the next
 * call. Bodies go through the scalars converter before Gson, and callbacks are posted to the main
 * looper.
 */
package com.meldelia.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for WebApi; the base URL is the stored "basepath" setting (ends with "/").
 */
public class RetrofitHelper {

    private static RetrofitHelper mInstance;
    private Retrofit retrofit;
    private String baseUrl;

    public static synchronized RetrofitHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitHelper();
        }
        return mInstance;
    }

    public synchronized Retrofit getRetrofit(Context mContext) {
        String base = SharedPreferencesManager.getStringValue(mContext, AppConstant.BASE_PATH_KEY, "");
        // rebuilt when the settings bring another base
        if (retrofit == null || !base.equals(baseUrl)) {
            baseUrl = base;
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        // answers on the main thread, as Retrofit does on a device
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper's Handler runs each callback on the UI
                            // thread, where the screens can update their views directly.
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
