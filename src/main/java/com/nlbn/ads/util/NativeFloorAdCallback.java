package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

/**
 * Walks a list of floors: each failed load drops the head entry and retries, until the list is
 * empty.
 */
class NativeFloorAdCallback extends NativeCallback {

    public final NativeCallback callback;
    public final Context context;
    public final List floorList;
    public final AdmobImpl admobImpl;

    public NativeFloorAdCallback(AdmobImpl admobImpl, NativeCallback callback, Context context, List floorList) {
        this.admobImpl = admobImpl;
        this.callback = callback;
        this.context = context;
        this.floorList = floorList;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
        // Paid events are logged under the floor that loaded (the head of the list).
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(context, (String) floorList.get(0), 1, callback));
    }

    @Override
    public void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        // Drop the failed floor and try loading with the next one
        if (floorList.size() > 0) {
            // Mutates the caller's list in place; with three floors, three failures leave it
            // empty.
            floorList.remove(0);
            admobImpl.loadNativeAdFloor(context, floorList, callback);
        }
    }
}
