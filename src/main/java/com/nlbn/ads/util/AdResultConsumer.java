/*
 * Receives the result of splash ad loads, stores the loaded ads on AdmobImpl and calls its splash
 * show methods. Mode 0 takes a Pair of interstitial and native AdResults. Mode 1 takes a Pair of a
 * raw InterstitialAd and a NativeAd. Mode 2, set by the three-argument constructor, takes a single
 * interstitial AdResult. Each mode writes AdmobImpl's splash fields before calling the show
 * method.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

public final class AdResultConsumer implements Consumer {
    public final Activity activity;
    public final AdCallback callback;
    public final AdmobImpl impl;
    public final int mode;

    public AdResultConsumer(Activity activity2, AdCallback adCallback, AdmobImpl admobImpl) {
        this.mode = 2;
        this.impl = admobImpl;
        this.activity = activity2;
        this.callback = adCallback;
    }

    public AdResultConsumer(AdmobImpl admobImpl, AdCallback adCallback, Activity activity2, int i) {
        this.mode = i;
        this.impl = admobImpl;
        this.callback = adCallback;
        this.activity = activity2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        Activity activity2 = this.activity;
        AdCallback adCallback = this.callback;
        AdmobImpl admobImpl = this.impl;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                AdResult adResult = (AdResult) pair.first;
                AdResult adResult2 = (AdResult) pair.second;
                // One success is enough to continue. For example, if the interstitial fails and
                // the native ad loads, showSplashWithNative still runs with the native ad, and
                // splashInterstitialAd takes whatever the failed result holds. Only two failures
                // release the caller directly.
                if (adResult.isSuccess || adResult2.isSuccess) {
                    // The chained assignment stores the native ad on AdmobImpl and also passes it
                    // to showSplashWithNative.
                    NativeAd nativeAd = admobImpl.splashNativeAd = adResult2.nativeAd;
                    admobImpl.splashInterstitialAd = adResult.interstitialAd;
                    admobImpl.showSplashWithNative(activity2, nativeAd, adCallback);
                    return;
                }
                adCallback.onNextAction();
                return;
            case 1:
                Pair pair2 = (Pair) obj;
                NativeAd nativeAd2 = (NativeAd) pair2.second;
                admobImpl.splashInterstitialAd = (InterstitialAd) pair2.first;
                AppOpenManager.getInstance().disableAppResume();
                // Before showing, modes 1 and 2 disable app resume without checking isInitialized
                // and reset isShowingInterstitial to false.
                admobImpl.isShowingInterstitial = false;
                if (nativeAd2 == null) {
                    adCallback.onNextAction();
                }
                admobImpl.showSplashWithNative(activity2, nativeAd2, adCallback);
                return;
            default:
                // Mode 2 ignores isSuccess and stores the result's interstitial as it is before
                // calling showSplashInterstitial.
                AdResult adResult3 = (AdResult) obj;
                admobImpl.splashInterstitialAd = adResult3.interstitialAd;
                AppOpenManager.getInstance().disableAppResume();
                admobImpl.isShowingInterstitial = false;
                admobImpl.showSplashInterstitial(activity2, adCallback);
                return;
        }
    }
}
