/*
 * Runs a ThankYouDialog's rating callbacks for SettingAct. Both modes show the thank_you string
 * through the dialog and then dismiss the activity's rate dialog, and mode 1 adds one step before
 * these.
 */
package app.settings

import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct
import dialog.ThankYouDialog
import kotlin.jvm.internal.Lambda
import app.view.ViewUtils

class RateUsAction private constructor(
        val activity: SettingAct,
        val dialog: ThankYouDialog,
        val mode: Int
) : Lambda<Unit>(0),
        () -> Unit {
    /**
     * Argument order picks the mode: activity first gives mode 1, and dialog first gives mode 0.
     */
    constructor(activity: SettingAct, dialog: ThankYouDialog) : this(activity, dialog, 1)
    constructor(dialog: ThankYouDialog, activity: SettingAct) : this(activity, dialog, 0)

    /**
     * Both branches call perform, which makes the mode check itself.
     */
    override operator fun invoke() = when (mode) {
        0 -> perform()
        else -> perform()
    }

    fun perform() {
        val activity = this.activity
        val dialog = this.dialog
        when (mode) {
            0 -> {
                dialog.showMessage(dialog.getString(R.string.thank_you))
                activity.rateDialog.value.dismiss()
            }
            else -> {
                // Mode 1 also hides the rate-us entry in the settings screen.
                ViewUtils.hide(activity.binding.tvRateUs)
                dialog.showMessage(dialog.getString(R.string.thank_you))
                activity.rateDialog.value.dismiss()
            }
        }
    }
}
