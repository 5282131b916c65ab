/*
 * Native ad callback that starts the interstitial step whichever way the native load ends. A
 * loaded native ad leads, through AdmobImpl$16$1, to an interstitial whose dismissal shows that
 * native ad full screen. A failed native load still loads the interstitial, through
 * AdmobImpl$16$2.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

class AdmobImpl$16 extends NativeCallback {
    public final LoadingAdsDialog val$dialog;
    public final AdCallback val$callback;
    public final Activity val$activity;
    /**
     * The same id is used for the interstitial in both branches.
     */
    public final String val$adUnitId;
    public final AdmobImpl this$0;

    public AdmobImpl$16(AdmobImpl admobImpl, Activity activity, String string2, LoadingAdsDialog loadingAdsDialog, AdCallback adCallback) {
        this.this$0 = admobImpl;
        this.val$activity = activity;
        this.val$adUnitId = string2;
        this.val$dialog = loadingAdsDialog;
        this.val$callback = adCallback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        // Each request sets a 15000 ms HTTP timeout, and the failure branch builds an identical
        // request.
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(15000).build();
        InterstitialAd.load(this.val$activity, this.val$adUnitId, request, new AdmobImpl$16$1(this, nativeAd));
    }

    @Override
    public final void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(15000).build();
        InterstitialAd.load(this.val$activity, this.val$adUnitId, request, new AdmobImpl$16$2(this));
    }
}
