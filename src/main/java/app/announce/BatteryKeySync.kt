/*
 * Reads the boolean preference stored under a battery view's key, with true when nothing is
 * stored, and passes it to the three-argument BatterySwitchToggleJob overload, which runs as a
 * block on the main dispatcher.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BatterySwitchToggleJob(
    keyShared: String,
    customViewBattery: CustomViewBattery
) {
    // An empty key skips both the preference read and the main-thread step.
    if (keyShared.isNotEmpty()) {
        val boolean =
            AppPrefs.getBooleanPref(keyShared, true)
        withContext(Dispatchers.Main) {
            (BatterySwitchToggleJob(
                customViewBattery,
                boolean, null
            ) as suspend CoroutineScope.() -> Any?)(this)
        }
    }

}
