/*
 * On each subscription, posts a variant-0 AdShowTask to the main looper after delay milliseconds.
 * That task loads a native ad for adUnitId and completes the emitter given here, with task passed
 * along as its Runnable.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DelayedRequestCallback implements SingleOnSubscribe {
    public final AdmobImpl impl;
    public final Context context;
    public final String adUnitId;
    public final Runnable task;
    public final long delay;

    /**
     * The TaskRunner is stored as a plain Runnable, which is all AdShowTask reads from it.
     */
    public DelayedRequestCallback(AdmobImpl admobImpl, Context context2, String str, TaskRunner taskRunner, long j) {
        this.impl = admobImpl;
        this.context = context2;
        this.adUnitId = str;
        this.task = taskRunner;
        this.delay = j;
    }

    @Override
    public final void subscribe(SingleEmitter adLoadResult) {
        Context context2 = this.context;
        String str = this.adUnitId;
        Runnable runnable = this.task;
        AdmobImpl admobImpl = this.impl;
        new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(admobImpl, context2, str, adLoadResult, runnable, 0), this.delay);
    }
}
