/*
 * Holds one ad load or ad show step as a Runnable that a Handler runs later, with the work picked
 * by an integer mode. The first constructor stores a unit id string and a SingleEmitter that the
 * SDK load callbacks later complete. The second constructor, fixed to mode 4, reuses the same two
 * Object fields for an AdCallback and an InterstitialAd. run casts the fields back according to
 * the mode, so the mode must match the constructor that set them.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

public final class AdLoadTask implements Runnable {
    /**
     * Holds the String unit id in modes 0-3 and the AdCallback in mode 4.
     */
    public final Object adUnitId;
    public final Context context;
    public final AdmobImpl impl;
    public final int mode;
    /**
     * Holds the SingleEmitter in modes 0-3 and the InterstitialAd to show in mode 4.
     */
    public final Object listener;

    public AdLoadTask(AdmobImpl admobImpl, Context context2, String str, SingleEmitter adLoadCallback, int i) {
        this.mode = i;
        this.impl = admobImpl;
        this.context = context2;
        this.adUnitId = str;
        this.listener = adLoadCallback;
    }

    public AdLoadTask(AdmobImpl admobImpl, AdCallback adCallback, Context context2, InterstitialAd interstitialAd) {
        this.mode = 4;
        this.impl = admobImpl;
        this.adUnitId = adCallback;
        this.context = context2;
        this.listener = interstitialAd;
    }

    // Modes 0-3 load an ad for the unit id; mode 4 shows an already loaded interstitial.
    @Override
    public final void run() {
        int i = this.mode;
        Context context2 = this.context;
        AdmobImpl admobImpl = this.impl;
        Object obj = this.listener;
        Object obj2 = this.adUnitId;
        switch (i) {
            case 0:
                String str = (String) obj2;
                SingleEmitter emitter = (SingleEmitter) obj;
                InterstitialAd.load(context2, str, new AdRequest.Builder().build(), new ResultInterstitialLoadCallback(emitter));
                return;
            case 1:
                String str2 = (String) obj2;
                SingleEmitter emitter2 = (SingleEmitter) obj;
                // The native loader hands the emitter to both the FloorPaidEventListener (variant
                // 1) and the AdmobImpl$10 ad listener, so either of them can end the Single.
                new AdLoader.Builder(context2, str2).forNativeAd(new FloorPaidEventListener(context2, 1, str2, emitter2)).withAdListener(new AdmobImpl$10(emitter2)).build().loadAd(new AdRequest.Builder().build());
                return;
            case 2:
                String str3 = (String) obj2;
                SingleEmitter emitter3 = (SingleEmitter) obj;
                // Mode 2 matches mode 0 exactly. Mode 3 differs only in using
                // PaidInterstitialLoadCallback, which also receives the context.
                InterstitialAd.load(context2, str3, new AdRequest.Builder().build(), new ResultInterstitialLoadCallback(emitter3));
                return;
            case 3:
                String str4 = (String) obj2;
                SingleEmitter emitter4 = (SingleEmitter) obj;
                InterstitialAd.load(context2, str4, new AdRequest.Builder().build(), new PaidInterstitialLoadCallback(context2, emitter4));
                return;
            default:
                AdCallback adCallback = (AdCallback) obj2;
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                // The isInitialized check keeps an uninitialized AppOpenManager from being asked
                // to disable app resume.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().disableAppResume();
                }
                // With nextActionBeforeShow set, the caller is released before the ad appears. The
                // loading dialog is dismissed 1500 ms later through a Handler bound to the looper
                // of the thread running this task.
                if (admobImpl.nextActionBeforeShow && adCallback != null) {
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                    new Handler().postDelayed(new DismissLoadingDialogContextRunnable(admobImpl, context2), 1500);
                }
                // The flag is set before show is called, so it is already true when the
                // full-screen ad takes over.
                admobImpl.isShowingInterstitial = true;
                interstitialAd.setImmersiveMode(true);
                // The stored context must be an Activity in this mode, or the cast throws.
                interstitialAd.show((Activity) context2);
                return;
        }
    }
}
