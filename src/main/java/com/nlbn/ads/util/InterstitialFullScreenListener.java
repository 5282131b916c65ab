/*
 * Handles the full-screen lifecycle of one shown interstitial. On dismissal or show failure it
 * closes the loading dialog, lets AppOpenManager resume ads for this activity's class again, and
 * drives the caller's AdCallback through onAdClosed then onNextAction. Dismissal also stamps the
 * shared AdmobImpl with the dismiss time. Clicks may suspend resume ads and are logged for the ad
 * unit.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.Calendar;

class InterstitialFullScreenListener extends FullScreenContentCallback {
    private final Dialog dialog;
    private final Activity activity;
    private final AdCallback callback;
    private final InterstitialAd interstitialAd;
    AdmobImpl admob;

    public InterstitialFullScreenListener(AdmobImpl admob,Dialog dialog, Activity activity, AdCallback callback, InterstitialAd interstitialAd) {
        this.admob=admob;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Stamped only on dismissal, not on a show failure, so a failed show leaves the previous
        // timestamp in place.
        admob.lastInterstitialDismissTime = Calendar.getInstance().getTimeInMillis();
        dialog.dismiss();
        if (AppOpenManager.getInstance().isInitialized()) {
            // The interstitial-showing flag is cleared only on this path; the failure path below
            // leaves it unchanged.
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
        callback.onAdClosed();
        callback.onNextAction();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        dialog.dismiss();
        callback.onAdClosed();
        callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The shared disableAdResumeWhenClick flag on AdmobImpl decides whether a click suspends
        // resume ads; the click is logged either way.
        if (admob.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(activity, interstitialAd.getAdUnitId());

    }
}
