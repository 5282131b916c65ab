/*
 * Runs the delayed show step of a splash flow, chosen by action. Actions 0 to 2 treat target as
 * AdmobImpl and context as the Activity, and disable app resume when AppOpenManager is
 * initialized. They then show AdmobImpl's splashInterstitialAd, or, when there is no activity or
 * no ad, dismiss the loading dialog and call onAdClosed and onNextAction. Any other action casts
 * target to AppOpenManagerImpl and calls showAppOpenSplash. The two constructors differ in
 * argument order and target type, so the action must fit the target that was passed.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

public final class SplashDelayedShowRunnable implements Runnable {
    /**
     * Also decides how target is cast. An AdmobImpl target with an action of 3 or more would fail
     * the cast in the default branch.
     */
    public final int action;
    public final AdCallback callback;
    public final Context context;
    public final Object target;

    public SplashDelayedShowRunnable(AdmobImpl admobImpl, AdCallback adCallback, Activity activity, int i) {
        this.action = i;
        this.target = admobImpl;
        this.callback = adCallback;
        this.context = activity;
    }

    // Actions 0-2 show the splash interstitial; any other action forwards to the app open splash.
    @Override
    public final void run() {
        int i = this.action;
        AdCallback adCallback = this.callback;
        Context context = this.context;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdmobImpl admobImpl = (AdmobImpl) obj;
                Activity activity = (Activity) context;
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().disableAppResume();
                }
                // With nextActionBeforeShow set, the caller is released here, before the show. The
                // fallback checks the flag so it does not release the caller again. For example,
                // with the flag set and no ad loaded, onAdClosed and onNextAction run once, here.
                if (admobImpl.nextActionBeforeShow && adCallback != null) {
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                }
                if (activity != null) {
                    InterstitialAd interstitialAd = admobImpl.splashInterstitialAd;
                    // A missing interstitial falls back to closing the waiting dialog, releasing
                    // the caller (unless nextActionBeforeShow already did) and clearing adShowing.
                    if (interstitialAd != null) {
                        interstitialAd.setImmersiveMode(true);
                        interstitialAd.show(activity);
                    } else {
                        Dialog dialog = admobImpl.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            Log.e("Admob", "onShowSplash: dialog.dismiss");
                        }
                        if (adCallback != null && !admobImpl.nextActionBeforeShow) {
                            adCallback.onAdClosed();
                            adCallback.onNextAction();
                        }
                        admobImpl.adShowing = false;
                    }
                    Log.e("Admob", "onShowSplash: mInterstitialSplash.show");
                } else if (adCallback != null) {
                    Log.e("Admob", "onShowSplash: adListener");
                    Dialog dialog2 = admobImpl.loadingDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                    admobImpl.adShowing = false;
                    return;
                }
                return;
            case 1:
                AdmobImpl admobImpl2 = (AdmobImpl) obj;
                Activity activity2 = (Activity) context;
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().disableAppResume();
                }
                if (admobImpl2.nextActionBeforeShow && adCallback != null) {
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                    // Action 1 also keeps the loading dialog up for 1500 ms after the caller is
                    // released, through a Handler bound to the current thread's looper.
                    new Handler().postDelayed(new DismissLoadingDialogRunnable(admobImpl2, activity2), 1500);
                }
                if (activity2 != null) {
                    if (admobImpl2.splashInterstitialAd != null) {
                        // Action 1 shows without calling setImmersiveMode, unlike actions 0 and 2.
                        admobImpl2.splashInterstitialAd.show(activity2);
                    } else {
                        // As in action 0, a missing interstitial closes the waiting dialog and
                        // releases the caller.
                        admobImpl2.dismissLoadingDialog();
                        if (adCallback != null && !admobImpl2.nextActionBeforeShow) {
                            adCallback.onAdClosed();
                            adCallback.onNextAction();
                        }
                    }
                    Log.e("Admob", "onShowSplash: mInterstitialSplash.show");
                } else if (adCallback == null) {
                    return;
                } else {
                    Dialog dialog3 = admobImpl2.loadingDialog;
                    if (dialog3 != null) {
                        // Here the dialog is dismissed without an isShowing check.
                        dialog3.dismiss();
                    }
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                }
                // Unlike actions 0 and 2, adShowing is cleared here even after a show call.
                admobImpl2.adShowing = false;
                return;
            case 2:
                AdmobImpl admobImpl3 = (AdmobImpl) obj;
                Activity activity3 = (Activity) context;
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().disableAppResume();
                }
                // Action 2 has no nextActionBeforeShow step, so its fallback always calls
                // onAdClosed and onNextAction when a callback exists.
                if (activity3 != null) {
                    InterstitialAd interstitialAd2 = admobImpl3.splashInterstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setImmersiveMode(true);
                        interstitialAd2.show(activity3);
                    } else {
                        Dialog dialog4 = admobImpl3.loadingDialog;
                        if (dialog4 != null && dialog4.isShowing()) {
                            dialog4.dismiss();
                            Log.e("Admob", "onShowSplash: dialog.dismiss");
                        }
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                            adCallback.onNextAction();
                        }
                        admobImpl3.adShowing = false;
                    }
                    Log.e("Admob", "onShowSplash: mInterstitialSplash.show");
                } else if (adCallback != null) {
                    Log.e("Admob", "onShowSplash: adListener");
                    Dialog dialog5 = admobImpl3.loadingDialog;
                    if (dialog5 != null && dialog5.isShowing()) {
                        dialog5.dismiss();
                    }
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                    admobImpl3.adShowing = false;
                    return;
                }
                return;
            default:
                ((AppOpenManagerImpl) obj).showAppOpenSplash(context, adCallback);
                return;
        }
    }

    /**
     * This constructor takes the context before the callback, unlike the first, and accepts any
     * target object, such as the AppOpenManagerImpl used by the default action.
     */
    public SplashDelayedShowRunnable(Object obj, Context context2, AdCallback adCallback2, int i) {
        this.action = i;
        this.target = obj;
        this.context = context2;
        this.callback = adCallback2;
    }
}
