/*
 * Implements the tracker on top of the Adjust SDK. Each init picks the sandbox or production
 * environment from the debug flag, attaches an attribution listener, starts the SDK and registers
 * for activity lifecycle callbacks so resumes and pauses reach the SDK. Ad revenue arriving in
 * micro-units is converted and reported twice, once as Adjust ad revenue and once through the
 * application's custom revenue event, but only after the AdsApplication overload of init has
 * stored the application.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.google.android.gms.ads.AdValue;

class AdjustImpl extends Adjust implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared instance, created lazily by Adjust.getInstance.
     */
    public static AdjustImpl instance;
    /**
     * Set only by the AdsApplication overload of init; it stays null after the Context overload.
     */
    public AdsApplication adsApplication;

    public AdjustImpl() {}

    @Override
    public void init(Context context, String adjustAppToken, Boolean isDebug) {
        String adjustEnv = AdjustConfig.ENVIRONMENT_PRODUCTION;
        if (isDebug)
            adjustEnv = AdjustConfig.ENVIRONMENT_SANDBOX;
        AdjustConfig config = new AdjustConfig(context, adjustAppToken, adjustEnv);
        config.setOnAttributionChangedListener(new AdjustAttributionListener(this));

        if (isDebug) {
            config.setLogLevel(LogLevel.VERBOSE);
        }
        // After the SDK starts, the context is cast to Application for lifecycle registration, so
        // it must be an Application instance.
        com.adjust.sdk.Adjust.initSdk(config);
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }
    @Override
    public void init(AdsApplication adsApplication, String adjustAppToken, Boolean isDebug) {
        this.adsApplication = adsApplication;
        String adjustEnv = AdjustConfig.ENVIRONMENT_PRODUCTION;
        if (isDebug)
            adjustEnv = AdjustConfig.ENVIRONMENT_SANDBOX;
        AdjustConfig config = new AdjustConfig(adsApplication, adjustAppToken, adjustEnv);
        config.setOnAttributionChangedListener(new AdjustAttributionListener(this));

        if (isDebug) {
            config.setLogLevel(LogLevel.VERBOSE);
        }
        com.adjust.sdk.Adjust.initSdk(config);
        adsApplication.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isNonOrganic() {
        // A missing preference defaults to "organic", so an unset network counts as organic and
        // any other stored value as non-organic.
        String adNetwork = PreferenceManager.getInstance().getString("admob_network", "organic");
        return !adNetwork.equals("organic");
    }

    @Override
    public OnAdjustAttributionChangedListener getOnAdjustAttributionChangedListener() {
        // Delegates to the application stored by init, so the AdsApplication overload must have
        // run first.
        return adsApplication.getAdjustAttributionChangedListener();
    }

    @Override
    public void logRevenueWithCustomEvent(String eventName, double revenue, String currency) {
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        adjustEvent.setRevenue(revenue, currency);
        com.adjust.sdk.Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Forwarding every activity's resume and pause lets the SDK track when the app is in the
        // foreground.
        com.adjust.sdk.Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.adjust.sdk.Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void trackAdRevenue(AdValue adValue) {
        // Nothing is reported unless the AdsApplication init has run and the application enables
        // Adjust tracking.
        if (adsApplication != null && adsApplication.enableAdjustTracking()) {

            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            // Converts micro-units to currency units, so 1500000 micros becomes 1.5.
            adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
            com.adjust.sdk.Adjust.trackAdRevenue(adjustAdRevenue);
            // Log Admob revenue for Adjust
            adsApplication.logRevenueAdjustWithCustomEvent(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        }
    }
}
