/*
 * Forwards paid-event revenue from an interstitial ad to the analytics logger. Each event is
 * tagged with the ad's unit id and with an ad type chosen by the mode given at construction.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdPaidEventLogger implements OnPaidEventListener {
    public final int mode;
    public final Context context;
    public final InterstitialAd ad;

    public AdPaidEventLogger(Context context, InterstitialAd interstitialAd, int i) {
        this.mode = i;
        this.context = context;
        this.ad = interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Mode 0 logs under the interstitial type and every other mode value logs under the banner
        // type; apart from that, only the debug message differs.
        switch (this.mode) {
            case 0:
                Log.d("Admob", "OnPaidEvent getInterstitialAds: " + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(this.context, adValue, this.ad.getAdUnitId(), AdType.INTERSTITIAL);
                return;
            default:
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(this.context, adValue, this.ad.getAdUnitId(), AdType.BANNER);
                return;
        }
    }
}
