// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which the registry does not serve.
// Shared by the stand-in's ad formats: reports the failed load ("no fill") on the main looper.
package com.google.android.gms.ads;

import java.util.function.Consumer;

public final class StandIn {
    private StandIn() {
    }

    public static void failLoad(Consumer<LoadAdError> report) {
        MobileAds.failLater(() -> report.accept(MobileAds.noFill()));
    }
}
