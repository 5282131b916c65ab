/*
 * Turns an interstitial load into an AdResult emitted on an RxJava SingleEmitter. Success wraps
 * the ad and failure emits AdResult.failure(). Both go through onSuccess and only while the
 * emitter is not disposed.
 */
package com.nlbn.ads.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

class PaidInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final SingleEmitter holder;
    private final Context context;

    public PaidInterstitialLoadCallback(Context context, SingleEmitter holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The paid-event logger is attached before the result is emitted, so it is already in
        // place when a subscriber receives and shows the ad.
        interstitialAd.setOnPaidEventListener(new AdPaidEventLogger(context, interstitialAd, 0));
        // Complete the pending result only once
        if (!holder.isDisposed()) {
            holder.onSuccess(AdResult.success(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (!holder.isDisposed()) {
            holder.onSuccess(AdResult.failure());
        }
    }
}
