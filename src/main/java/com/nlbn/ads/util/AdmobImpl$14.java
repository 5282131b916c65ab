/*
 * Interstitial load callback used with a loading dialog and a show delay. A loaded ad gets a
 * paid-event listener and is shown by an AdShowTask after DELAY_SHOW_AD milliseconds on the main
 * thread. A failed load closes the dialog, reports the failure and restores app resume.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

class AdmobImpl$14 extends InterstitialAdLoadCallback {
    public final LoadingAdsDialog val$dialog;
    public final AdCallback val$callback;
    public final Activity val$activity;
    /**
     * Delay in milliseconds passed to postDelayed; with zero, the show runs as soon as the main
     * looper reaches it.
     */
    public final int val$DELAY_SHOW_AD;
    public final AdmobImpl this$0;

    public AdmobImpl$14(AdmobImpl admobImpl, LoadingAdsDialog loadingAdsDialog, AdCallback adCallback, Activity activity, int n2) {
        this.this$0 = admobImpl;
        this.val$dialog = loadingAdsDialog;
        this.val$callback = adCallback;
        this.val$activity = activity;
        this.val$DELAY_SHOW_AD = n2;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        interstitialAd.setOnPaidEventListener(new FloorPaidEventListener(this, interstitialAd, this.val$callback, 3));
        // Posting to the main looper puts the show on the UI thread, whatever thread delivered
        // onAdLoaded; the task receives the ad, dialog, callback and activity it needs.
        new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(this, interstitialAd, this.val$dialog, this.val$callback, this.val$activity, 1), this.val$DELAY_SHOW_AD);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the dialog is closed and onAdFailedToLoad sent, then onNextAction is
        // called here.
        this.val$dialog.dismiss();
        this.val$callback.onAdFailedToLoad(loadAdError);
        this.val$callback.onNextAction();
        // Resume is restored for this activity's class only when AppOpenManager has been
        // initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
        }
    }
}
