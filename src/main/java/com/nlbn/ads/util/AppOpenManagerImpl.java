package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.ResumeLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the current activity and, each time the process comes to the foreground, shows the held
 * app-open ad or fetches one. Excluded activities, a showing interstitial, a disabled resume and
 * the return from an ad click skip it.
 */
public class AppOpenManagerImpl extends AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManagerImpl instance;
    public static boolean isLoadingSplash = false;

    public Application application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    private String appResumeAdId;
    AdCallback resumeCallback;
    private boolean initialized;
    private boolean appResumeEnabled = true;
    private boolean interstitialShowing;
    private boolean disabledByClick;
    boolean loadingAd;
    boolean showingAd;
    private final List<Class> disabledActivities = new ArrayList<>();

    public static synchronized AppOpenManagerImpl getInstance() {
        if (instance == null) {
            instance = new AppOpenManagerImpl();
        }
        return instance;
    }

    @Override
    public void init(Application application) {
        this.initialized = true;
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setAppResumeAdId(String adUnitId) {
        this.appResumeAdId = adUnitId;
    }

    @Override
    public void setResumeCallback(AdCallback callback) {
        this.resumeCallback = callback;
    }

    @Override
    public void enableAppResume() {
        appResumeEnabled = true;
    }

    @Override
    public void disableAppResume() {
        appResumeEnabled = false;
    }

    @Override
    public void enableAppResumeWithActivity(Class activityClass) {
        disabledActivities.remove(activityClass);
    }

    @Override
    public void disableAppResumeWithActivity(Class activityClass) {
        if (!disabledActivities.contains(activityClass)) {
            disabledActivities.add(activityClass);
        }
    }

    @Override
    public void disableAdResumeByClickAction() {
        disabledByClick = true;
    }

    @Override
    public void setInterstitialShowing(boolean showing) {
        interstitialShowing = showing;
    }

    /** The process came to the foreground. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!appResumeEnabled || interstitialShowing || currentActivity == null) {
            return;
        }
        if (disabledByClick) {
            // Back from the ad the user clicked: skip this one return only.
            disabledByClick = false;
            return;
        }
        if (disabledActivities.contains(currentActivity.getClass())) {
            Log.d("AppOpenManager", "onStart: resume ad disabled on " + currentActivity.getClass().getSimpleName());
            return;
        }
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        if (showingAd) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        showingAd = true;
        // A short "welcome back" screen, then AppOpenShowRunnable shows the ad and closes it.
        ResumeLoadingDialog dialog = new ResumeLoadingDialog(currentActivity);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("AppOpenManager", "resume loading dialog: " + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenShowRunnable(this, dialog), 800);
    }

    public void fetchAd() {
        if (loadingAd || appResumeAdId == null || appResumeAdId.isEmpty()) {
            return;
        }
        loadingAd = true;
        AppOpenAd.load(application, appResumeAdId, AdmobImpl.getAdRequest(), new AppOpenManagerImpl$1(this));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
