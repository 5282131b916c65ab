/*
 * Interstitial load callback that hands a loaded ad to the AdCallback without showing it. On
 * failure it logs the error message, then reports the failure followed by the next action.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;

class AdmobImpl$13 extends InterstitialAdLoadCallback {
    public final AdCallback val$callback;
    public final Context val$context;

    public AdmobImpl$13(Context context, AdCallback adCallback) {
        this.val$callback = adCallback;
        this.val$context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Admob", loadAdError.getMessage());
        AdCallback adCallback = this.val$callback;
        // With a null callback nothing is reported, so a failure is only logged.
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(loadAdError);
            adCallback.onNextAction();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdCallback adCallback = this.val$callback;
        if (adCallback != null) {
            adCallback.onInterstitialLoad(interstitialAd);
        }
        // The paid-event listener is attached whether or not a callback was given, and it receives
        // the context, the ad and the callback.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(this.val$context, interstitialAd, this.val$callback, 1));
    }
}
