/*
 * Dismiss listener for the native dialog that opens after an interstitial closes. It clears the
 * showing flag and re-enables resume when AppOpenManager is initialized, then tells the callback
 * the ad closed and to move on.
 */
package com.nlbn.ads.util;

class AdmobImpl$16$1$1$1 implements OnDismissListener {
    public final AdmobImpl$16$1$1 this$0;

    public AdmobImpl$16$1$1$1(AdmobImpl$16$1$1 admobImpl$16$1$1) {
        this.this$0 = admobImpl$16$1$1;
    }

    @Override
    public final void onDismiss() {
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.this$0.this$0.this$0.val$activity.getClass());
        }
        this.this$0.this$0.this$0.val$callback.onAdClosed();
        this.this$0.this$0.this$0.val$callback.onNextAction();
    }
}
