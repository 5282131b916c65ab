/*
 * Defers an ad load inside a Single. On each subscription it posts a new AdLoadTask to the main
 * looper after delay milliseconds and passes along its own emitter, so the task's load callback
 * finishes the Single. Modes 0 and 1 map to the same AdLoadTask mode, and any other mode maps to
 * mode 2.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DelayedLoadCallback implements SingleOnSubscribe {
    public final String adUnitId;
    public final Context context;
    public final long delay;
    public final AdmobImpl impl;
    public final int mode;

    public DelayedLoadCallback(AdmobImpl admobImpl, Context context2, String str, long j, int i) {
        this.mode = i;
        this.impl = admobImpl;
        this.context = context2;
        this.adUnitId = str;
        this.delay = j;
    }

    // Posts the matching load task on the main thread after the configured delay.
    @Override
    public final void subscribe(SingleEmitter adLoadResult) {
        int i = this.mode;
        long j = this.delay;
        AdmobImpl admobImpl = this.impl;
        // Every subscription posts its own task, so subscribing twice starts two loads.
        switch (i) {
            case 0:
                Context context2 = this.context;
                String str = this.adUnitId;
                // The main-looper Handler moves the load off the io thread that AdResultMapper
                // subscribes on. A delay of 0 still waits for the next pass of the main loop.
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTask(admobImpl, context2, str, adLoadResult, 0), j);
                return;
            case 1:
                Context context3 = this.context;
                String str2 = this.adUnitId;
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTask(admobImpl, context3, str2, adLoadResult, 1), j);
                return;
            default:
                Context context4 = this.context;
                String str3 = this.adUnitId;
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadTask(admobImpl, context4, str3, adLoadResult, 2), j);
                return;
        }
    }
}
