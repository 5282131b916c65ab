/*
 * Passes each loaded native ad to the NativeCallback, then sets a NativePaidEventListener on it
 * built from the same context, unit id and callback with the literal 4. Because delivery comes
 * first, the callback already holds the ad when the paid listener is attached.
 */
package com.nlbn.ads.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

class NativeTrackingLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeCallback callback;
    public final Context context;
    public final String adUnitId;

    public NativeTrackingLoadedListener(Context context, String adUnitId, NativeCallback callback) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(context, adUnitId, 4, callback));
    }
}
