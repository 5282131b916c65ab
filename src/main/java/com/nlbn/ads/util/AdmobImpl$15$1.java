package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

/**
 * Full-screen callback for the interstitial loaded by AdmobImpl$15. It reaches the dialog,
 * callback and activity through that load callback, and it uses AdmobImpl's click flag, context
 * and dismiss timestamp.
 */
class AdmobImpl$15$1 extends FullScreenContentCallback {
    public final AdmobImpl$15 this$0;

    public AdmobImpl$15$1(AdmobImpl$15 admobImpl$15) {
        this.this$0 = admobImpl$15;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.this$0.this$0.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The logged unit id is read from AdmobImpl's splashInterstitialAd field rather than from
        // the ad that was clicked.
        FirebaseUtil.logClickAdsEvent(this.this$0.this$0.context, this.this$0.this$0.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Records when the interstitial was closed, in epoch milliseconds, on the shared AdmobImpl
        // field before the caller is released.
        this.this$0.this$0.lastInterstitialDismissTime = Calendar.getInstance().getTimeInMillis();
        this.this$0.val$dialog.dismiss();
        this.this$0.val$callback.onAdClosed();
        this.this$0.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            // The showing flag is cleared before resume is re-enabled; this path goes through
            // AppOpenManager, while AdmobImpl$15 set the flag through AppOpenManagerImpl.
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.val$activity.getClass());
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves lastInterstitialDismissTime and the showing flag unchanged but
        // still releases the caller.
        this.this$0.val$dialog.dismiss();
        this.this$0.val$callback.onAdClosed();
        this.this$0.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.val$activity.getClass());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
