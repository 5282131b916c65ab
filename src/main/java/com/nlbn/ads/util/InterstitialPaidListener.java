/*
 * OnPaidEventListener that logs each paid event's value in micros and passes it, with the unit id,
 * to FirebaseUtil.logPaidEvent. Both variant branches do the same thing, and the event is always
 * reported as AdType.NATIVE.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final String adUnitId;
    public final Context context;
    public final int variant;

    public InterstitialPaidListener(Context context, String str, int i) {
        this.variant = i;
        this.context = context;
        this.adUnitId = str;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdType adType = AdType.NATIVE;
        int i = this.variant;
        String str = this.adUnitId;
        Context context = this.context;
        switch (i) {
            case 0:
                // getValueMicros is in millionths of the currency unit, so 1500 means 0.0015.
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                return;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(context, adValue, str, adType);
                return;
        }
    }
}
