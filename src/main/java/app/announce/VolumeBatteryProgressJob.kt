/*
 * Reads an int preference stored under text, falling back to the battery view's current value, and
 * applies it through BatteryVolumeUpdateJob on the Main dispatcher.
 */
package app.announce

import kotlinx.coroutines.CoroutineScope
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VolumeBatteryProgressJob(
    private val text: String,
    private val batteryView: CustomViewVolumeBattery,
) {
    suspend fun run() {
        val text = text
        // An empty key returns without reading or updating anything.
        if (text.length <= 0) {
            return
        }
        // The view's own value is the fallback, so a missing preference leaves the displayed level
        // unchanged.
        val int = AppPrefs.getIntPref(text, CustomViewVolumeBattery.valueFor(batteryView))
        withContext(Dispatchers.Main) {
            (BatteryVolumeUpdateJob(batteryView, int, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
