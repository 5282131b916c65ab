/*
 * Shows the manager's stored app-open ad in its current activity, using a new full-screen
 * callback. It then closes the resume loading dialog if that activity is still alive.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.dialog.ResumeLoadingDialog;

public final class AppOpenShowRunnable implements Runnable {
    public final AppOpenManagerImpl manager;
    public final Dialog loadingDialog;

    public AppOpenShowRunnable(AppOpenManagerImpl appOpenManagerImpl, ResumeLoadingDialog resumeLoadingDialog) {
        this.manager = appOpenManagerImpl;
        this.loadingDialog = resumeLoadingDialog;
    }

    @Override
    public final void run() {
        AppOpenManagerImpl impl = this.manager;
        AppOpenAd appOpenAd = impl.appOpenAd;
        // A null ad skips showing, but the dialog is still dismissed below.
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenManagerImpl$2(impl));
            impl.appOpenAd.show(impl.currentActivity);
        }
        Activity activity = impl.currentActivity;
        // With no live activity the method stops and leaves the dialog as it is; otherwise a
        // dismiss failure is caught and only printed.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = this.loadingDialog;
        if ((dialog != null && dialog.isShowing())) {
            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
