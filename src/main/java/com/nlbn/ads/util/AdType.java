/*
 * Lists the ad formats the library tells apart, from banner to app-open.
 */
package com.nlbn.ads.util;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    APP_OPEN
}
