package app.alert

import android.view.View
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct

/**
 * Buttons of the "battery below" sheet: 0 cancel closes it; 1 save stores the slider value under
 * KEY_SHARED_PROGRESS_BATTERY_FLASH (read by FlashHelper), shows it on the host row and closes it.
 */
class FlashlightAlertClickListener(private val sheet: BatteryBottomSheet, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only save (kind 1) stores the value. Every other kind just closes the sheet.
        if (kind == 1) {
            val percent = sheet.binding.sbBattery.progress
            AppPrefs.setIntPref(percent, "KEY_SHARED_PROGRESS_BATTERY_FLASH")
            (sheet.requireActivity() as? FlashlightAlertsAct)?.binding?.textLabel?.text = "$percent%"
        }
        sheet.dismiss()
    }
}
