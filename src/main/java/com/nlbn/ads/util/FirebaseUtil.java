package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

/**
 * Ad analytics events: paid events (also sent to Adjust as ad revenue), clicks and splash load
 * time. Firebase Analytics is not served to this build, so the events go to the log.
 */
public final class FirebaseUtil {
    private static final String TAG = "FirebaseAnalyticsUtil";

    private FirebaseUtil() {
    }

    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, AdType adType) {
        Bundle params = new Bundle();
        // The value is in micros, millionths of the currency unit: 1500000 is 1.5. It is stored as
        // a double.
        params.putDouble("valuemicros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adunitid", adUnitId);
        // The enum name, for example BANNER.
        params.putString("ad_format", adType.name());
        Log.d(TAG, "paid_ad_impression " + params);
        // Adjust receives every paid event as ad revenue, whatever the ad type.
        Adjust.getInstance().trackAdRevenue(adValue);
    }

    public static void logEvent(Context context, String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Log.d(TAG, "event_user_click_ads " + adUnitId);
    }

    /**
     * Whole seconds.
     */
    public static void logTimeLoadAdsSplash(Context context, int seconds) {
        Log.d(TAG, "event_time_load_ads_splash " + seconds + " s");
    }
}
