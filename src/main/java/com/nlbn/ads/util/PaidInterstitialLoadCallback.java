package com.nlbn.ads.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import pending.ResultHolder;
import pendingresult.PendingResult;

/**
 * Interstitial load callback that attaches paid-event reporting before completing the pending
 * result.
 */
class PaidInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final ResultHolder holder;
    private final Context context;

    public PaidInterstitialLoadCallback(Context context, ResultHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The listener is attached before completion, so revenue is reported even if the result
        // was already completed, tagged 0.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(context, interstitialAd, 0));
        // Complete the pending result only once
        if (!((PendingResult) holder).isCompleted()) {
            ((PendingResult) holder).complete(AdResult.success(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failure is dropped when the result is already complete, so an earlier success is never
        // overwritten.
        if (!((PendingResult) holder).isCompleted()) {
            ((PendingResult) holder).complete(AdResult.failure());
        }
    }
}
