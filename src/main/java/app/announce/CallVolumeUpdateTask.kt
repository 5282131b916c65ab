/*
 * Shows a progress value on a call volume view's percent label and seek bar. It then posts a
 * MutableIntHolder on the default EventBus: 2 when the view is named volume, 1 when it is named
 * Speed, and nothing otherwise.
 */
package app.announce

import app.rx.holder.MutableIntHolder
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall
import org.greenrobot.eventbus.EventBus

class CallVolumeUpdateTask(
    private val callView: CustomViewVolumeCall,
    private val progress: Int,
) {
    fun run() {
        val view = callView
        // A progress of 40 shows "40%".
        view.binding.tvPercent.setText("" + progress + "%")
        view.binding.sbPercent.progress = progress
        val name = view.nameCustomization
        // The name is compared with resource strings, so it must match the localized text exactly.
        when {
            name == view.resources.getString(R.string.volume) ->
                EventBus.getDefault().post(MutableIntHolder(2))

            name == view.context.getString(R.string.Speed) ->
                EventBus.getDefault().post(MutableIntHolder(1))
        }
    }
}
