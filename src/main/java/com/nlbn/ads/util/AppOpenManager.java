package com.nlbn.ads.util;

import android.app.Application;

import com.nlbn.ads.callback.AdCallback;

/**
 * App-open ("resume") ad shown when the app returns to the foreground, except on excluded
 * activities, while an interstitial shows, or right after an ad click. The single instance is an
 * {@link AppOpenManagerImpl}.
 */
public abstract class AppOpenManager {

    /**
     * Always delegates to AppOpenManagerImpl, so every caller shares the one instance it holds.
     */
    public static AppOpenManager getInstance() {
        return AppOpenManagerImpl.getInstance();
    }

    public abstract void init(Application application);

    /**
     * True once init has run. BannerPaidEventListener checks it before it touches resume state.
     */
    public abstract boolean isInitialized();

    public abstract void setAppResumeAdId(String adUnitId);

    public abstract void setResumeCallback(AdCallback callback);

    public abstract void enableAppResume();

    public abstract void disableAppResume();

    public abstract void enableAppResumeWithActivity(Class activityClass);

    public abstract void disableAppResumeWithActivity(Class activityClass);

    /**
     * Blocks only the next return to the foreground. onStart clears the flag on that return.
     */
    public abstract void disableAdResumeByClickAction();

    public abstract void setInterstitialShowing(boolean showing);
}
