package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.callback.NativeCallback;

/**
 * Load and click listener for a native ad placed into adContainer through NativeCallback.
 */
class NativeAdListener extends AdListener {
    private final NativeCallback callback;
    private final ViewGroup adContainer;
    private final Context context;
    private final  String mAdUnitId;
    AdmobImpl admob;

    public NativeAdListener(AdmobImpl admob,NativeCallback callback, ViewGroup adContainer, Context context, String mAdUnitId) {
        this.admob=admob;
        this.callback = callback;
        this.adContainer = adContainer;
        this.context = context;
        this.mAdUnitId = mAdUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError i) {
        Log.e("Admob", "NativeAd onAdFailedToLoad: " + i.getMessage());
        // callback must be non-null; it is notified before the container is emptied.
        callback.onAdFailedToLoad();
        adContainer.removeAllViews();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // When disableResumeOnClick is set, the click marks app-open resume to be skipped for the
        // return trip.
        if (admob.disableResumeOnClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logAdClick(context, mAdUnitId);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Impressions are forwarded to the caller; callback is assumed non-null here too.
        callback.onAdImpression();
    }
}
