/*
 * Keeps the names of events that the app's fetched settings mark as deprecated, plus per-event
 * lists of deprecated parameters, and strips the deprecated events from outgoing AppEvent lists.
 * loadDeprecatedEvents reads the restrictive data setting JSON for the current application id and
 * fills both collections. removeDeprecatedEvents then filters against deprecatedEventKeys, but
 * only while enabled is true. Both methods return at once when FensaTix reports the class as
 * shielded.
 */
package app.analytics.events

import app.fensatix.FensaTix
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject

object DeprecatedEventFilter {

    /**
     * Gate read by removeDeprecatedEvents; nothing in this object sets it.
     */
    @JvmField
    var enabled = false
    /**
     * Events that are not dropped whole but list deprecated parameters; cleared and rebuilt on
     * each load.
     */
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEvent>()
    /**
     * Names of events dropped whole; only added to here, so names from earlier loads stay after a
     * reload.
     */
    @JvmField
    val deprecatedEventKeys = HashSet<String>()

    /**
     * Drops, in place, every event whose name is in deprecatedEventKeys. Does nothing until
     * enabled is set. Errors go to FensaTix instead of propagating.
     */
    @JvmStatic
    fun removeDeprecatedEvents(eventsToSend: ArrayList<AppEvent>) {
        if (FensaTix.isShielded(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator edits the list in place without a
            // ConcurrentModificationException.
            val it = eventsToSend.iterator()
            while (it.hasNext()) {
                val event = it.next()
                if (deprecatedEventKeys.contains(event.name)) {
                    it.remove()
                }
            }
        } catch (throwable: Throwable) {
            FensaTix.shieldException(DeprecatedEventFilter::class.java, throwable)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (FensaTix.isShielded(this)) return
        try {
            // If the settings or their restrictiveDataSetting are null, or the string is empty,
            // the load changes nothing.
            val settingsJSONString = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(),
                false
            )?.restrictiveDataSetting
            if (settingsJSONString != null && settingsJSONString.isNotEmpty()) {
                val json = JSONObject(settingsJSONString)
                // Only deprecatedEvents is cleared here; deprecatedEventKeys keeps its earlier
                // entries.
                deprecatedEvents.clear()
                val it = json.keys()
                while (it?.hasNext() == true) {
                    val key = it.next()
                    // A key whose value is not an object makes getJSONObject throw, which ends the
                    // loop and keeps the entries gathered so far.
                    val event = json.getJSONObject(key)
                    if (event != null) {
                        // Example:
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}} adds
                        // "a" to deprecatedEventKeys and DeprecatedEvent("b", ["p"]) to
                        // deprecatedEvents. An entry with neither field still gets a
                        // DeprecatedEvent with an empty paramSet.
                        if (event.optBoolean("is_deprecated_event")) {
                            deprecatedEventKeys.add(key)
                            continue
                        }
                        val params = event.optJSONArray("deprecated_param")
                        val eventSet = ArrayList<String>()
                        val e = DeprecatedEvent(key, paramSet = eventSet)
                        if (params != null) {
                            e.paramSet = Utility.convertJSONArrayToList(params)
                        }
                        deprecatedEvents.add(e)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (throwable: Throwable) {
            FensaTix.shieldException(this, throwable)
        }
    }
}
