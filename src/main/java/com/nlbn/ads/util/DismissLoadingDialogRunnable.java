package com.nlbn.ads.util;

import android.app.Activity;

/**
 * Dismisses the loading dialog if it is still showing and the activity is alive.
 */
class DismissLoadingDialogRunnable implements Runnable {
    private final AdmobImpl impl;
    private final Activity activity;

    public DismissLoadingDialogRunnable(AdmobImpl impl, Activity activity) {
        this.impl = impl;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismissing is skipped once the activity is destroyed, so a delayed run does not touch a
        // dead window.
        if (impl.loadingDialog != null && impl.loadingDialog.isShowing() && !activity.isDestroyed()) {
            impl.loadingDialog.dismiss();
        }
    }
}
