package app.main.callbacks

import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs

/**
 * Reads the battery TTS setting, then runs the TTS setting block with it
 * on the main dispatcher. Any failure is printed and swallowed.
 */
suspend fun ttsSettingCoroutine(activity: MainAct) {
    // Catching Throwable also swallows CancellationException, so cancellation of the caller does
    // not propagate out of this function.
    try {
        // A key never stored reads as true.
        val enableTTSBattery = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_TTS_BATTERY", true)
        withContext(Dispatchers.Main, ttsSettingBlock(enableTTSBattery, activity))
    } catch (exc: Throwable) {
        exc.printStackTrace()
    }
}
