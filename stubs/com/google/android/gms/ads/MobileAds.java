// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which the registry does not serve.
// Initialisation completes at once (on the main looper); there is no ad server, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Completion reports an empty adapter map, whereas the SDK lists each adapter's
            // status.
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                    new InitializationStatus(Collections.emptyMap())));
        }
    }

    public static InitializationStatus getInitializationStatus() {
        return new InitializationStatus(Collections.emptyMap());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Every load ends here: the listener hears of a failed load ("no fill") on the main looper. */
    static void failLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
