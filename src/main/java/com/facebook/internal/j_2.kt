package com.facebook.internal

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app's locale helper: the saved language code, and that language applied to a context. */
object j_2 {
    /**
     * A separate preference file from the app's package-named one, so clearing either leaves the
     * other intact.
     */
    private const val PREFS_NAME = "language"
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    /** The saved language code; English until a language is chosen. */
    @JvmStatic
    fun d(context: Context): String =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "en") ?: "en"

    /** Saves [code] as the app language. */
    @JvmStatic
    fun e(context: Context, code: String) {
        // apply updates the in-memory preferences at once, so an f call right after this already
        // sees the new code.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, code).apply()
    }

    /** Applies the saved language to the context's resources and as the default locale. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun f(context: Context) {
        // A bare code such as "pt" gives a locale with no country.
        val locale = Locale(d(context))
        // The default locale is process-wide, so it also affects formatting outside this context.
        Locale.setDefault(locale)
        // Works on a copy, so the context's configuration changes only through
        // updateConfiguration.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
