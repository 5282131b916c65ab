/*
 * Full-screen callback for a rewarded ad that works with AppOpenManager and the shared AdmobImpl.
 * When the ad shows, it pauses app-open resume ads, starts loading the next rewarded ad for
 * AdmobImpl.rewardAdUnitId, and clears AdmobImpl.rewardedAd. When the ad is dismissed, it
 * re-enables resume ads and tells the callback the ad closed. A failed show passes the error code
 * to the callback. A click may disable the next resume ad and is logged to Firebase.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.RewardCallback;

class RewardFullScreenCallback extends FullScreenContentCallback {

    public final RewardCallback callback;
    public final Activity activity;
    public final AdmobImpl admobImpl;

    public RewardFullScreenCallback(AdmobImpl admobImpl, RewardCallback callback, Activity activity) {
        this.admobImpl = admobImpl;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (callback != null) {
            callback.onAdClosed();
        }
        // AppOpenManager's resume state is changed only after it has been initialized.
        // onAdShowedFullScreenContent uses the same guard when disabling it.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (callback != null) {
            // Only the numeric code is passed on, not the AdError itself.
            callback.onAdFailedToShow(adError.getCode());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResume();
        }
        // Preload the next rewarded ad while this one is on screen
        admobImpl.initRewardAds(activity, admobImpl.rewardAdUnitId);
        admobImpl.rewardedAd = null;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (admobImpl.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The unit id, not rewardedAd, which onAdShowedFullScreenContent already set to null.
        String adId = admobImpl.rewardAdUnitId;
        FirebaseUtil.logClickAdsEvent(activity, adId);
    }
}
