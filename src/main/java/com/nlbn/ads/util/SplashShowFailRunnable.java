/*
 * Shows the splash interstitial when run, but only if AdmobImpl reports one loaded and
 * isSplashShown is still false. A run after a successful show therefore does nothing.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

class SplashShowFailRunnable implements Runnable {

    public final Activity activity;
    public final AdCallback callback;
    public final AdmobImpl admobImpl;

    public SplashShowFailRunnable(Activity activity, AdCallback callback, AdmobImpl admobImpl) {
        this.admobImpl = admobImpl;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (admobImpl.interstitialSplashLoaded() && !admobImpl.isSplashShown) {
            Log.i("Admob", "show ad splash when show fail in background");
            admobImpl.showSplashInterstitial(activity, callback);
        }
    }
}
