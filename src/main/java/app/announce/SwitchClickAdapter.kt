/*
 * Packs many small callbacks into one class. One integer selects the behaviour, and the captured
 * object is cast to whatever that behaviour needs. The generic invoke sends kinds 0 to 3 to the
 * view-click handler and kinds 4 and 9 to transform. It answers kinds 5 to 7 and 10 itself, and
 * every other kind goes to the Throwable handler. The click handlers store a preference flag, flip
 * a view's switch and start a background job on the view's lifecycle scope.
 */
package app.announce

import android.view.View
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Shared single-argument lambda; [kind] selects the behaviour and [target] is the captured value.
 * Kinds 0..3 are the switch click handlers of the battery, call, flashlight and sms views.
 */
class SwitchClickAdapter(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only kind 4 reads the captured object as a JSON object. Kind 9 and all others treat it as a
     * string prefix and append the argument.
     */
    fun transform(s: String): String? {
        return when (kind) {
            4 -> {
                // builds "key=value" for a query string, or null when the key has no value
                val value = (target as JSONObject).opt(s)
                if (value != null) {
                    try {
                        // Both parts are form-encoded; for example, key "a b" with value 5 gives
                        // "a+b=5".
                        return URLEncoder.encode(s, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (e: Exception) {
                    }
                }
                // A missing key gives null rather than an empty pair, so callers can drop it.
                null
            }

            else -> (target as String) + s
        }
    }

    /**
     * Kinds 0, 1 and 2 handle the battery, call and flashlight views; every other kind treats the
     * captured object as the SMS view.
     */
    fun invoke(view: View) {
        when (kind) {
            0 -> {
                // The flag is set before the switch flips, on every click of this view.
                AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_BATTERY", true)
                val battery = target as CustomViewBattery
                CustomViewBattery.setSwitchOn(battery, !battery.switchOn)
                val keyShared = CustomViewBattery.keySharedOf(battery)
                // With no key, the switch still flips but no background job starts.
                if (keyShared != null) {
                    // If the view has no lifecycle scope, the launch is skipped silently.
                    battery.lifeCycleScope?.launch(Dispatchers.IO) {
                        (BatteryAnnounceJob(keyShared, battery, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }

            1 -> {
                val call = target as CustomViewCustomizationCall
                // The black-list and sound-notice rows open more options instead of toggling, and
                // no preference flag is set for them.
                if (CustomViewCustomizationCall.nameOf(call) == call.resources.getString(R.string.black_list)
                    || CustomViewCustomizationCall.nameOf(call) == call.resources.getString(R.string.sound_notice)
                ) {
                    call.onClickMore.invoke()
                } else {
                    AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_CALL", true)
                    CustomViewCustomizationCall.setSwitchOn(call, !call.switchOn)
                    val keyShared = CustomViewCustomizationCall.keySharedOf(call)
                    call.lifeCycleScope?.launch(Dispatchers.IO) {
                        (CallCustomizationAnnounceJob(keyShared, call, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                    // The listener gets the new switch state right after the job is launched and
                    // does not wait for it to finish.
                    call.onClickSwitch.invoke(CustomViewCustomizationCall.nameOf(call), call.switchOn)
                }
            }

            2 -> {
                val flashlight = target as CustomViewCustomizationFlashlight
                // Only the sound-notice row opens more options; every other flashlight row
                // toggles.
                if (CustomViewCustomizationFlashlight.nameOf(flashlight) == flashlight.resources.getString(R.string.sound_notice)) {
                    flashlight.onClickMore.invoke()
                } else {
                    AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_FLASH_LIGHT", true)
                    CustomViewCustomizationFlashlight.setSwitchOn(flashlight, !flashlight.switchOn)
                    val keyShared = CustomViewCustomizationFlashlight.keySharedOf(flashlight)
                    flashlight.lifeCycleScope?.launch(Dispatchers.IO) {
                        (FlashlightCustomizationAnnounceJob(keyShared, flashlight, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }

            else -> {
                // Same pattern as the flashlight branch, but the job takes the view before the
                // key.
                val sms = target as CustomViewCustomizationSms
                if (CustomViewCustomizationSms.nameOf(sms) == sms.resources.getString(R.string.sound_notice)) {
                    sms.onClickMore.invoke()
                } else {
                    AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_SMS", true)
                    CustomViewCustomizationSms.setSwitchOn(sms, !sms.switchOn)
                    val keyShared = CustomViewCustomizationSms.keySharedOf(sms)
                    sms.lifeCycleScope?.launch(Dispatchers.IO) {
                        (SmsCustomizationAnnounceJob(sms, keyShared, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }
        }
    }

    /**
     * Kinds 4 and 9 both go through transform but differ: kind 4 builds a query pair, kind 9
     * prefixes the captured string.
     */
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0, 1, 2, 3 -> {
                invoke(value as View)
                unit
            }

            4 -> transform(value as String)
            // A collection that contains itself is printed as a marker instead of recursing into
            // its own toString.
            5 -> if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()
            6 -> {
                val entry = value as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                // The map check is by identity, so a key or value that is the map itself prints as
                // "(this Map)".
                fun part(item: Any?): String = if (item === map) "(this Map)" else item.toString()
                part(entry.key) + "=" + part(entry.value)
            }

            7 -> {
                // The argument is checked only for null and is otherwise ignored; the captured
                // function supplies the result.
                value!!
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }

            9 -> transform(value as String)
            // The range is inclusive, so "hello" with 1..3 gives "ell".
            10 -> (target as CharSequence).substring(value as IntRange)
            else -> {
                // Kind 8 and every kind from 11 up reach here and need a Throwable argument; a
                // null one fails the cast.
                invoke(value as Throwable)
                unit
            }
        }
    }

    /**
     * The cause is not used; kind 11 resumes its continuation normally even after a failure.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }

            // Every kind except 11 and 12 cancels the captured token source.
            12 -> (target as Semaphore).release()
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
