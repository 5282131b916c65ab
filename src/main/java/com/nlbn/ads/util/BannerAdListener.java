/*
 * Banner AdListener that swaps a shimmer placeholder for the ad container when loading ends. On
 * failure, both views are hidden. On success, the shimmer stops and hides and the container is
 * shown. A click may turn off the next app-open resume ad through AppOpenManager, depending on the
 * shared AdmobImpl flag, and is logged to Firebase with the unit id. Once the banner has loaded, a
 * BannerPaidEventListener is attached to the view.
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

class BannerAdListener extends AdListener {

    public final String adUnitId;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdmobImpl admobImpl;

    public BannerAdListener(AdmobImpl admobImpl, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, AdView adView, String adUnitId) {
        this.admobImpl = admobImpl;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The shimmer is stopped and hidden along with the container, so no part of the banner
        // slot stays visible after a failed load.
        shimmerLayout.stopShimmer();
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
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
        if (adView != null) {
            adView.setOnPaidEventListener(new BannerPaidEventListener(4, this, adView));
        }
    }
}
