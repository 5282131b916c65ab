/*
 * Interstitial load callback that shows the ad as soon as it loads, with no delay. It attaches a
 * paid-event listener and the AdmobImpl$15$1 full-screen callback, then shows the ad in immersive
 * mode on the given activity. On failure the loading dialog is closed and the caller is released.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

class AdmobImpl$15 extends InterstitialAdLoadCallback {
    public final LoadingAdsDialog val$dialog;
    public final AdCallback val$callback;
    public final Activity val$activity;
    public final AdmobImpl this$0;

    public AdmobImpl$15(AdmobImpl admobImpl, LoadingAdsDialog loadingAdsDialog, AdCallback adCallback, Activity activity) {
        this.this$0 = admobImpl;
        this.val$dialog = loadingAdsDialog;
        this.val$callback = adCallback;
        this.val$activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(this.this$0.context, interstitialAd, this.val$callback, 4));
        // The full-screen callback is set before show so that dismissal, click and failed-show
        // events reach it.
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$15$1(this));
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(this.val$activity);
        if (AppOpenManager.getInstance().isInitialized()) {
            // Marks an interstitial as showing only when AppOpenManager reports it is initialized;
            // AdmobImpl$15$1 clears the mark on dismissal.
            AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On load failure onAdFailedToLoad is sent, then onNextAction so the caller moves on.
        this.val$dialog.dismiss();
        this.val$callback.onAdFailedToLoad(loadAdError);
        this.val$callback.onNextAction();
        // Resume is re-enabled for the activity's class only if AppOpenManager was initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
        }
    }
}
