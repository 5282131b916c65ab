package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

/**
 * Runs when loading the splash interstitial times out: shows the ad if it has
 * loaded, otherwise closes and moves on to the next action.
 */
class SplashTimeoutRunnable implements Runnable {

    /**
     * Timeout action for the splash load; it marks the timeout and either shows the loaded ad or
     * moves on.
     */
    Context context;
    AdCallback callback;
    AdmobImpl admob;

    public SplashTimeoutRunnable(Context context, AdCallback callback, AdmobImpl admob) {
        this.admob=admob;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("Admob", "loadSplashInterstitalAds: on timeout");
        // Set first so a load finishing later can see the timeout has already fired.
        admob.isTimeout = true;
        if (admob.splashInterstitialAd != null) {
            Log.i("Admob", "loadSplashInterstitalAds:show ad on timeout ");
            // context must be an Activity for this cast.
            admob.showSplashInterstitial((Activity) context, callback);
        } else if (callback != null) {
            callback.onAdClosed();
            callback.onNextAction();
            // The close path advances only when a callback exists; with a null callback nothing
            // further happens.
            admob.adShowing = false;
        }
    }

}
