/*
 * Shows an app-open ad each time the process returns to the foreground. init registers the
 * instance with the process lifecycle, and from then on onStart runs a series of gates before
 * calling showAdIfAvailable. That method either starts a fetch or shows a loading dialog and posts
 * AppOpenShowRunnable. The loaded ad, loadingAd and showingAd are shared with AppOpenManagerImpl$1
 * and $2, which set and clear them from the load and show callbacks. showAppOpenSplash is a
 * separate path that shows the held ad with a caller-supplied callback.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.ResumeLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each time the process comes to the foreground, shows the held app-open ad over the application's
 * current activity, or fetches one. Excluded activities, a showing interstitial, a disabled resume and
 * the return from an ad click skip it.
 */
public class AppOpenManagerImpl extends AppOpenManager implements DefaultLifecycleObserver {
    /**
     * Created on first use by the synchronized getInstance, so every caller in the process shares
     * one manager and its state.
     */
    private static AppOpenManagerImpl instance;
    /**
     * Only showAppOpenSplash writes it here, always to false.
     */
    public static boolean isLoadingSplash = false;

    public Application application;
    /**
     * Refreshed from AdsApplication on every onStart; both the loading dialog and the show use it.
     */
    public Activity currentActivity;
    /**
     * A null value makes showAdIfAvailable fetch instead of show; the close and failed-show
     * callbacks null it so that a shown ad is never reused.
     */
    public AppOpenAd appOpenAd;
    private String appResumeAdId;
    AdCallback resumeCallback;
    private boolean initialized;
    private boolean appResumeEnabled = true;
    private boolean interstitialShowing;
    private boolean disabledByClick;
    /**
     * Keeps fetchAd from starting a second load; AppOpenManagerImpl$1 clears it on both success
     * and failure.
     */
    boolean loadingAd;
    /**
     * Set before the delayed show and cleared only by AppOpenManagerImpl$2, so a second onStart
     * during the 800 ms delay returns early.
     */
    boolean showingAd;
    /**
     * Matched by exact class, so a subclass of a listed activity is not excluded;
     * disableAppResumeWithActivity keeps each class in the list at most once.
     */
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
        // Consumed by the next onStart that gets past the first gate.
        disabledByClick = true;
    }

    @Override
    public void setInterstitialShowing(boolean showing) {
        interstitialShowing = showing;
    }

    /** The process came to the foreground. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The application keeps the last started or resumed activity.
        currentActivity = ((AdsApplication) application).currentActivity;
        if (!appResumeEnabled || interstitialShowing || currentActivity == null) {
            return;
        }
        // This check comes after the gates above, so a return skipped for an interstitial keeps
        // the flag set, and the following return is the one that gets skipped.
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
        // With no ad held, this return shows nothing; the fetched ad waits for the next
        // foreground.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        showingAd = true;
        // A short "welcome back" screen, then AppOpenShowRunnable shows the ad and closes it.
        ResumeLoadingDialog dialog = new ResumeLoadingDialog(currentActivity);
        // A failed dialog show is only logged; the ad is still posted.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("AppOpenManager", "resume loading dialog: " + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenShowRunnable(this, dialog), 800);
    }

    /** Shows the held app-open ad as the splash ad, or moves the caller on when there is none. */
    public void showAppOpenSplash(Context context, AdCallback callback) {
        // Cleared on every call, whether or not an ad is shown.
        isLoadingSplash = false;
        // A full-screen show needs an Activity, so in this case the caller moves on at once
        // through onNextAction.
        if (appOpenAd == null || !(context instanceof Activity)) {
            if (callback != null) callback.onNextAction();
            return;
        }
        // Closing the ad clears it and calls onAdClosed and then onNextAction, but unlike the
        // resume path it neither fetches a new ad nor touches showingAd.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                if (callback != null) {
                    callback.onAdFailedToShow(adError);
                    callback.onNextAction();
                }
            }
        });
        appOpenAd.show((Activity) context);
    }

    public void fetchAd() {
        // A null or empty ad unit id makes every fetch a no-op, so nothing is shown until
        // setAppResumeAdId is called.
        if (loadingAd || appResumeAdId == null || appResumeAdId.isEmpty()) {
            return;
        }
        loadingAd = true;
        // The result comes back in AppOpenManagerImpl$1, which stores the ad for the next onStart.
        AppOpenAd.load(application, appResumeAdId, AdmobImpl.getAdRequest(), new AppOpenManagerImpl$1(this));
    }
}
