/*
 * On dismissal, re-enables app-open resume ads if AppOpenManager is initialized, clears the
 * interstitial flag and tells the holder's callback the ad closed and to move on. It then drops
 * the stored splash ad and resets isSplashShown to false, whereas SplashAdCallback sets it to true
 * on dismissal.
 */
package com.nlbn.ads.util;

import android.util.Log;

class SplashDismissListener implements OnDismissListener {

    public final SplashDismissHolder holder;

    public SplashDismissListener(SplashDismissHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        holder.admob.isShowingInterstitial = false;
        if (holder.callback != null) {
            holder.callback.onAdClosed();
            holder.callback.onNextAction();
        }
        holder.admob.splashInterstitialAd = null;
        holder.admob.isSplashShown = false;
    }
}
