package flashactions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alert.BatteryBottomSheet
import app.flashlight.alert.SaveFlashAlertEnabled
import app.flashlight.alert.UpdateFlashAlertUi
import app.util.AppPrefs
import app.view.ViewUtils
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks of the flashlight alerts screen: 0 back (counting rate steps once the switch was used),
 * 1 the "battery below" row (opens the threshold sheet; the sheet shows the ad frame again when it closes),
 * 2 the master switch.
 */
class FlashlightAlertsClickHandler(private val activity: FlashlightAlertsAct, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                if (AppPrefs.getBooleanPref("KEY_IS_SWITCH_SCREEN_FLASH_LIGHT", false)) {
                    AppPrefs.increaseCount()
                    when (AppPrefs.getIncreaseCount()) {
                        2, 4, 6, 8 -> FlashlightAlertsAct.isFlashlightAlertShown = true
                    }
                }
                activity.onBackPressed()
            }

            1 -> {
                ViewUtils.gone(activity.binding.frameContainer)
                (activity.batteryBottomSheet as BatteryBottomSheet).show(activity.supportFragmentManager, null)
            }

            else -> {
                AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_FLASH_LIGHT", true)
                activity.shouldShowAds = !activity.shouldShowAds
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (UpdateFlashAlertUi(activity, activity.shouldShowAds, null) as suspend CoroutineScope.() -> Any?)(this)
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    (SaveFlashAlertEnabled(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
