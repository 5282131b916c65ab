/*
 * Logs interstitial revenue to the analytics logger under the ad's unit id and forwards the same
 * amount to the caller's ad callback.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

public final class InterstitialPaidListener2 implements OnPaidEventListener {
    public final int mode;
    public final Context context;
    public final InterstitialAd ad;
    public final AdCallback callback;

    public InterstitialPaidListener2(Context context, InterstitialAd interstitialAd, AdCallback adCallback, int i) {
        this.mode = i;
        this.context = context;
        this.ad = interstitialAd;
        this.callback = adCallback;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdType adType = AdType.INTERSTITIAL;
        // Both branches are identical, so the mode does not change behavior.
        switch (this.mode) {
            case 0:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(this.context, adValue, this.ad.getAdUnitId(), adType);
                // The callback runs after the analytics log and receives the raw micro value as a
                // double; for example, 1500000 micros arrives as 1500000.0.
                this.callback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(this.context, adValue, this.ad.getAdUnitId(), adType);
                this.callback.onEarnRevenue((double) adValue.getValueMicros());
                return;
        }
    }
}
