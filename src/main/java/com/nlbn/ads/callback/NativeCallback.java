/*
 * Native ad callback whose five hooks all have empty default bodies, so subclasses override only
 * what they need.
 */
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeCallback {

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onEarnRevenue(Double revenue) {
    }

    public void onAdImpression() {

    }

    public void onAdFailedToLoad() {
    }

    public void onAdClick() {
    }

}
