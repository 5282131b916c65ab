/*
 * Runnable whose five untyped slots change meaning with the variant. Variant 0, posted by
 * DelayedRequestCallback, holds a context, a unit id, a SingleEmitter and a Runnable, and starts a
 * native ad load. Any other variant holds an AdmobImpl$14 listener, an InterstitialAd, a Dialog,
 * an AdCallback and an Activity, and shows the interstitial. The field names fit variant 0 only,
 * and the impl slot is read only by the other variant.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.nlbn.ads.callback.AdCallback;

public final class AdShowTask implements Runnable {
    public final Object adUnitId;
    public final Object context;
    public final Object impl;
    public final Object loadCallback;
    public final Object onLoaded;
    public final int variant;

    public AdShowTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.impl = obj;
        this.context = obj2;
        this.adUnitId = obj3;
        this.loadCallback = obj4;
        this.onLoaded = obj5;
    }

    // Variant 0 requests a native ad; any other variant shows a loaded interstitial.
    @Override
    public final void run() {
        int i = this.variant;
        switch (i) {
            case 0:
                Context context2 = (Context) this.context;
                String str = (String) this.adUnitId;
                SingleEmitter emitter = (SingleEmitter) this.loadCallback;
                Runnable runnable = (Runnable) this.onLoaded;
                // Video in the native ad starts unmuted and asks for custom controls.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).setCustomControlsRequested(true).build();
                NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(1).build();
                // FloorPaidEventListener (variant 2) and ImpressionAdListener both receive the
                // emitter, so either can complete the Single. Only the ImpressionAdListener
                // receives the Runnable.
                new AdLoader.Builder(context2, str).forNativeAd(new FloorPaidEventListener(context2, 2, str, emitter)).withAdListener(new ImpressionAdListener(context2, emitter, runnable, str)).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
                return;
            default:
                AdmobImpl$14 loadListener = (AdmobImpl$14) this.impl;
                InterstitialAd interstitialAd = (InterstitialAd) this.context;
                Dialog dialog = (Dialog) this.adUnitId;
                AdCallback adCallback = (AdCallback) this.loadCallback;
                Activity activity = (Activity) this.onLoaded;
                // The full-screen callback is attached before show, so the show's events reach the
                // dialog, the AdCallback and the listener.
                interstitialAd.setFullScreenContentCallback(new AdmobImpl$14$1(loadListener, dialog, adCallback, activity));
                interstitialAd.setImmersiveMode(true);
                interstitialAd.show(activity);
                // The check reads AppOpenManager, but the showing flag is set on
                // AppOpenManagerImpl.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
                }
                return;
        }
    }
}
