/*
 * AdListener that turns an ad load failure into a successful emission of AdResult.failure(), so
 * subscribers receive a result value rather than an error.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.reactivex.rxjava3.core.SingleEmitter;

class AdmobImpl$10 extends AdListener {
    public final SingleEmitter val$callback;

    public AdmobImpl$10(SingleEmitter callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Skips emitting once the subscriber has disposed.
        if (!this.val$callback.isDisposed()) {
            this.val$callback.onSuccess(AdResult.failure());
        }
    }
}
