package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

/**
 * Show callback for the interstitial used when the native ad failed to load.
 */
class AdmobImpl$16$2$1 extends FullScreenContentCallback {
    public final AdmobImpl$16$2 this$0;

    public AdmobImpl$16$2$1(AdmobImpl$16$2 admobImpl$16$2) {
        this.this$0 = admobImpl$16$2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.this$0.this$0.this$0.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // Logs the unit id this interstitial was loaded with, which is known whenever a click comes
        // in.
        FirebaseUtil.logClickAdsEvent(this.this$0.this$0.this$0.context, this.this$0.this$0.val$adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.this$0.this$0.this$0.lastInterstitialDismissTime = Calendar.getInstance().getTimeInMillis();
        this.this$0.this$0.val$dialog.dismiss();
        this.this$0.this$0.val$callback.onAdClosed();
        this.this$0.this$0.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.this$0.val$activity.getClass());
        }
    }

    /**
     * On a failed show the dialog and resume state are handled, and the caller is released as on
     * a dismissal: it would stall if it got neither
     * onAdClosed nor onNextAction.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.this$0.this$0.val$dialog.dismiss();
        this.this$0.this$0.val$callback.onAdClosed();
        this.this$0.this$0.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.this$0.val$activity.getClass());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
