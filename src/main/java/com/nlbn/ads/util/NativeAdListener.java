/*
 * Native-ad AdListener that forwards failure, impression and click events to a NativeCallback. On
 * a failed load it logs the error, reports the failure and clears the optional container, so no
 * earlier ad view stays in it. On a click it reports the click first. It then may disable the next
 * app-open resume ad, depending on AdmobImpl.disableAdResumeWhenClick, and finally logs the click
 * to Firebase under the unit id.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.callback.NativeCallback;

class NativeAdListener extends AdListener {

    public final NativeCallback callback;
    public final Context context;
    public final String adUnitId;
    public final AdmobImpl admobImpl;
    /** The container the ad would fill; emptied on a failed load. Null when there is none. */
    public final ViewGroup adContainer;

    public NativeAdListener(AdmobImpl admobImpl, NativeCallback callback, Context context, String adUnitId) {
        // The four-argument form passes a null container, so a failed load only reaches the
        // callback.
        this(admobImpl, callback, null, context, adUnitId);
    }

    public NativeAdListener(AdmobImpl admobImpl, NativeCallback callback, ViewGroup adContainer, Context context, String adUnitId) {
        this.admobImpl = admobImpl;
        this.callback = callback;
        this.adContainer = adContainer;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
        callback.onAdFailedToLoad();
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        callback.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        callback.onAdClick();
        if (admobImpl.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(context, adUnitId);
    }
}
