/*
 * Reports the outcome of showing an interstitial to an AdCallback, using state kept on the shared
 * AdmobImpl. Dismissal and show failure both clear isShowingInterstitial and, only when a callback
 * exists, dismiss the loading dialog. The isTimeout flag decides whether the caller advances with
 * onAdClosed and onNextAction or, on dismissal, hears only onAdClosedByUser. When show timing is
 * enabled, the time since showStartTime is logged and sent as an analytics event. Clicks can
 * suspend app resume ads.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

class InterstitialShowListener extends FullScreenContentCallback {
    private final Context context;
    private final InterstitialAd interstitialAd;
    private final AdCallback callback;
    AdmobImpl impl;

    public InterstitialShowListener(AdmobImpl impl,AdCallback callback, Context context, InterstitialAd interstitialAd) {
        this.impl=impl;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (AppOpenManager.getInstance().isInitialized()) {
            // Resume ads are re-enabled globally here, not for a particular activity.
            AppOpenManager.getInstance().enableAppResume();
        }
            impl.isShowingInterstitial = false;
            if (callback != null) {
                // Example: with isTimeout true the caller only gets onAdClosedByUser, so this path
                // never calls onNextAction.
                if (!impl.isTimeout) {
                    callback.onAdClosed();
                    callback.onNextAction();
                } else {
                    callback.onAdClosedByUser();
                }
                // The dialog is dismissed only inside the callback check; with a null callback it
                // is left as it is.
                if (impl.loadingDialog != null) {
                    impl.loadingDialog.dismiss();
                }
            }
            Log.e("Admob", "onAdDismissedFullScreenContent");
    }


    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // The ad is not showing after a failed show either (AdLoadTask set the flag before show).
        impl.isShowingInterstitial = false;
            if (callback != null) {
                // On failure the flow advances unless isTimeout is set; in that case nothing is
                // reported to the callback.
                if (!impl.isTimeout) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
                if (impl.loadingDialog != null) {
                    impl.loadingDialog.dismiss();
                }
            }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        if (impl.trackShowTime) {
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - impl.showStartTime;
            Log.e("Admob", "show ads time :" + (elapsedTime));
            // Converts milliseconds to fractional seconds, e.g. 2350 ms becomes 2.35, which is
            // then sent as the string "2.35".
            double elapsedSeconds = elapsedTime / 1000.0;
            Log.d("FirebaseAnalyticsUtil", String.format("Time show ads  %s", elapsedSeconds));

            Bundle params = new Bundle();
            params.putString("time_show", String.valueOf(elapsedSeconds));
            FirebaseUtil.logEvent(context, "event_time_show_ads_inter", params);

        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (impl.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(context, interstitialAd.getAdUnitId());

    }
}
