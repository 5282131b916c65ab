package com.nlbn.ads.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback of the resume ad: once it closes (or fails to show) the next one is fetched; a
 * click keeps the ad from showing again on the return from the click.
 */
class AppOpenManagerImpl$2 extends FullScreenContentCallback {
    public final AppOpenManagerImpl manager;

    AppOpenManagerImpl$2(AppOpenManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped and not reused. Clearing showingAd lets showAdIfAvailable act on
        // the next return.
        manager.appOpenAd = null;
        manager.showingAd = false;
        if (manager.resumeCallback != null) {
            manager.resumeCallback.onAdClosed();
        }
        // The fetch comes after the callback, so an ad can be ready for the next return.
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.showingAd = false;
        if (manager.resumeCallback != null) {
            manager.resumeCallback.onAdFailedToShow(adError);
        }
        manager.fetchAd();
    }

    @Override
    public void onAdClicked() {
        // The click takes the user out of the app. The return from it would otherwise bring
        // another resume ad.
        manager.disableAdResumeByClickAction();
        // appOpenAd is set to null on dismiss, so it can be gone by the time this runs.
        if (manager.appOpenAd != null) {
            FirebaseUtil.logClickAdsEvent(manager.application, manager.appOpenAd.getAdUnitId());
        }
    }
}
