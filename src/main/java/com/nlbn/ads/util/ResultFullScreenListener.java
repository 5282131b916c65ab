/*
 * Handles the end of a full-screen ad that may be followed by a native fullscreen dialog. On
 * dismissal, a successful AdResult has its native ad stored on AdmobImpl and shown in a
 * NativeFullscreenDialog. Otherwise the caller's AdCallback is closed and advanced. A show failure
 * always closes and advances.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

class ResultFullScreenListener extends FullScreenContentCallback {

    private final Dialog dialog;
    private final AdResult result;
    private final Activity activity;
    private final AdCallback callback;
    AdmobImpl admob;

    public ResultFullScreenListener(Activity activity, Dialog dialog, AdCallback callback, AdResult result, AdmobImpl admob) {
        this.admob=admob;
        this.dialog = dialog;
        this.result = result;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dialog.dismiss();
        // When there is a native ad to show, onAdClosed, onNextAction and the app-resume
        // re-enabling are not called here. Instead, a FloorPaidEventListener built from this
        // listener, the activity and the callback is handed to the dialog.
        if (result.isSuccess) {
            admob.fullscreenNativeAd = result.nativeAd;
            new NativeFullscreenDialog(activity, admob.fullscreenNativeAd, new FloorPaidEventListener(this, activity, callback, 8)).show();
        } else {
            callback.onAdClosed();
            callback.onNextAction();
            if (AppOpenManager.getInstance().isInitialized()) {
                AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
            }
        }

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
}
