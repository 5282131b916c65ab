/*
 * Bottom sheet holding a battery seek bar. Setup loads a stored progress value in the background
 * and wires cancel, save and the seek bar to listener objects that receive this sheet. Dismissal
 * makes the host activity's frame container visible again when a host was given.
 */
package app.alert

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import app.announce.SeekBarChangeListener
import app.databinding.BatteryDialogBindingBase
import app.ui.BaseBottomSheetFragment
import app.util.AppPrefs
import app.view.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatteryBottomSheet(private val activity: FlashlightAlertsAct?) : BaseBottomSheetFragment<BatteryDialogBindingBase>() {

    override val layoutId: Int = R.layout.dialog_bottom_sheet_battery_below

    override fun initViews() {
        // The preference is read on the IO dispatcher, and only the seek bar update switches to
        // Main, where views must be touched; any error is just printed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The 15 passed here is the default value handed to the preference lookup.
                val default_progress_battery = AppPrefs.getIntPref("KEY_SHARED_PROGRESS_BATTERY_FLASH", 15)
                withContext(Dispatchers.Main) { binding.sbBattery.progress = default_progress_battery }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        ViewUtils.setOnClick(binding.btnCancel, FlashlightAlertClickListener(this, 0))
        binding.sbBattery.setOnSeekBarChangeListener(
            SeekBarChangeListener(
            this,
                3
        )
        )
        ViewUtils.setOnClick(binding.btnSave, FlashlightAlertClickListener(this, 1))

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity != null) {
            ViewUtils.visible(activity.binding.frameContainer)
        }
    }


}
