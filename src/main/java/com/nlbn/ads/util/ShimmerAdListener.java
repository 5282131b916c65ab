/*
 * Listens to an ad loaded behind a shimmer placeholder. A load failure logs the error, stops the
 * shimmer and hides both the placeholder and the ad frame. A click may suspend app resume ads and
 * is always logged for the ad unit.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class ShimmerAdListener extends AdListener {


    private final ShimmerFrameLayout shimmerLayout;
    private final FrameLayout frameLayout;
    private final Context context;
    private final String mAdUnitId;
    AdmobImpl admob;

    public ShimmerAdListener(AdmobImpl admob,ShimmerFrameLayout shimmerLayout, FrameLayout frameLayout, Context context, String mAdUnitId) {
        this.admob=admob;
        this.shimmerLayout = shimmerLayout;
        this.frameLayout = frameLayout;
        this.context = context;
        this.mAdUnitId = mAdUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError i) {
        Log.e("Admob", "onAdFailedToLoad: " + i.getMessage());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // The frame is hidden as well, so the failed slot takes no space; this listener has no
        // path that makes it visible again.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (admob.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(context, mAdUnitId);
    }
}
