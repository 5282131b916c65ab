/*
 * A lazily set singleton over one private SharedPreferences file that reads and writes string
 * values.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad library's own preferences (for example the install network stored from Adjust's
 * attribution under "admob_network").
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("ads_library_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Every call replaces the instance; getInstance returns null until this has run once.
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply commits in the background, but a getString right after it on the same instance
        // already returns the new value.
        preferences.edit().putString(key, value).apply();
    }
}
