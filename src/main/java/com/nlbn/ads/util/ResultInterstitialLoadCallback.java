package com.nlbn.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import pending.ResultHolder;
import pendingresult.PendingResult;

/**
 * Turns an interstitial load into an AdResult for a pending result.
 */
class ResultInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final ResultHolder holder;

    public ResultInterstitialLoadCallback(ResultHolder holder) {
        this.holder = holder;
    }

    /**
     * holder must be a PendingResult or the cast throws; the isCompleted guard means a late load
     * after a timeout or earlier failure is ignored.
     */
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Complete the pending result only once
        if (!((PendingResult) holder).isCompleted()) {
            ((PendingResult) holder).complete(AdResult.success(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failure is ignored if the result was already completed.
        if (!((PendingResult) holder).isCompleted()) {
            ((PendingResult) holder).complete(AdResult.failure());
        }
    }
}
