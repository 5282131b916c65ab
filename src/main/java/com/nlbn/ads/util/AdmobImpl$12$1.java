/*
 * Load callback for one attempt of the splash interstitial sequence started by AdmobImpl$12. A
 * loaded ad is stored on AdmobImpl and shown at once, and a failure moves on through the list of
 * ad unit ids.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$12$1 extends InterstitialAdLoadCallback {
    public final AdmobImpl$12 this$0;

    public AdmobImpl$12$1(AdmobImpl$12 admobImpl$12) {
        this.this$0 = admobImpl$12;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        this.this$0.this$0.splashInterstitialAd = interstitialAd;
        // App resume is turned off before the interstitial is shown.
        AppOpenManager.getInstance().disableAppResume();
        // The context is cast to Activity, so this path needs an Activity as its context.
        this.this$0.this$0.showSplashInterstitial((Activity) this.this$0.val$context, this.this$0.val$callback);
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(this.this$0.val$context, interstitialAd, this.this$0.val$callback, 0));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Drops the id that just failed, so the list shrinks by one per failure: with ids [a, b],
        // a failure on a leaves [b], and a failure on b leaves [] and ends the sequence.
        this.this$0.val$adUnitIds.remove(0);
        if (this.this$0.val$adUnitIds.size() == 0) {
            // Once every id has failed, the field holds no ad.
            this.this$0.this$0.splashInterstitialAd = null;
            this.this$0.val$callback.onAdFailedToLoad(loadAdError);
            this.this$0.val$callback.onNextAction();
            return;
        }
        // Try the next ad unit id in the list
        this.this$0.this$0.loadSplashInterAdsFloor(this.this$0.val$context, this.this$0.val$adUnitIds, 100, this.this$0.val$callback);
    }
}
