/*
 * Full-screen callback for the splash interstitial that can chain into a native fullscreen dialog.
 * On dismissal it shows the given native ad in a NativeFullscreenDialog when one exists and
 * AdmobImpl.isLoadFullAds is true. Otherwise it ends the splash by clearing isShowingInterstitial,
 * adShowing and splashInterstitialAd, advancing the callback and re-enabling app resume. A show
 * failure reports onAdFailedToShow then onNextAction. Showing sets adShowing and can log the
 * splash load time.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

class SplashDismissHolder extends FullScreenContentCallback {

    AdmobImpl admob;
    final AdCallback callback;
    private final Activity activity;
    private final NativeAd nativeAd;

    public SplashDismissHolder(Activity activity, NativeAd nativeAd, AdCallback callback, AdmobImpl admob) {
        this.admob = admob;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        
            // In the dialog branch none of the splash state is reset here. The dialog gets a
            // SplashDismissListener wrapping this holder, which exposes callback as a
            // package-private field.
            if (nativeAd != null && admob.isLoadFullAds()) {
                // Hiển thị native ad nếu có

                new NativeFullscreenDialog(activity, nativeAd, new SplashDismissListener(this)).show();
            } else {
                admob.isShowingInterstitial = false;
                // Gọi callback để tiếp tục luồng
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
                admob.splashInterstitialAd = null;
                admob.adShowing = false;
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResume();
                }

            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent (@NonNull AdError adError){
            admob.splashInterstitialAd = null;
            admob.adShowing = false;
            Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
            // Gọi callback khi không thể hiển thị quảng cáo
            if (callback != null) {
                // The failure path reports onAdFailedToShow instead of onAdClosed before
                // advancing.
                callback.onAdFailedToShow(adError);
                callback.onNextAction();
            }
            if (AppOpenManager.getInstance().isInitialized()) {
                AppOpenManager.getInstance().enableAppResume();
            }
        }
    @Override
    public void onAdShowedFullScreenContent () {
        admob.adShowing = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");

        if (admob.trackSplashLoadTime) {
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - admob.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + (elapsedTime));
            // elapsedTime / 1000 is long division and truncates before rounding, so 2999 ms gives
            // 2 seconds and 999 ms gives 0.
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
