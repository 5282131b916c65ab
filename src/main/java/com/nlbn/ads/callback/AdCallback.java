package com.nlbn.ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Callback of the full-screen ad flows (splash, interstitial, app-open). Every method is a no-op;
 * callers override what they need. onNextAction is where the caller moves on.
 */
public class AdCallback {
    /**
     * AdmobImpl calls it after onAdClosed, after a failed splash load, and when there is no ad to
     * show.
     */
    public void onNextAction() {
    }

    /**
     * With no ad held, AdmobImpl still calls it, just before onNextAction.
     */
    public void onAdClosed() {
    }

    public void onAdClosedByUser() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onEarnRevenue(Double revenue) {
    }
}
