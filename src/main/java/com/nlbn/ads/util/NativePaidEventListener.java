/*
 * Serves as both the load listener for native ads and the paid event listener attached to each
 * loaded ad. The three-argument constructor gives variant 0, the load side. onNativeAdLoaded
 * passes the ad to the NativeCallback and then attaches a new variant-1 instance that shares the
 * same context, unit id and callback. On a paid event, every variant logs the value, reports it to
 * FirebaseUtil as AdType.NATIVE and passes it to onEarnRevenue.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

public final class NativePaidEventListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    public final NativeCallback callback;
    public final String adUnitId;
    public final Context context;
    public final int variant;

    /**
     * Variant 0 has no case of its own in onPaidEvent and falls through to default.
     */
    public NativePaidEventListener(Context context, String str, NativeCallback nativeCallback) {
        this.variant = 0;
        this.callback = nativeCallback;
        this.context = context;
        this.adUnitId = str;
    }

    public NativePaidEventListener(Context context, String str, int i, NativeCallback nativeCallback) {
        this.variant = i;
        this.context = context;
        this.adUnitId = str;
        this.callback = nativeCallback;
    }

    // Forwards the loaded ad and registers a paid event listener on it.
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeCallback nativeCallback = this.callback;
        nativeCallback.onNativeAdLoaded(nativeAd);
        // The attached instance uses variant 1, so its paid events take case 1 and log as
        // getNativeAds.
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(this.context, this.adUnitId, 1, nativeCallback));
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdType adType = AdType.NATIVE;
        int i = this.variant;
        NativeCallback nativeCallback = this.callback;
        String str = this.adUnitId;
        Context context = this.context;
        // The branches differ only in their log text. Cases 2-4 and default all log
        // getInterstitalAds.
        switch (i) {
            case 1:
                Log.d("Admob", "OnPaidEvent getNativeAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                // Revenue reaches the callback in micros, converted to double but not scaled, so
                // 25000 micros arrives as 25000.0.
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 2:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 3:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 4:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
        }
    }
}
