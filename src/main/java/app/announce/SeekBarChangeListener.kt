/*
 * One seek bar listener serves four kinds of target, chosen by kind. 0 is a battery volume view, 1
 * a call volume view, 2 an SMS volume view, and any other value a BatteryBottomSheet. target is
 * cast to the type its kind expects, so a mismatched pair throws ClassCastException on the first
 * callback. For the three volume views, each progress change launches an announce job on the IO
 * dispatcher, keyed by keyFor. If the view has no lifeCycleScope, no job is launched, but the
 * percent label still updates.
 */
package app.announce

import kotlinx.coroutines.CoroutineScope
import android.widget.SeekBar
import app.alert.BatteryBottomSheet
import app.databinding.BatteryDialogBindingBase
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeekBarChangeListener(
    private val target: Any,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val view = target as CustomViewVolumeBattery
                val key = CustomViewVolumeBattery.keyFor(view)
                val scope = view.lifeCycleScope
                if (scope != null) {
                    // The launched job runs concurrently; the label update below does not wait for
                    // it.
                    scope.launch(Dispatchers.IO) { (BatteryVolumeAnnounceJob(key, view, null) as suspend CoroutineScope.() -> Any?)(this) }
                }
                view.binding.tvPercent.text = progress.toString() + "%"
            }

            1 -> {
                val view = target as CustomViewVolumeCall
                val key = CustomViewVolumeCall.keyFor(view)
                val scope = view.lifeCycleScope
                if (scope != null) {
                    scope.launch(Dispatchers.IO) { (CallVolumeAnnounceJob(key, view, null) as suspend CoroutineScope.() -> Any?)(this) }
                }
                view.binding.tvPercent.text = progress.toString() + "%"
            }

            2 -> {
                val view = target as CustomViewVolumeSms
                // Only the SMS kind stores the progress on the view, before its key is computed
                // and its job launched.
                view.sbPercent = progress
                val key = CustomViewVolumeSms.keyFor(view)
                val scope = view.lifeCycleScope
                if (scope != null) {
                    scope.launch(Dispatchers.IO) { (SmsVolumeAnnounceJob(key, view, null) as suspend CoroutineScope.() -> Any?)(this) }
                }
                view.binding.tvPercent.text = progress.toString() + "%"
                // Only the SMS kind drops focus on every progress change.
                seekBar.clearFocus()
            }

            else -> {
                // The bottom sheet kind launches no job; it only sets its two labels.
                val sheet = target as BatteryBottomSheet
                sheet.binding.tvSetBatteryBelow.text =
                    sheet.resources.getString(R.string.disable_flashlight_alerts_when_battery_below)
                sheet.binding.tvSetBatteryProgress.text = progress.toString() + "%"
            }
        }
    }

    /**
     * Kinds 0 and 2 drop focus when a touch starts; kind 1 and all other values do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> seekBar.clearFocus()
            1 -> {}
            2 -> seekBar.clearFocus()
            else -> {}
        }
    }

    /**
     * Same split as onStartTrackingTouch when the touch ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> seekBar.clearFocus()
            1 -> {}
            2 -> seekBar.clearFocus()
            else -> {}
        }
    }
}
