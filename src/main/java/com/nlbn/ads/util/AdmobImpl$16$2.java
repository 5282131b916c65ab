/*
 * Interstitial load callback for the path where the native ad failed to load. The interstitial
 * alone is shown in immersive mode, with AdmobImpl$16$2$1 handling its close; a failure here
 * closes the dialog and releases the caller.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$16$2 extends InterstitialAdLoadCallback {
    public final AdmobImpl$16 this$0;

    public AdmobImpl$16$2(AdmobImpl$16 admobImpl$16) {
        this.this$0 = admobImpl$16;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // Attaches the paid-event listener with AdmobImpl$16's callback before the ad is shown.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(this.this$0.this$0.context, interstitialAd, this.this$0.val$callback, 6));
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$16$2$1(this));
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(this.this$0.val$activity);
        if (AppOpenManager.getInstance().isInitialized()) {
            // Sets the showing flag through AppOpenManagerImpl when AppOpenManager is initialized;
            // AdmobImpl$16$2$1 clears it on dismissal.
            AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the dialog closes and the caller gets onAdFailedToLoad, then onNextAction.
        this.this$0.val$dialog.dismiss();
        this.this$0.val$callback.onAdFailedToLoad(loadAdError);
        this.this$0.val$callback.onNextAction();
        // Resume is re-enabled for the activity's class only if AppOpenManager was initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.val$activity.getClass());
        }
    }
}
