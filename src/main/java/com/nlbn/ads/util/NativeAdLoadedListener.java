/*
 * Passes each loaded native ad to the NativeCallback, then attaches a NativePaidEventListener
 * built from the same context, unit id and callback with the literal 2. The callback receives the
 * ad before the paid listener is set on it.
 */
package com.nlbn.ads.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeCallback callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadedListener(Context context, String adUnitId, NativeCallback callback) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(context, adUnitId, 2, callback));
    }
}
