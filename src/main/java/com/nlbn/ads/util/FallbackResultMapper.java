/*
 * Turns each (Integer, unit id) Pair into a Single<AdResult> that reports failure instead of an
 * error. Modes 0 and 1 behave the same: each creates the Single from a FloorPaidEventListener in
 * variant 1 with the activity and unit id. Any other mode calls AdmobImpl.requestAd with a null
 * third argument. Unlike AdResultMapper, there is no load delay, and the timeout depends only on
 * the Integer, not on a flag.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class FallbackResultMapper implements Function {
    public final Activity activity;
    public final AdmobImpl impl;
    public final int mode;

    public FallbackResultMapper(AdmobImpl admobImpl, Activity activity2, int i) {
        this.mode = i;
        this.impl = admobImpl;
        this.activity = activity2;
    }

    // Maps a (priority, ad unit id) pair to a load; priority 0 gets a 10 second timeout.
    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        Activity activity2 = this.activity;
        AdmobImpl admobImpl = this.impl;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                int intValue = ((Integer) pair.first).intValue();
                String str = (String) pair.second;
                // The inner mapping turns load errors into failure. On the timed branch, a second
                // mapping catches the TimeoutException.
                Single<AdResult> chain = Single.create(new FloorPaidEventListener(admobImpl, 1, activity2, str)).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
                // For example, (0, id) gives up after 10 s and yields failure, while (2, id) waits
                // as long as the load takes.
                return intValue == 0 ? chain.timeout(10, TimeUnit.SECONDS).onErrorReturnItem(AdResult.failure()) : chain;
            case 1:
                Pair pair2 = (Pair) obj;
                String str2 = (String) pair2.second;
                Single<AdResult> chain2 = Single.create(new FloorPaidEventListener(admobImpl, 1, activity2, str2)).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
                return ((Integer) pair2.first).intValue() == 0 ? chain2.timeout(10, TimeUnit.SECONDS).onErrorReturnItem(AdResult.failure()) : chain2;
            default:
                Pair pair3 = (Pair) obj;
                Single<AdResult> chain3 = admobImpl.requestAd(activity2, (String) pair3.second, null).subscribeOn(Schedulers.io()).onErrorReturnItem(AdResult.failure());
                return ((Integer) pair3.first).intValue() == 0 ? chain3.timeout(10, TimeUnit.SECONDS).onErrorReturnItem(AdResult.failure()) : chain3;
        }
    }
}
