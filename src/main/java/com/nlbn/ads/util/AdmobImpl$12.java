/*
 * Runnable that starts one interstitial load for the first ad unit id in the list, using
 * AdmobImpl's shared ad request; the AdmobImpl$12$1 callback it passes either shows the ad or
 * retries with the remaining ids.
 */
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.List;

class AdmobImpl$12 implements Runnable {
    public final AdCallback val$callback;
    public final Context val$context;
    /**
     * Shared with AdmobImpl$12$1, which removes each failed id from it; it must be non-empty when
     * run is called, or get(0) throws.
     */
    public final List val$adUnitIds;
    public final AdmobImpl this$0;

    public AdmobImpl$12(final AdmobImpl admobImpl, final Context val$context, List val$adUnitIds, final AdCallback val$callback) {
        this.this$0 = admobImpl;
        this.val$context = val$context;
        this.val$adUnitIds = val$adUnitIds;
        this.val$callback = val$callback;
    }

    @Override
    public final void run() {
        final String s = (String) this.val$adUnitIds.get(0);
        final AdRequest f = AdmobImpl.getAdRequest();
        InterstitialAd.load(this.val$context, s, f, new AdmobImpl$12$1(this));
    }
}
