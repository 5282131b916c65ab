/*
 * Shows a progress value in the SMS volume view, both as a percent label and as the seek bar
 * position, so 40 becomes "40%". Some settings also post an event to the default event bus.
 */
package app.announce

import app.rx.holder.MutableIntHolder
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms
import org.greenrobot.eventbus.EventBus

internal fun VolumeSmsUpdater(customViewVolumeSms: CustomViewVolumeSms, progress: Int) {
    customViewVolumeSms.binding.tvPercent.text = "${progress}%"
    customViewVolumeSms.binding.sbPercent.progress = progress
    val nameKey = customViewVolumeSms.nameCustomization
    val nameKeyVolume = customViewVolumeSms.resources.getString(R.string.volume)
    val nameKeySpeed = customViewVolumeSms.context.getString(R.string.Speed)
    // The name is compared with localized strings, so a match depends on the current language. A
    // name that is neither volume nor speed updates the view but posts no event.
    when (nameKey) {
        nameKeyVolume -> {
            EventBus.getDefault().post(MutableIntHolder(4))
        }

        nameKeySpeed -> {
            EventBus.getDefault().post(MutableIntHolder(3))
        }
    }
}
