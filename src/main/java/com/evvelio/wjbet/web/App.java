/*
 * Sets up the process when it starts: it keeps the application context in a static field, starts
 * the Adjust SDK with a decoded app token and environment, and registers an activity lifecycle
 * tracker.
 */
package com.evvelio.wjbet.web;

import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import util.StringHelper;

import app.analytics.ActivityLifecycleTracker;

@StabilityInferred(parameters = 0)
public final class App extends Application {
    /**
     * Stays null until onCreate runs, so any read before then gets null.
     */
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();

        Context applicationContext = getApplicationContext();
        StringHelper.checkValueNotNull(applicationContext, StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.decode(new byte[]{}, new byte[]{});
        appContext = applicationContext;

        String appToken = StringHelper.decode(new byte[]{}, new byte[]{});
        String environment = StringHelper.decode(new byte[]{}, new byte[]{});

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        // Registered after Adjust.onCreate, so the SDK is configured before any activity callback
        // reaches the tracker.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
