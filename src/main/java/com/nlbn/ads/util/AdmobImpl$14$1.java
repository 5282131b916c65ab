package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

/**
 * Full-screen callback for an interstitial shown behind a loading dialog. On dismissal or a failed
 * show it closes the dialog, tells the AdCallback the ad closed and to move on, and restores app
 * resume for the activity when AppOpenManager is initialized. Clicks are logged and may also
 * disable resume.
 */
class AdmobImpl$14$1 extends FullScreenContentCallback {
    public final AdmobImpl$14 this$0;
    public final Dialog val$dialog;
    public final AdCallback val$callback;
    public final Activity val$activity;

    public AdmobImpl$14$1(AdmobImpl$14 admobImpl$14, Dialog dialog, AdCallback adCallback, Activity activity) {
        this.this$0 = admobImpl$14;
        this.val$dialog = dialog;
        this.val$callback = adCallback;
        this.val$activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Click-driven resume suppression happens only when AdmobImpl's disableAdResumeWhenClick
        // flag is set.
        if (this.this$0.this$0.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The logged unit id comes from AdmobImpl's splashInterstitialAd field, not from the ad
        // that fired this callback.
        FirebaseUtil.logClickAdsEvent(this.this$0.this$0.context, this.this$0.this$0.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.val$dialog.dismiss();
        this.val$callback.onAdClosed();
        this.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
            // Only the dismissal path clears the interstitial-showing flag, through
            // AppOpenManagerImpl; a failed show leaves that flag unchanged.
            AppOpenManagerImpl.getInstance().setInterstitialShowing(false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.val$dialog.dismiss();
        this.val$callback.onAdClosed();
        this.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
