/*
 * Bridges an Rx load outcome to a native callback: mode 0 handles a successful result and any
 * other mode handles an error.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.callback.NativeCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class NativeLoadConsumer implements Consumer {
    public final int mode;
    public final NativeCallback callback;

    public NativeLoadConsumer(NativeCallback nativeCallback, int i) {
        this.mode = i;
        this.callback = nativeCallback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // Only the result's nativeAd is passed on; its success flag is not checked.
                this.callback.onNativeAdLoaded(((AdResult) obj).nativeAd);
                return;
            default:
                Throwable error = (Throwable) obj;
                // The Throwable is not inspected, so every error is reported as a failed load.
                this.callback.onAdFailedToLoad();
                return;
        }
    }
}
