/*
 * Places a freshly loaded native ad into a container. The caller is told first, then the container
 * is cleared and one of two prepared NativeAdView instances is added and filled through
 * AdmobImpl.pushAdsToViewCustom. Paid events for the ad are forwarded to a NativePaidEventListener
 * built with the same context, ad unit and callback.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;

class NativeViewLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final NativeCallback callback;
    private final ViewGroup adContainer;
    private final NativeAdView adView;
    private final NativeAdView adViewCustom;
    private final Context context;
    private final  String mAdUnitId;
    AdmobImpl admob;


    public NativeViewLoadedListener(AdmobImpl admob,
                                    NativeCallback callback,
                                    ViewGroup adContainer,
                                    NativeAdView adView,
                                    NativeAdView adViewCustom,
                                    Context context,
                                    String mAdUnitId
    ) {
        this.admob=admob;
        this.callback = callback;
        this.adContainer = adContainer;
        this.adView = adView;
        this.adViewCustom = adViewCustom;
        this.context=context;
        this.mAdUnitId = mAdUnitId;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        // The callback runs before any view work, so at that moment the container still holds its
        // previous children.
        callback.onNativeAdLoaded(nativeAd);

        adContainer.removeAllViews();
        NativeAdView shownView;
        // isLoadFullAds picks adView when true and adViewCustom otherwise; the view not picked is
        // never attached.
        if (admob.isLoadFullAds()) {
            shownView = adView;
        } else {
            shownView = adViewCustom;
        }
        adContainer.addView(shownView);

        admob.pushAdsToViewCustom(nativeAd, shownView);

        nativeAd.setOnPaidEventListener(new NativePaidEventListener(context, mAdUnitId, 5, callback));


    }
}
