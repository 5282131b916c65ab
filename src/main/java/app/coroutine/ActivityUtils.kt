/*
 * Gathers shared helpers for screens and services: stopping the battery service, opening system
 * settings pages, checking permissions, the default-dialer role and notification-listener access,
 * verifying a native-ad layout, and passing undeliverable RxJava errors to the thread's handler.
 * Top-level functions blend packed ARGB colors through sRGB and linear conversions, clamp four
 * numeric types, add to an AtomicLong with saturation, size hash maps and clear array ranges. The
 * write-settings and notification-listener openers call AppOpenManager's
 * disableAppResumeWithActivity before startActivity, so that call is in effect when the user
 * returns. None of these helpers keep state of their own.
 */
package app.coroutine

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.torretia.whocalledme.number.announcer.App
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.service.BatteryService
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.nlbn.ads.util.AppOpenManager
import app.log.Logger
import app.ui.BaseActivity
import app.util.ActivityHelper
import app.util.AppPrefs
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.QueueOverflowException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.util.AbstractMap
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong

/**
 * Helpers the screens, bindings and services share; Java and Kotlin callers reach them as
 * ActivityUtils.x(...).
 */
object ActivityUtils {
    /**
     * Scans the services reported by ActivityManager for one whose class name equals
     * BatteryService's, and calls stopService only when one matches. If none matches, nothing is
     * stopped and no intent is sent.
     */
    @JvmStatic
    fun stopBatteryServiceIfRunning(activity: BaseActivity<*, *>) {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isRunning = false
        // Int.MAX_VALUE asks for every entry, so a size limit cannot hide a running instance.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (BatteryService::class.java.name == service.service.className) {
                isRunning = true
                break
            }
        }
        if (isRunning) {
            activity.stopService(Intent(activity, BatteryService::class.java))
        }
    }

    /** Opens the system settings screen (the phone-state dialog's way to the permission). */
    @JvmStatic
    fun openSystemSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    /**
     * Opens the modify-system-settings page for this app; the package: URI selects this app's
     * entry. No exception is caught here, so a failing startActivity reaches the caller.
     */
    @JvmStatic
    fun openWriteSettings(context: BaseActivity<*, *>) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionInAppActivity::class.java)

        context.startActivity(intent)
    }

    /**
     * Opens notification-listener access settings. The listener component string goes in the
     * intent extras and in a nested bundle under the settings fragment-argument keys, so the
     * settings app can find this app's entry. Any exception from startActivity, such as no
     * matching activity, is logged through Logger and not rethrown.
     */
    @JvmStatic
    fun openNotificationListenerSettings(context: BaseActivity<*, *>) {
        val enableNotificationListenerIntent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        enableNotificationListenerIntent.flags = 1955069952
        val bundle = Bundle()
        // Package, slash, fully qualified class name: the same shape ComponentName.flattenToString
        // produces, which isNotificationListenerEnabled searches for.
        val cn = context.packageName + "/" + NotificationListenerService::class.java.name
        bundle.putString(":settings:fragment_args_key", cn)
        enableNotificationListenerIntent.putExtra(":settings:fragment_args_key", cn)
        enableNotificationListenerIntent.putExtra(":settings:show_fragment_args", bundle)
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
        try {
            context.startActivity(enableNotificationListenerIntent)
        } catch (e: Exception) {
            Logger.ROOT_TREE.error(e)
        }
    }

    /**
     * Turns an expected element count into a hash-map capacity that a 0.75 load factor table can
     * hold without resizing. Example: 12 gives 12 / 0.75 + 1 = 17. Counts below 3 get one extra
     * slot, so 2 gives 3. Counts of 2^30 or more give Int.MAX_VALUE, and negative input is
     * returned unchanged.
     */
    @JvmStatic
    fun growCapacity(expectedSize: Int): Int {
        if (expectedSize < 0) return expectedSize
        return if (expectedSize < 3) {
            expectedSize + 1
        } else if (expectedSize < 1073741824) {
            (expectedSize.toFloat() / 0.75f + 1.0f).toInt()
        } else {
            2147483647
        }
    }

    /**
     * A null throwable becomes a NullPointerException. OnErrorNotImplemented, MissingBackpressure,
     * QueueOverflow and Composite exceptions, plus IllegalState, NullPointer and IllegalArgument
     * ones, pass through unchanged. Anything else is wrapped in UndeliverableException. The result
     * is printed and handed to the current thread's uncaught-exception handler rather than
     * returned or rethrown.
     */
    @JvmStatic
    fun reportUndeliverable(exception: Throwable?) {
        var error: Throwable
        if (exception == null) {
            error = NullPointerException("onError called with a null Throwable.")
        } else if (exception is OnErrorNotImplementedException
            || exception is MissingBackpressureException
            || exception is QueueOverflowException
            || (exception is IllegalStateException)
            || (exception is NullPointerException)
            || (exception is IllegalArgumentException)
            || (exception is CompositeException)
        ) {
            error = exception
        } else {
            error = UndeliverableException(exception)
        }
        error.printStackTrace()
        val thread = Thread.currentThread()
        // getUncaughtExceptionHandler falls back to the thread group when no handler is set, so a
        // live thread always has a handler to call.
        thread.uncaughtExceptionHandler.uncaughtException(thread, error)
    }

    /**
     * From Android O the intent goes through startForegroundService, so the started service has to
     * call startForeground soon after or the system stops it. Older versions use a plain
     * startService.
     */
    @JvmStatic
    fun startServiceCompat(activity: BaseActivity<*, *>, intent: Intent) {
        if (ActivityHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            ContextCompat.startForegroundService(activity, intent)
        } else {
            activity.startService(intent)
        }
    }

    /**
     * Requires nine child views under rootView, checked in a fixed order; the first five are also
     * cast to their widget types. missingId is set to each ID before its lookup, so at the first
     * absent view it still names that view, and a NullPointerException carrying its resource name
     * is thrown. When all nine are present, rootView must be a ShimmerFrameLayout, or the cast
     * throws ClassCastException.
     */
    @JvmStatic
    fun checkAdLayoutViews(rootView: View) {
        var missingId: Int = R.id.ad_body

        val adBody = ViewBindings.findChildViewById<View>(rootView, R.id.ad_body) as TextView?
        if (adBody != null) {
            missingId = R.id.ad_call_to_action
            val adCallToAction = ViewBindings.findChildViewById<View>(rootView, R.id.ad_call_to_action) as TextView?
            if (adCallToAction != null) {
                missingId = R.id.ad_headline
                val adHeadline = ViewBindings.findChildViewById<View>(rootView, R.id.ad_headline) as TextView?
                if (adHeadline != null) {
                    missingId = R.id.ad_media
                    val adMedia = ViewBindings.findChildViewById<View>(rootView, R.id.ad_media) as MediaView?
                    if (adMedia != null) {
                        missingId = R.id.ad_unit_content
                        val adUnitContent = ViewBindings.findChildViewById<View>(rootView, R.id.ad_unit_content) as RelativeLayout?
                        if (adUnitContent != null) {
                            missingId = R.id.view_ad_media
                            if (ViewBindings.findChildViewById<View>(rootView, R.id.view_ad_media) != null) {
                                missingId = R.id.view_body
                                if (ViewBindings.findChildViewById<View>(rootView, R.id.view_body) != null) {
                                    missingId = R.id.view_call_to_action
                                    if (ViewBindings.findChildViewById<View>(rootView, R.id.view_call_to_action) != null) {
                                        missingId = R.id.view_head_line
                                        if (ViewBindings.findChildViewById<View>(rootView, R.id.view_head_line) != null) {
                                            rootView as ShimmerFrameLayout
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if ad_headline is absent, missingId still holds R.id.ad_headline, and the
        // message ends with its full name in package:id/ad_headline form.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))

    }

    /**
     * Below Android 13 the check is READ_EXTERNAL_STORAGE. From 13 on it is READ_MEDIA_AUDIO, so
     * only audio media access counts as granted.
     */
    @JvmStatic
    fun hasStorageReadPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * From API 29 the answer is whether this app holds the dialer role. Before that, the telecom
     * default dialer package is compared with this package name, and a null default gives false.
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        if (ActivityHelper.isSdkAtLeast(29)) {

            val roleManager =   context.getSystemService(Context.ROLE_SERVICE) as RoleManager
            return roleManager.isRoleHeld(RoleManager.ROLE_DIALER)

        }
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        return telecomManager.defaultDialerPackage == context.packageName
    }

    /**
     * From API 27, NotificationManager is asked directly. Earlier versions check the secure setting
     * for the flattened component and also require App.isListenerConnected. Any exception is logged
     * and gives false.
     */
    @JvmStatic
    fun isNotificationListenerEnabled( context: Context): Boolean {
        var enabled = false
        try {
            val cn =
                ComponentName(context.packageName, NotificationListenerService::class.java.name)

            // The first getSystemService call only guards the cast below. If it returns null on
            // API 27 or later, control falls through to the secure-setting check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && context.getSystemService(Context.NOTIFICATION_SERVICE) != null) {
                val systemService  = context.getSystemService(Context.NOTIFICATION_SERVICE)
                val notificationManager = systemService as NotificationManager
                return notificationManager.isNotificationListenerAccessGranted(cn)
            }

            val flat =
                Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            // contains is a substring test over the stored list of flattened components, so it
            // matches when this component's string appears anywhere in it.
            if (flat != null && flat.contains(cn.flattenToString())) {
                App.instance
                if (AppPrefs.getAppInstance().isListenerConnected) {
                    enabled = true
                }
            }
        } catch (e: Exception) {
            Log.d("ttn", e.message.toString())
        }
        return enabled
    }

    @JvmStatic
    fun hasContactsPermission(context: Context): Boolean = hasPermission(context, Manifest.permission.READ_CONTACTS)

    /**
     * Checks only whether the permission is granted right now. Both denied and never requested
     * give false.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Checks the start context first, then follows baseContext through nested ContextWrappers
     * until one is an Application. If the chain ends at a context that is not a wrapper, it throws
     * IllegalStateException naming the start context.
     */
    @JvmStatic
    fun findApplication(start: Context): Application {
        if (start is Application) return start
        var context = start
        while (context is ContextWrapper) {
            context = context.baseContext
            if (context is Application) {
                return context
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: $start")
    }
}

/**
 * Uses the identity hash, so any hashCode override is ignored; a null receiver gives "0".
 */
fun Any?.identityHexString(): String {
    return Integer.toHexString(System.identityHashCode(this))
}


/**
 * Standard sRGB decoding for one channel in 0..1. Values up to 0.04045 use the linear segment;
 * above that the result is ((c + 0.055) / 1.055)^2.4. Example: 0.5 gives about 0.214.
 */
fun srgbToLinear(component: Float): Float {
    if (component <= 0.04045f) {
        return component / 12.92f
    }

    return Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
}

/**
 * Clears fromIndex inclusive to toIndex exclusive. An empty or inverted range does nothing, and
 * indices past the array throw from the element access.
 */
fun Array<Any?>.nullOutRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Returns an immutable one-entry map holding the first entry in iteration order. An empty receiver
 * makes next() throw NoSuchElementException.
 */
fun Map<*, *>.firstEntryAsMap(): Map<*, *> {
    val entry = this.entries.iterator().next()
    val map = Collections.singletonMap<Any?, Any?>(entry.key, entry.value)
    return map
}

/**
 * Inverse of srgbToLinear. Values up to 0.0031308 use the linear segment; above that the result is
 * 1.055 · c^(1/2.4) − 0.055. Example: 0.214 gives back about 0.5.
 */
fun linearToSrgb(component: Float): Float {
    if (component <= 0.0031308f) {
        return component * 12.92f
    }

    return (Math.pow(component.toDouble(), 0.416666667f.toDouble()) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
}

/**
 * Atomically adds n and returns the value from before the add. Long.MAX_VALUE is sticky: once
 * reached, nothing more is added. A sum that overflows to a negative number is stored as
 * Long.MAX_VALUE. Example: MAX − 1 plus 5 wraps negative and is stored as MAX. The compare-and-set
 * loop retries when another thread changed the value between get and set.
 */
fun addSaturating(requested: AtomicLong, n: Long): Long {
    var current: Long
    var updated: Long
    do {
        current = requested.get()
        updated = 9223372036854775807L
        if (current == 9223372036854775807L) {
            break
        }

        updated = current + n
        if (updated < 0) {
            updated = 9223372036854775807L
        }
    } while (!requested.compareAndSet(current, updated))
    return current
}

/**
 * A negative capacity fails here with this message, before the array allocation would throw
 * NegativeArraySizeException.
 */
fun newArrayOfNulls(capacity: Int): Array<Any?> {
    if (capacity < 0) throw IllegalArgumentException("capacity must be non-negative.")
    return arrayOfNulls<Any>(capacity)
}



// Color channels are blended in linear space, alpha is blended as is.
fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors return at once, skipping the rounding in the round trip through linear space.
    if (startColor == endColor) {
        return startColor
    }

    // Each channel is shifted and masked with 0xff, so the sign bit of a high alpha does not leak
    // into the value.
    val startAlpha = (startColor shr 24 and 0xff) / 255f
    val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255f)
    val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255f)
    val startBlue = srgbToLinear((startColor and 0xff) / 255f)
    val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255f)
    val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255f)
    val endBlue = srgbToLinear((endColor and 0xff) / 255f)
    val alpha = ((endColor shr 24 and 0xff) / 255f - startAlpha) * fraction + startAlpha
    val linearRed = (endRed - startRed) * fraction + startRed
    val linearGreen = (endGreen - startGreen) * fraction + startGreen
    val linearBlue = (endBlue - startBlue) * fraction + startBlue
    val red = linearToSrgb(linearRed) * 255f
    val green = linearToSrgb(linearGreen) * 255f
    val blue = linearToSrgb(linearBlue) * 255f
    // The channels are rounded to 0..255 and packed as ARGB, with alpha in bits 24–31, red 16–23,
    // green 8–15 and blue 0–7. Example: fraction 0 rebuilds startColor's channels.
    val alphaBits = java.lang.Math.round(alpha * 255f) shl 24
    val redGreenAlpha = (java.lang.Math.round(red) shl 16) or alphaBits or (java.lang.Math.round(green) shl 8)
    return java.lang.Math.round(blue) or redGreenAlpha
}

/**
 * Clamps the value into [minimumValue, maximumValue]; an inverted range throws before any
 * comparison. NaN compares false both ways, so a NaN receiver is returned as is.
 */
fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Behaves like the Double version, and a NaN receiver also passes through unchanged.
 */
fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Example: 15.coerceIn(0, 10) gives 10. With equal bounds, any value gives that bound.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Only the upper bound is checked. A toIndex equal to size passes, since it is an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {

    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
