/*
 * Full-screen callback for the splash interstitial that keeps AdmobImpl's splash state in step
 * with the ad's lifecycle. Showing marks the splash as shown and, when timing is on, logs to
 * Firebase the seconds since splashLoadStartTime. Dismissal re-enables app-open resume ads, clears
 * the interstitial flag, dismisses the loading dialog and notifies the callback. A failed show
 * clears the ad and resets isSplashShown. Both paths check AdmobImpl.isTimeout to choose which
 * callback methods run.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

class SplashAdCallback extends FullScreenContentCallback {

    public final AdmobImpl admobImpl;
    public final Activity activity;
    public final AdCallback callback;

    public SplashAdCallback(Activity activity, AdCallback callback, AdmobImpl admobImpl) {
        this.admobImpl = admobImpl;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");

        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        admobImpl.isShowingInterstitial = false;
        if (admobImpl.loadingDialog != null && admobImpl.loadingDialog.isShowing()) {
            admobImpl.loadingDialog.dismiss();
        }

        if (callback != null) {
            // When isTimeout is set, the callback gets only onAdClosedByUser and onNextAction is
            // not called. Otherwise it gets onAdClosed and then onNextAction.
            if (!admobImpl.isTimeout) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
        }
        admobImpl.splashInterstitialAd = null;
        admobImpl.isSplashShown = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        admobImpl.splashInterstitialAd = null;
        admobImpl.isSplashShown = false;
        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        if (admobImpl.loadingDialog != null && admobImpl.loadingDialog.isShowing()) {
            admobImpl.loadingDialog.dismiss();
        }
        if (callback != null) {
            // After a timeout, no callback method runs for a failed show.
            if (!admobImpl.isTimeout) {
                callback.onAdFailedToShow(adError);
                callback.onNextAction();
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        admobImpl.isSplashShown = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
        if (admobImpl.trackSplashLoadTime) {
            long loadTime = System.currentTimeMillis() - admobImpl.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + loadTime);
            // Integer division by 1000 drops the fraction before rounding, so 2750 ms is logged as
            // 2.
            int t = Math.round(loadTime / 1000L);
            FirebaseUtil.logTimeLoadAdsSplash(activity, t);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        if (admobImpl.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(admobImpl.context, admobImpl.splashInterstitialAd.getAdUnitId());
    }
}
