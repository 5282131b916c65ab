/*
 * Bridges AdListener events to an RxJava Single and to side actions. A load failure completes the
 * pending single with a failure AdResult, an impression runs the caller's optional action, and a
 * click logs a click event for the ad unit through FirebaseUtil. Nothing in this listener emits on
 * a successful load.
 */
package com.nlbn.ads.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.reactivex.rxjava3.core.SingleEmitter;

class ImpressionAdListener extends AdListener {
    private final SingleEmitter holder;
    private final String adUnitId;
    private final Runnable impressionAction;
    private final Context context;

    public ImpressionAdListener(Context context, SingleEmitter holder, Runnable impressionAction, String adUnitId) {
        this.holder = holder;
        this.context = context;
        this.adUnitId = adUnitId;
        this.impressionAction = impressionAction;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Complete the pending result only once
        if (!holder.isDisposed()) {
            // Failure goes through onSuccess rather than onError, so subscribers inspect the
            // AdResult instead of handling an error signal.
            holder.onSuccess(AdResult.failure());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // The action may be null; then an impression only reaches the base class.
        if (impressionAction != null) {
            impressionAction.run();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        FirebaseUtil.logClickAdsEvent(context, adUnitId);
    }

}
