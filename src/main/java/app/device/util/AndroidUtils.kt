/*
 * Collects static Android helpers: finding an activity's root view behind a crash guard, a
 * build-property emulator check, wrapping values into state holders, plus shared lock and state
 * marker instances.
 */
package app.device.util

import android.app.Activity
import android.os.Build
import android.view.View
import com.facebook.appevents.g_2
import flow.StateValue
import locks.LockObject
import markers.StateMarker
import safety.CrashGuard

object AndroidUtils {
    @JvmField
    val lock = LockObject()

    // A null value is replaced by the shared null placeholder
    @JvmStatic
    fun wrapOrDefault(value: Any?): StateValue = StateValue(value ?: g_2.a_2)

    @JvmField
    val noneState = StateMarker("NONE", 6)
    @JvmField
    val pendingState = StateMarker("PENDING", 6)

    @JvmStatic
    fun findRootView(activity: Activity?): View? {
        // Skips all work and returns null once the guard reports this class as crashing.
        if (CrashGuard.isCrashing(AndroidUtils::class.java)) return null
        if (activity == null) return null

        var rootView: View? = null
        try {
            val window = activity.window ?: return null
            rootView = window.decorView.rootView
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Reached only for non-Exception throwables; plain exceptions are swallowed above, and
            // the method then returns null.
            CrashGuard.handleThrowable(AndroidUtils::class.java, e)
        }
        return rootView
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        // The brand and device checks must both start with generic, since && binds tighter than
        // ||.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }
}
