package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

/**
 * Dismisses the loading dialog if it is still showing and the activity behind the context is alive.
 */
class DismissLoadingDialogContextRunnable implements Runnable {
    private final AdmobImpl impl;
    private final Context context;

    public DismissLoadingDialogContextRunnable(AdmobImpl impl, Context context) {
        this.impl = impl;
        this.context = context;
    }

    @Override
    public void run() {
        // context must be an Activity, otherwise the cast throws ClassCastException; the destroyed
        // check keeps a late run from touching a dead window.
        if (impl.loadingDialog != null && impl.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
            impl.loadingDialog.dismiss();
        }

    }
}
