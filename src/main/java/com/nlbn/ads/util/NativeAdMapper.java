/*
 * Maps an (index, ad unit id) pair to a Single that loads one native ad. Impressions are wired to
 * the native callback and errors are turned into a failure result.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Pair;

import com.nlbn.ads.callback.NativeCallback;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class NativeAdMapper implements Function {
    public final AdmobImpl impl;
    public final Context context;
    public final NativeCallback callback;
    public final boolean waitForTimeout;

    public NativeAdMapper(AdmobImpl admobImpl, Context context, NativeCallback nativeCallback, boolean waitForTimeout) {
        this.impl = admobImpl;
        this.context = context;
        this.callback = nativeCallback;
        this.waitForTimeout = waitForTimeout;
    }

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        AdmobImpl admobImpl = this.impl;
        admobImpl.getClass();
        String str = (String) pair.second;
        NativeCallback callback2 = this.callback;
        Objects.requireNonNull(callback2);
        // The first onErrorReturnItem turns load errors into a failure result, and the TaskRunner
        // of kind 1 reports impressions to the callback.
        Single<AdResult> chain = admobImpl.loadNativeAd(this.context, str, new TaskRunner(callback2, 1)).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
        // Only the first ad unit is limited to 10 seconds, and only when waiting is enabled
        if (((Integer) pair.first).intValue() == 0 && this.waitForTimeout) {
            chain = chain.timeout(10, TimeUnit.SECONDS);
        }
        // This second fallback catches the timeout error, so the returned Single never errors.
        // Index 0 with waiting on yields a failure if nothing loads within 10 seconds, while index
        // 2 simply waits for the load.
        return chain.onErrorReturnItem(AdResult.failure());
    }
}
