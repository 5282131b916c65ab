/*
 * Runnable that, when run, tells the held AdCallback the ad closed and then to take its next
 * action, in that order.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

class AdmobImpl$1 implements Runnable {
    public final AdCallback val$callback;

    public AdmobImpl$1(AdCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void run() {
        AdCallback adCallback = this.val$callback;
        // A null callback makes run do nothing.
        if (adCallback != null) {
            adCallback.onAdClosed();
            this.val$callback.onNextAction();
        }
    }
}
