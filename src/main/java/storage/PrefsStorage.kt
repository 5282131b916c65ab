package storage

import android.content.SharedPreferences

/** Holds the injected preferences that AppPrefs reads from then on. */
class PrefsStorage(preferences: SharedPreferences) {
    init {
        sharedPreferences = preferences
    }

    companion object {
        @JvmStatic
        lateinit var sharedPreferences: SharedPreferences
    }
}
