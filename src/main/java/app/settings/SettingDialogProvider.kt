/*
 * Chooses by mode: 0 finishes SettingAct and returns Unit, and any other mode builds a
 * ThankYouDialog whose onFeedback runs RateUsAction mode 0 and whose onRated runs mode 1.
 */
package app.settings

import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct
import dialog.ThankYouDialog
import kotlin.jvm.internal.Lambda

class SettingDialogProvider(val activity: SettingAct, val mode: Int) : Lambda<Any>(0),
        () -> Any {
    override operator fun invoke() = when (mode) {
        0 -> activity.finish()
        else -> ThankYouDialog(activity).apply {
            this.onFeedback = RateUsAction(this, this@SettingDialogProvider.activity)
            this.onRated = RateUsAction(this@SettingDialogProvider.activity, this)
        }
    }
}
