/*
 * Adapts an interstitial load to an RxJava SingleEmitter of AdResult. It wraps the loaded ad on
 * success and emits AdResult.failure() on failure.
 */
package com.nlbn.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

class ResultInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final SingleEmitter holder;

    public ResultInterstitialLoadCallback(SingleEmitter holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Complete the pending result only once
        if (!holder.isDisposed()) {
            holder.onSuccess(AdResult.success(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Failures also go through onSuccess, so subscribers check the AdResult. The disposed
        // check skips emitting once the subscriber has gone.
        if (!holder.isDisposed()) {
            holder.onSuccess(AdResult.failure());
        }
    }
}
