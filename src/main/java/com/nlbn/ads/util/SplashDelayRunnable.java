/*
 * Runs when the splash delay ends. If AdmobImpl already holds a loaded splash interstitial, it
 * shows it at once; otherwise it only sets AdmobImpl.delayFinished. The context must be an
 * Activity, or the cast throws a ClassCastException.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

class SplashDelayRunnable implements Runnable {

    public final Context context;
    public final AdCallback callback;
    public final AdmobImpl admobImpl;

    public SplashDelayRunnable(Context context, AdCallback callback, AdmobImpl admobImpl) {
        this.admobImpl = admobImpl;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (admobImpl.splashInterstitialAd != null) {
            Log.d("Admob", "loadSplashInterAds:show ad on delay ");
            admobImpl.showSplashInterstitial((Activity) context, callback);
        } else {
            Log.d("Admob", "loadSplashInterAds: delay validate");
            admobImpl.delayFinished = true;
        }
    }
}
