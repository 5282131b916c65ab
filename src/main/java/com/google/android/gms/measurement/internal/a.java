package com.google.android.gms.measurement.internal;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.util.Admob;

/** The app's native-ad helper (an app class under an R8 name, not Google's code). */
public final class a {
    /**
     * Static helpers only, never instantiated.
     */
    private a() {}

    /** Puts adView into container and fills adView2 with ad, as NativeAdCallback does for fresh loads. */
    public static void k(ViewGroup container, View adView, NativeAd ad, NativeAdView adView2) {
        // adView must not already have a parent, because addView throws IllegalStateException for
        // a view that does.
        container.addView(adView);
        Admob.getInstance().pushAdsToViewCustom(ad, adView2);
    }
}
