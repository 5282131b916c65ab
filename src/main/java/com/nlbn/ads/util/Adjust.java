/*
 * Abstract front for Adjust attribution and revenue tracking; callers reach one shared
 * implementation through getInstance, initialise it with an app token and debug flag, then report
 * revenue.
 */
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdValue;

public abstract class Adjust {

    public abstract boolean isNonOrganic();

    public abstract OnAdjustAttributionChangedListener getOnAdjustAttributionChangedListener();

    public abstract void logRevenueWithCustomEvent(String eventName, double revenue, String currency);

    public abstract void init(AdsApplication adsApplication, String adjustAppToken, Boolean isDebug);

    public abstract void init(Context context, String adjustAppToken, Boolean isDebug);

    public abstract void trackAdRevenue(AdValue adValue);

    /**
     * Creates the implementation on the first call and returns that same object afterwards.
     */
    public static Adjust getInstance() {
        if (AdjustImpl.instance == null) {
            AdjustImpl.instance = new AdjustImpl();
        }
        return AdjustImpl.instance;
    }

}
