/*
 * Turns an RxJava error or completion signal into a call to the wrapped AdCallback's onNextAction,
 * so the caller moves on whether an ad chain failed or finished.
 */
package com.nlbn.ads.util;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import com.nlbn.ads.callback.AdCallback;

public final class AdErrorCallback implements Consumer, Action {
    public final AdCallback callback;
    public final int mode;

    public AdErrorCallback(AdCallback adCallback, int i) {
        this.mode = i;
        this.callback = adCallback;
    }

    /**
     * The Throwable is cast but never read, and every mode branch makes the same onNextAction
     * call, so mode has no effect on the outcome.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        AdCallback adCallback = this.callback;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                adCallback.onNextAction();
                return;
            case 1:
                Throwable th2 = (Throwable) obj;
                adCallback.onNextAction();
                return;
            default:
                Throwable th3 = (Throwable) obj;
                adCallback.onNextAction();
                return;
        }
    }

    @Override
    public final void run() {
        this.callback.onNextAction();
    }
}
