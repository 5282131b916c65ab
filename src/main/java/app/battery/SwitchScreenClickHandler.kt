/*
 * Handles a click on the battery screen, choosing by mode: 0 leaves the screen and any other value
 * toggles battery TTS. A toggle sets the KEY_IS_SWITCH_SCREEN_BATTERY flag that mode 0 reads,
 * flips the activity's isTtsEnabled and refreshes the switch visuals. It then stores the new value
 * and runs BatteryServiceCoroutine on the main thread.
 */
package app.battery

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppPrefs

class SwitchScreenClickHandler(
    private val activity: BatteryAnnouncerAct,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // Exits are counted only after at least one toggle has set this flag; before that,
                // a click just goes back.
                if (AppPrefs.getBooleanPref("KEY_IS_SWITCH_SCREEN_BATTERY", false)) {
                    AppPrefs.increaseCount()
                    when (AppPrefs.getIncreaseCount()) {
                        // The counter is increased before it is read, so the 2nd, 4th, 6th and 8th
                        // counted exits set isShowing, while the 3rd or the 10th only go back.
                        2, 4, 6, 8 -> {
                            BatteryAnnouncerAct.isShowing = true
                            activity.onBackPressed()
                        }

                        else -> {
                            activity.onBackPressed()
                        }
                    }
                } else {
                    activity.onBackPressed()
                }
            }

            else -> {
                AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_BATTERY", true)
                val enableTts = !activity.isTtsEnabled
                activity.isTtsEnabled = enableTts
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    SwitchStateUpdater(activity, enableTts).run()
                }
                // The value is stored on the IO dispatcher, then work moves to Main to run
                // BatteryServiceCoroutine after the write.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_BATTERY", activity.isTtsEnabled)
                    withContext(Dispatchers.Main) {
                        (BatteryServiceCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }
        }
    }
}
