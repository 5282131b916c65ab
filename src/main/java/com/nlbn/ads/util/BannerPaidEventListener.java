package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.nlbn.ads.callback.AdCallback;

/**
 * One listener for several small roles, picked by kind: 2 closes the flow when the full-screen
 * native ad after an in-app interstitial is dismissed (first: Activity, second: AdCallback);
 * 4 and 5 log a banner's paid events (first: BannerAdListener / BannerLoadListener, second: its
 * AdView); 6 logs a rewarded ad's paid events (first: Context, second: RewardedAd).
 */
public final class BannerPaidEventListener implements OnDismissListener, OnPaidEventListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public BannerPaidEventListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Rewarded-ad form, kind 6.
     */
    public BannerPaidEventListener(Context context, RewardedAd rewardedAd) {
        this(6, context, rewardedAd);
    }

    @Override
    public void onDismiss() {
        // Meaningful only for kind 2. The casts expect an Activity and an AdCallback.
        Activity activity = (Activity) first;
        AdCallback callback = (AdCallback) second;
        // Lifts the interstitial block and the activity exclusion so resume ads can show again.
        // Skipped when the manager was never initialised.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
        // The callback must be non-null. onAdClosed always comes before onNextAction.
        callback.onAdClosed();
        callback.onNextAction();
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Cases 4 and 5 differ only in which listener type holds admobImpl.
        switch (kind) {
            case 4:
                Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(((BannerAdListener) first).admobImpl.context, adValue, ((AdView) second).getAdUnitId(), AdType.BANNER);
                return;
            case 5:
                Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(((BannerLoadListener) first).admobImpl.context, adValue, ((AdView) second).getAdUnitId(), AdType.BANNER);
                return;
            // Every kind other than 4 and 5 lands here as rewarded, so this listener suits paid
            // events only for kinds 4, 5 and 6.
            default:
                Log.d("Admob", "OnPaidEvent reward:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent((Context) first, adValue, ((RewardedAd) second).getAdUnitId(), AdType.REWARDED);
        }
    }
}
