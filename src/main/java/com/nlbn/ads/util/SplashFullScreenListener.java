/*
 * Full-screen callback for the splash interstitial shown on an AppCompatActivity. Showing disables
 * app resume ads, sets adShowing and may log the splash load time. Dismissal re-enables resume,
 * reports to the callback according to isTimeout, dismisses the loading dialog and clears the
 * stored splash ad and adShowing. A show failure clears adShowing, reports onAdFailedToShow and
 * dismisses the dialog, without calling onNextAction.
 */
package com.nlbn.ads.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

class SplashFullScreenListener extends FullScreenContentCallback {

    AdmobImpl admob;
    private final AdCallback callback;
    private final AppCompatActivity activity;

    public SplashFullScreenListener(AppCompatActivity activity, AdCallback callback, AdmobImpl admob) {
        this.admob = admob;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        // Resume is re-enabled before the callback runs, so anything the callback starts already
        // sees resume ads allowed.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }

        if (callback != null) {
            // isTimeout picks between the normal close path, which advances with onNextAction,
            // and onAdClosedByUser, which does not.
            if (!admob.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
            if (admob.loadingDialog != null) {
                admob.loadingDialog.dismiss();
            }

        }
        // Cleared only after the callback has run, so code in onAdClosed still sees the stored ad
        // reference.
        admob.splashInterstitialAd = null;
        // The splash ad is no longer showing once dismissed (as on the failure path).
        admob.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e("Admob", "onAdFailedToShowFullScreenContent : " + adError);
        // Only error code 1 clears the stored ad and reports onAdClosed (when there is a callback).
        if (adError.getCode() == 1) {
            admob.splashInterstitialAd = null;
            if (callback != null) callback.onAdClosed();
        }
        admob.adShowing = false;
        // onAdFailedToShow is reported for every error code. With code 1 the callback therefore
        // gets onAdClosed first and then onAdFailedToShow. The dialog is dismissed only when a
        // callback exists.
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            if (admob.loadingDialog != null) {
                admob.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResume();
        }
        admob.adShowing = true;

        if (admob.trackSplashLoadTime) {
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - admob.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + (elapsedTime));
            // elapsedTime / 1000 is long division, so 1800 ms is logged as 1 second, not 2.
            FirebaseUtil.logTimeLoadAdsSplash(activity,Math.round(elapsedTime / 1000));


        }

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (admob.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(admob.context, admob.splashInterstitialAd.getAdUnitId());

    }
}
