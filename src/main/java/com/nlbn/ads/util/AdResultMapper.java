/*
 * Builds, for each (Integer, unit id) Pair, an RxJava Single that loads a splash ad and never
 * signals an error, because failures become AdResult.failure(). Modes 0 and 2 create the Single
 * from a DelayedLoadCallback in mode 0, which posts an interstitial load to the main thread after
 * a delay. Mode 1 calls AdmobImpl.requestAd instead. Each Single subscribes on the io scheduler.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class AdResultMapper implements Function {
    public final Activity activity;
    public final boolean forceTimeout;
    public final AdmobImpl impl;
    public final int mode;

    public AdResultMapper(AdmobImpl admobImpl, Activity activity2, boolean z, int i) {
        this.mode = i;
        this.impl = admobImpl;
        this.activity = activity2;
        this.forceTimeout = z;
    }

    // Maps a (priority, ad unit id) pair to a load; priority 0 gets a 10 second timeout when enabled.
    @Override
    public final Object apply(Object obj) {
        Activity activity2 = this.activity;
        int i = this.mode;
        boolean z = this.forceTimeout;
        AdmobImpl admobImpl = this.impl;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                String str = (String) pair.second;
                // The load waits 3000 ms by default, or 0 ms when skipLoadDelay is set.
                long j = 3000;
                if (admobImpl.skipLoadDelay) {
                    j = 0;
                }
                Single<AdResult> chain = Single.create(new DelayedLoadCallback(admobImpl, activity2, str, j, 0)).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
                // Errors are mapped to failure twice: the inner mapping catches load errors, and
                // the outer one catches the TimeoutException. For example, with forceTimeout true,
                // (0, id) ends as failure if nothing arrives within 10 s, while (1, id) waits
                // without a limit.
                return ((((Integer) pair.first).intValue() != 0 || !z) ? chain : chain.timeout(10, TimeUnit.SECONDS)).onErrorReturnItem(AdResult.failure());
            case 1:
                Pair pair2 = (Pair) obj;
                Single<AdResult> chain2 = admobImpl.requestAd(activity2, (String) pair2.second, null).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
                // Here the second mapping sits only on the timeout branch, because the untimed
                // chain already maps load errors.
                return (((Integer) pair2.first).intValue() != 0 || !z) ? chain2 : chain2.timeout(10, TimeUnit.SECONDS).onErrorReturnItem(AdResult.failure());
            default:
                Pair pair3 = (Pair) obj;
                String str2 = (String) pair3.second;
                long j2 = 3000;
                if (admobImpl.skipLoadDelay) {
                    j2 = 0;
                }
                // Mode 2 has no inner error mapping, so the single onErrorReturnItem on the next
                // line covers both load errors and the timeout.
                Single<AdResult> chain3 = Single.create(new DelayedLoadCallback(admobImpl, activity2, str2, j2, 0)).subscribeOn(Schedulers.io());
                return ((((Integer) pair3.first).intValue() != 0 || !z) ? chain3 : chain3.timeout(10, TimeUnit.SECONDS)).onErrorReturnItem(AdResult.failure());
        }
    }
}
