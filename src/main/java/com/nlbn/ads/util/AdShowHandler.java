/*
 * Shows interstitial or native fullscreen ads once an Rx pipeline delivers load results, and keeps
 * the app-open manager's state in step with what is on screen. The constructor used fixes the
 * mode. accept reads its argument by that mode, casting it either to a single result or to a pair
 * of results.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Pair;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Mode 0 shows a loaded interstitial; mode 1 receives an interstitial/native pair and shows
 * the interstitial, falls back to a fullscreen native ad, or moves on when both failed.
 */
public final class AdShowHandler implements Consumer {
    public final int mode;
    public final AdmobImpl impl;
    public final Dialog dialog;
    public final AdCallback callback;
    public final Activity activity;

    /**
     * The argument order (impl, dialog, activity, callback) selects mode 0, which expects a single
     * loaded result.
     */
    public AdShowHandler(AdmobImpl admobImpl, LoadingAdsDialog dialogLoadingQuit, Activity context, AdCallback callback) {
        this.mode = 0;
        this.impl = admobImpl;
        this.dialog = dialogLoadingQuit;
        this.activity = context;
        this.callback = callback;
    }

    /**
     * Swapping callback and activity selects mode 1, which expects a pair of interstitial and
     * native results; the two overloads differ only in that order.
     */
    public AdShowHandler(AdmobImpl admobImpl, LoadingAdsDialog dialog, AdCallback adCallback, Activity context) {
        this.mode = 1;
        this.impl = admobImpl;
        this.dialog = dialog;
        this.callback = adCallback;
        this.activity = context;
    }

    @Override
    public final void accept(Object res) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                Activity activity = this.activity;
                AdCallback callback = this.callback;
                AdResult result = (AdResult) res;
                AdmobImpl admobImpl = this.impl;
                admobImpl.getClass();

                InterstitialAd interstitialAd = result.interstitialAd;
                // The loading dialog is not dismissed here; it is handed to the full-screen
                // listener together with the activity and callback.
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenListener(admobImpl, dialog, activity, callback, interstitialAd));
                interstitialAd.setImmersiveMode(true);
                interstitialAd.show(activity);
                // The interstitial is marked as showing only when the app-open manager was
                // initialized; otherwise nothing is recorded.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(true);
                    return;
                }
                return;

            default:
                Dialog dialog2 = this.dialog;
                AdCallback callback2 = this.callback;
                Activity activity2 = this.activity;
                // The pair's first element is the interstitial result and the second is the native
                // result; both are read without null checks.
                Pair<AdResult, AdResult> pair = (Pair<AdResult, AdResult>) res;
                AdmobImpl admobImpl2 = this.impl;
                admobImpl2.getClass();
                AdResult adResult = pair.first;
                AdResult adResult2 = pair.second;
                boolean success = adResult.isSuccess;
                // Example: (failed, succeeded) skips the interstitial branch and shows the native
                // dialog, while (failed, failed) falls through to dismiss and move on.
                if (success || adResult2.isSuccess) {
                    if (success) {
                        admobImpl2.currentInterstitialAd = adResult.interstitialAd;
                        // The native result is passed into the interstitial's listener, and the
                        // shown ad is kept in currentInterstitialAd on the impl.
                        admobImpl2.currentInterstitialAd.setFullScreenContentCallback(new ResultFullScreenListener(activity2, dialog2, callback2, adResult2, admobImpl2));
                        admobImpl2.currentInterstitialAd.setImmersiveMode(true);
                        admobImpl2.currentInterstitialAd.show(activity2);
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().setInterstitialShowing(true);
                            return;
                        }
                        return;
                    }
                    dialog2.dismiss();
                    admobImpl2.currentNativeAd = adResult2.nativeAd;
                    new NativeFullscreenDialog(activity2, admobImpl2.currentNativeAd, new BannerPaidEventListener(2, activity2, callback2)).show();
                    return;
                }
                // With no ad to show, the loading dialog closes and the caller proceeds. App
                // resume ads are re-enabled for this activity's class when the manager is
                // initialized.
                dialog2.dismiss();
                callback2.onNextAction();
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity2.getClass());
                    return;
                }
                return;
        }
    }
}
