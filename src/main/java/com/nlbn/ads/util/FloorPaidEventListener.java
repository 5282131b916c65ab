/*
 * Serves as one of several callback types for ad loading and showing, keeping three untyped
 * objects whose roles are fixed by which interface method runs. On dismiss it records the
 * interstitial close time and resumes the caller. As an error consumer it closes the loading
 * dialog and moves on. As a Single source it posts a native load to the main thread, and as a
 * native-load listener it attaches revenue logging and emits the ad. Paid events log revenue and
 * report it to a callback.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.List;

/**
 * Shared listener whose meaning of the three held objects depends on the interface method
 * called and, for dismiss and paid events, on the kind.
 */
public final class FloorPaidEventListener implements Consumer, SingleOnSubscribe, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, OnDismissListener {
    /**
     * Selects the branch in onDismiss and onPaidEvent; the other methods ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This overload stores its second argument in third and the callback in second, so the methods
     * read second as the callback.
     */
    public FloorPaidEventListener(Object obj, Object obj2, AdCallback adCallback, int i) {
        this.kind = i;
        this.first = obj;
        this.third = obj2;
        this.second = adCallback;
    }

    /**
     * This overload stores the objects in argument order, with the kind placed between the first
     * and second.
     */
    public FloorPaidEventListener(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onDismiss() {
        // Kind 8 and every other kind run identical steps.
        switch (this.kind) {
            case 8:
                ResultFullScreenListener listener = (ResultFullScreenListener) this.first;
                Activity activity = (Activity) this.third;
                AdCallback callback = (AdCallback) this.second;
                listener.getClass();
                // The dismiss time, in milliseconds since the epoch, is stored on the admob
                // instance reached through the listener.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                listener.admob.lastInterstitialDismissTime = timeInMillis;
                // The showing flag is reset and resume ads are re-enabled for the activity's class
                // only when the app-open manager is initialized.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
                // onAdClosed is reported before onNextAction.
                callback.onAdClosed();
                callback.onNextAction();
                return;
            default:
                ResultFullScreenListener listener2 = (ResultFullScreenListener) this.first;
                Activity activity2 = (Activity) this.third;
                AdCallback callback2 = (AdCallback) this.second;
                listener2.getClass();
                long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                listener2.admob.lastInterstitialDismissTime = timeInMillis2;
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity2.getClass());
                }
                callback2.onAdClosed();
                callback2.onNextAction();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // As an error consumer, first is the loading dialog, second the callback and third the
        // activity; the Throwable itself is not inspected.
        Dialog dialog = (Dialog) this.first;
        AdCallback callback = (AdCallback) this.second;
        Activity activity = (Activity) this.third;
        Throwable error = (Throwable) obj;
        dialog.dismiss();
        callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // As a Single source, first is the admob instance, second a context and third an ad unit
        // string.
        AdmobImpl admobImpl = (AdmobImpl) this.first;
        Context context = (Context) this.second;
        String str = (String) this.third;
        admobImpl.getClass();
        // The load runs as an AdLoadTask of kind 3 posted to the main looper, and the emitter is
        // handed to that task so it can deliver the result.
        new Handler(Looper.getMainLooper()).post(new AdLoadTask(admobImpl, context, str, emitter, 3));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // As a native-load listener, first is a context, second a string and third the emitter
        // waiting for the result.
        Context context = (Context) this.first;
        String str = (String) this.second;
        SingleEmitter result = (SingleEmitter) this.third;
        // Revenue logging is attached before the ad is emitted, so it is in place before any
        // subscriber receives the ad.
        nativeAd.setOnPaidEventListener(new InterstitialPaidListener(context, str, 0));
        // If the subscription was already disposed, the loaded ad is dropped without being
        // emitted.
        if (!result.isDisposed()) {
            result.onSuccess(AdResult.success(nativeAd));
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdType adType = AdType.INTERSTITIAL;
        // Kinds 3 to 6 differ only in which outer listener supplies the context. Any other kind
        // treats the fields as a context, an ad unit list and a native callback, and logs under
        // the native type.
        switch (this.kind) {
            case 3:
                AdmobImpl$14 listener = (AdmobImpl$14) this.first;
                InterstitialAd interstitialAd = (InterstitialAd) this.third;
                AdCallback callback = (AdCallback) this.second;
                listener.getClass();
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(listener.this$0.context, adValue, interstitialAd.getAdUnitId(), adType);
                // The callback gets the raw micro value as a double; for example, 2500 micros is
                // passed as 2500.0.
                callback.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 4:
                AdmobImpl$15 listener2 = (AdmobImpl$15) this.first;
                InterstitialAd interstitialAd2 = (InterstitialAd) this.third;
                AdCallback callback2 = (AdCallback) this.second;
                listener2.getClass();
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(listener2.this$0.context, adValue, interstitialAd2.getAdUnitId(), adType);
                callback2.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 5:
                AdmobImpl$16$1 listener3 = (AdmobImpl$16$1) this.first;
                InterstitialAd interstitialAd3 = (InterstitialAd) this.third;
                AdCallback callback3 = (AdCallback) this.second;
                listener3.getClass();
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(listener3.this$0.this$0.context, adValue, interstitialAd3.getAdUnitId(), adType);
                callback3.onEarnRevenue((double) adValue.getValueMicros());
                return;
            case 6:
                AdmobImpl$16$2 listener4 = (AdmobImpl$16$2) this.first;
                InterstitialAd interstitialAd4 = (InterstitialAd) this.third;
                AdCallback callback4 = (AdCallback) this.second;
                listener4.getClass();
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidEvent(listener4.this$0.this$0.context, adValue, interstitialAd4.getAdUnitId(), adType);
                callback4.onEarnRevenue((double) adValue.getValueMicros());
                return;
            default:
                Context context = (Context) this.first;
                List list = (List) this.second;
                NativeCallback nativeCallback = (NativeCallback) this.third;
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                // Only the first entry of the list is used as the ad unit id, so the list must
                // hold at least one element.
                FirebaseUtil.logPaidEvent(context, adValue, (String) list.get(0), AdType.NATIVE);
                nativeCallback.onEarnRevenue((double) adValue.getValueMicros());
                return;
        }
    }
}
