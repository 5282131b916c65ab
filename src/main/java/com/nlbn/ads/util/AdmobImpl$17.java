/*
 * Rewarded ad load callback that stores a loaded ad in AdmobImpl's rewardedAd field and attaches a
 * BannerPaidEventListener to it. A failed load is only logged, which leaves the field as it was.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class AdmobImpl$17 extends RewardedAdLoadCallback {
    public final Context val$context;
    public final AdmobImpl this$0;

    public AdmobImpl$17(AdmobImpl admobImpl, Context context) {
        this.this$0 = admobImpl;
        this.val$context = context;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Each successful load replaces whatever ad the field held.
        this.this$0.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new BannerPaidEventListener(this.val$context, rewardedAd));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("Admob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
