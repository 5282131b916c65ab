/*
 * Full-screen callback for the interstitial in the native-then-interstitial flow. On dismissal it
 * records the time, closes the loading dialog and opens a NativeFullscreenDialog with the native
 * ad that was already loaded. Releasing the caller is left to that dialog's dismiss listener.
 */
package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

class AdmobImpl$16$1$1 extends FullScreenContentCallback {
    public final AdmobImpl$16$1 this$0;

    public AdmobImpl$16$1$1(AdmobImpl$16$1 admobImpl$16$1) {
        this.this$0 = admobImpl$16$1;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Resume suppression on click depends on AdmobImpl's disableAdResumeWhenClick flag.
        if (this.this$0.this$0.this$0.disableAdResumeWhenClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // Logs the unit id this interstitial was loaded with, which is known whenever a click comes
        // in.
        FirebaseUtil.logClickAdsEvent(this.this$0.this$0.this$0.context, this.this$0.this$0.val$adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The dismiss time is stored on AdmobImpl before the native dialog opens.
        this.this$0.this$0.this$0.lastInterstitialDismissTime = Calendar.getInstance().getTimeInMillis();
        this.this$0.this$0.val$dialog.dismiss();
        // After the interstitial closes, the loaded native ad is shown full screen
        new NativeFullscreenDialog(this.this$0.this$0.val$activity, this.this$0.val$nativeAd, new AdmobImpl$16$1$1$1(this)).show();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show skips the native dialog and releases the caller directly, so the loaded
        // native ad is never displayed.
        this.this$0.this$0.val$dialog.dismiss();
        this.this$0.this$0.val$callback.onAdClosed();
        this.this$0.this$0.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.this$0.val$activity.getClass());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
