package com.nlbn.ads.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config reads shared by the app.
 */
public final class CommonFirebase {
    private CommonFirebase() {
    }

    /**
     * An unknown key gives Remote Config's default boolean, false.
     */
    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
