/*
 * Carries the outcome of an ad load: either a loaded interstitial or native ad with the success
 * flag set, or a failure that holds no ad.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdResult {
    public final InterstitialAd interstitialAd;
    public final NativeAd nativeAd;
    public final boolean isSuccess;

    public static AdResult success(InterstitialAd ad) {
        return new AdResult(ad, null, true);
    }

    public static AdResult success(NativeAd ad) {
        return new AdResult(null, ad, true);
    }

    public static AdResult failure() {
        return new AdResult(null, null, false);
    }

    /**
     * Private, so instances come only from the three factories above, each of which fills at most
     * one of the two ad fields.
     */
    private AdResult(InterstitialAd interstitialAd, NativeAd nativeAd, boolean isSuccess) {
        this.interstitialAd = interstitialAd;
        this.nativeAd = nativeAd;
        this.isSuccess = isSuccess;
    }
}
