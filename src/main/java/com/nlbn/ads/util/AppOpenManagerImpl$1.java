package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of the resume ad: keeps a loaded ad (with its paid-event logging) for the next
 * return to the foreground; a failed load is reported to the resume callback.
 */
class AppOpenManagerImpl$1 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManagerImpl manager;

    AppOpenManagerImpl$1(AppOpenManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // Cleared on both outcomes so that fetchAd can start the next load.
        manager.loadingAd = false;
        manager.appOpenAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(this, appOpenAd, 0));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.loadingAd = false;
        Log.d("AppOpenManager", "resume ad failed to load: " + loadAdError.getMessage());
        // The resume callback is optional. With none set, a failure is only logged.
        if (manager.resumeCallback != null) {
            manager.resumeCallback.onAdFailedToLoad(loadAdError);
        }
    }
}
