/*
 * Offers a static check that walks every network the system reports and returns true when any
 * Wi-Fi or mobile one is connected, plus fixed notification-origin strings.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class Helper {
    public static boolean connected;

    /**
     * Each constant's value matches its own name.
     */
    public static class Notification {
        public static final String INTENT_OPEN_NOTIFICATION_FROM = "INTENT_OPEN_NOTIFICATION_FROM";
        public static final String OPEN_NOTIFICATION_FROM_AFTER_30MIN = "OPEN_NOTIFICATION_FROM_AFTER_30MIN";
        public static final String OPEN_NOTIFICATION_FROM_AFTER_5MIN = "OPEN_NOTIFICATION_FROM_AFTER_5MIN";
        public static final String OPEN_NOTIFICATION_FROM_OPEN_PDF = "OPEN_NOTIFICATION_FROM_OPEN_PDF";
        public static final String OPEN_NOTIFICATION_FROM_OPEN_SCREENSHOT = "OPEN_NOTIFICATION_FROM_OPEN_SCREENSHOT";
        public static final String OPEN_NOTIFICATION_FROM_RECENT = "OPEN_NOTIFICATION_FROM_RECENT";
    }

    public static boolean isNetworkConnected(Context context) {
        // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and the returned
        // array lists every network the manager knows, whether connected or not.
        NetworkInfo[] networkInfoList = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        for (NetworkInfo ni : networkInfoList) {
            // Type names are matched case-insensitively, and any other type, such as Ethernet,
            // never sets either flag.
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                haveConnectedWifi = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                haveConnectedMobile = true;
            }
        }
        return (haveConnectedWifi || haveConnectedMobile);
    }
}
