/*
 * Reads the stored battery TTS flag (default true) and copies it to the activity. It then
 * schedules the switch visuals to match and, if TTS is enabled, runs BatteryServiceStartCoroutine
 * on the main dispatcher.
 */
package app.battery

import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppPrefs

class LoadTtsSettingCoroutine(private val activity: BatteryAnnouncerAct) {
    suspend fun run() {
        val enableTts = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_TTS_BATTERY", true)
        activity.isTtsEnabled = enableTts
        // The visual refresh is launched rather than awaited, so run() does not wait for it.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            SwitchStateUpdater(activity, enableTts).run()
        }
        if (activity.isTtsEnabled) {
            withContext(Dispatchers.Main) {
                (BatteryServiceStartCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }
}
