/*
 * Shows a preloaded splash interstitial while the app is in the foreground, provided AdmobImpl
 * reports one loaded and none shown yet. It marks the splash as shown, stores the ad on AdmobImpl,
 * attaches paid-event and full-screen listeners, cancels the pending splash timeout and tells the
 * callback the ad loaded. It then replaces any open loading dialog with a new LoadingAdsDialog and
 * schedules the actual show 300 ms later. If the process is not resumed, it rolls isSplashShown
 * back so a later attempt can try again.
 */
package com.nlbn.ads.util;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

class SplashShowRunnable implements Runnable {

    public final AppCompatActivity activity;
    public final InterstitialAd interstitialAd;
    public final AdCallback callback;
    public final AdmobImpl admobImpl;

    public SplashShowRunnable(AdmobImpl admobImpl, AppCompatActivity activity, InterstitialAd ad, AdCallback callback) {
        this.admobImpl = admobImpl;
        this.activity = activity;
        this.interstitialAd = ad;
        this.callback = callback;
    }

    @Override
    public void run() {

        if (admobImpl.interstitialSplashLoaded() && !admobImpl.isSplashShown) {
            Log.i("Admob", "show ad splash when show fail in background");
            AppOpenManager.getInstance().disableAppResume();
            // Marking the splash as shown before any further step keeps a second run of this
            // runnable, or of the show-fail runnable, from entering the same path.
            admobImpl.isSplashShown = true;
            admobImpl.splashInterstitialAd = interstitialAd;
            if (!admobImpl.canShowSplashAd()) {
                callback.onAdClosed();
            } else {
                if (admobImpl.splashInterstitialAd == null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                } else {
                    admobImpl.splashInterstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(admobImpl.context, admobImpl.splashInterstitialAd, callback, 1));
                    // Removing the timeout runnable stops it from firing while this ad is being
                    // shown.
                    if (admobImpl.timeoutHandler != null && admobImpl.timeoutRunnable != null) {
                        admobImpl.timeoutHandler.removeCallbacks(admobImpl.timeoutRunnable);
                    }

                    if (callback != null) callback.onAdLoaded();
                    admobImpl.splashInterstitialAd.setFullScreenContentCallback(new SplashFullScreenListener(activity, callback, admobImpl));
                    // The loading dialog and the delayed show happen only while the whole process
                    // is at least RESUMED. Otherwise the attempt is abandoned.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        try {
                            if (admobImpl.loadingDialog != null && admobImpl.loadingDialog.isShowing()) {
                                admobImpl.loadingDialog.dismiss();
                            }
                            admobImpl.loadingDialog = new LoadingAdsDialog(activity);
                            try {
                                admobImpl.loadingDialog.show();
                            } catch (Exception e) {
                                // If the dialog cannot be shown, the ad is skipped and the
                                // callback is told to close and move on. The return keeps the
                                // delayed show from being posted.
                                callback.onAdClosed();
                                callback.onNextAction();
                                return;
                            }
                        } catch (Exception e) {
                            admobImpl.loadingDialog = null;
                            e.printStackTrace();
                        }
                        // Give the loading dialog a moment on screen before showing the ad
                        new Handler().postDelayed(new SplashDelayedShowRunnable(admobImpl, callback, activity, 1), 300);
                    } else {
                        admobImpl.isSplashShown = false;
                        Log.e("Admob", "onShowSplash: fail on background");
                    }
                }
            }
        }
    }
}
