/*
 * Swaps a shimmer placeholder for a loaded native ad. The shimmer is stopped and hidden and the
 * frame is made visible. A new NativeAdView is inflated from the native_admob_ad layout, filled by
 * AdmobImpl.pushAdsToViewCustom and made the frame's only child.
 */
package com.nlbn.ads.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

class ShimmerNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final ShimmerFrameLayout shimmerLayout;
    private final FrameLayout frameLayout;
    private final Context context;
    AdmobImpl admob;
    private final String mAdUnitId;
    public ShimmerNativeLoadedListener(AdmobImpl admob,ShimmerFrameLayout shimmerLayout, FrameLayout frameLayout, Context context, String mAdUnitId
    ) {
        this.admob=admob;
        this.shimmerLayout = shimmerLayout;
        this.frameLayout = frameLayout;
        this.context = context;
        this.mAdUnitId = mAdUnitId;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        // The frame becomes visible before its content is replaced; the new ad view follows within
        // the same call.
        frameLayout.setVisibility(View.VISIBLE);
        // Inflated with a null parent so the view is not yet attached; the frame adds it after
        // clearing its old children. Each load inflates a fresh view.
        @SuppressLint("InflateParams") NativeAdView adViewCustom = (NativeAdView) LayoutInflater.from(context).inflate(com.torretia.whocalledme.number.announcer.R.layout.native_admob_ad, null);
        admob.pushAdsToViewCustom(nativeAd, adViewCustom);
        frameLayout.removeAllViews();
        frameLayout.addView(adViewCustom);

        // Paid events are reported through InterstitialPaidListener (logged as NATIVE), tag 1.
        nativeAd.setOnPaidEventListener(new InterstitialPaidListener(context, mAdUnitId, 1));

    }
}
