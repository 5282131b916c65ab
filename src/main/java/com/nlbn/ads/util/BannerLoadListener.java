/*
 * Banner AdListener that, like BannerAdListener, hides both the shimmer placeholder and the ad
 * container when loading fails. On success it stops and hides the shimmer and reveals the
 * container. A click may disable the next app-open resume ad when
 * AdmobImpl.disableAdResumeWhenClick is set, and is logged to Firebase under the unit id. A loaded
 * banner gets a BannerPaidEventListener built with 5 rather than the 4 that BannerAdListener
 * passes.
 */
package com.nlbn.ads.util;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

class BannerLoadListener extends AdListener {

    public final String adUnitId;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdmobImpl admobImpl;

    public BannerLoadListener(AdmobImpl admobImpl, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, AdView adView, String adUnitId) {
        this.admobImpl = admobImpl;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        shimmerLayout.stopShimmer();
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The flag is read at click time, so changing it on AdmobImpl affects listeners that are
        // already attached.
        if (admobImpl.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(admobImpl.context, adUnitId);
    }

    @Override
    public void onAdLoaded() {
        String adapterClassName = adView.getResponseInfo().getMediationAdapterClassName();
        Log.d("Admob", "Banner adapter class name: " + adapterClassName);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adView.setOnPaidEventListener(new BannerPaidEventListener(5, this, adView));
    }
}
