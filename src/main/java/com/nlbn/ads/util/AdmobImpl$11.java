/*
 * Runnable that reports onAdClosed then onNextAction to the held AdCallback; when the callback is
 * null, running it has no effect.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

class AdmobImpl$11 implements Runnable {
    public final AdCallback val$callback;

    public AdmobImpl$11(AdCallback adCallback) {
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        AdCallback adCallback = this.val$callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
            this.val$callback.onNextAction();
        }
    }
}
