/*
 * Interstitial load callback used after AdmobImpl$16's native ad has loaded. It holds that native
 * ad so that AdmobImpl$16$1$1 can display it once the interstitial is shown and dismissed.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

class AdmobImpl$16$1 extends InterstitialAdLoadCallback {
    public final NativeAd val$nativeAd;
    public final AdmobImpl$16 this$0;

    public AdmobImpl$16$1(AdmobImpl$16 admobImpl$16, NativeAd nativeAd) {
        this.this$0 = admobImpl$16;
        this.val$nativeAd = nativeAd;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // Paid events are tied to the callback held by AdmobImpl$16.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(this.this$0.this$0.context, interstitialAd, this.this$0.val$callback, 5));
        // The full-screen callback is set before show so that a dismissal leads into the native
        // dialog.
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$16$1$1(this));
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(this.this$0.val$activity);
        if (AppOpenManager.getInstance().isInitialized()) {
            // This flag is cleared in AdmobImpl$16$1$1$1 once the native dialog is dismissed.
            AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the loaded native ad is not shown; the dialog closes and the caller gets
        // onAdFailedToLoad, then onNextAction.
        this.this$0.val$dialog.dismiss();
        this.this$0.val$callback.onAdFailedToLoad(loadAdError);
        this.this$0.val$callback.onNextAction();
        // Resume is restored for the activity's class only when AppOpenManager is initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.val$activity.getClass());
        }
    }
}
