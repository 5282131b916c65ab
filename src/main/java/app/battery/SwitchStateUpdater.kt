/*
 * Applies one enabled or disabled state to the battery screen. It picks the on or off switch
 * drawable and passes the state to six option views through setSwitchVisible. It also hides the
 * viewSwitchOf child of the volume and speed views when enabled and shows it when disabled.
 */
package app.battery

import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import extensions.hide
import extensions.show

class SwitchStateUpdater(
    private val activity: BatteryAnnouncerAct,
    private val enabled: Boolean,
) {
    /**
     * It touches views directly, and both shown callers launch it on Dispatchers.Main.
     */
    suspend fun run() {
        with(activity.binding) {
            val resId = if (enabled) R.drawable.ic_switch_on_2 else R.drawable.ic_switch_off_2
            imSwitchBattery.setImageResource(resId)
            viewOnRingerMode.setSwitchVisible(enabled)
            viewOnVibrateMode.setSwitchVisible(enabled)
            ViewBatteryLow.setSwitchVisible(enabled)
            ViewFullChargeAlert.setSwitchVisible(enabled)
            ViewOnSilentMode.setSwitchVisible(enabled)
            ViewChargeAlert.setSwitchVisible(enabled)
            if (enabled) {
                viewVolume.binding.viewSwitchOf.hide()
            } else {
                viewVolume.binding.viewSwitchOf.show()
            }
            if (enabled) {
                viewSpeed.binding.viewSwitchOf.hide()
            } else {
                viewSpeed.binding.viewSwitchOf.show()
            }
        }
    }
}
