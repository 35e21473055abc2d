/*
 * Keeps one lazily created instance that owns a Volley RequestQueue. getInstance(Context) or init
 * must run before addToRequestQueue, because the queue stays null until then. The queue is tied to
 * the application context and is stopped and replaced when a different application context
 * arrives.
 */
package com.meldelia.utility.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app.
 */
public class VolleySingleton {

    private static VolleySingleton mInstance;
    private RequestQueue mRequestQueue;
    private Context mAppContext;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance() {
        if (mInstance == null) {
            mInstance = new VolleySingleton();
        }
        return mInstance;
    }

    public static synchronized VolleySingleton getInstance(Context mContext) {
        getInstance().init(mContext);
        return mInstance;
    }

    public synchronized void init(Context mContext) {
        // a new application (another run of the host) gets its own queue
        if (mRequestQueue == null || mAppContext != mContext.getApplicationContext()) {
            if (mRequestQueue != null) {
                // Stopping the old queue ends its dispatcher threads before the new queue takes
                // over.
                mRequestQueue.stop();
            }
            mAppContext = mContext.getApplicationContext();
            mRequestQueue = Volley.newRequestQueue(mAppContext);
        }
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
