/*
 * Runnable that tells a non-null AdCallback onAdClosed and then onNextAction, in that order. With
 * a null callback, running it does nothing.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

class AdClosedRunnable implements Runnable {

    public final AdCallback callback;

    public AdClosedRunnable(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onAdClosed();
            callback.onNextAction();
        }
    }
}
