/*
 * Two-button dialog. The first button runs onCancel and then dismisses, and the second runs
 * onGoToSettings and keeps the dialog showing.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.SettingDialogBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class PermissionDialogFragment : BaseDialogFragment<SettingDialogBaseBinding>() {
    override val layoutId: Int = R.layout.dialog_denied_contact
    /**
     * These callbacks are replaceable; the DefaultMoreAction values are used if the caller sets
     * nothing.
     */
    var onCancel: () -> Unit = DefaultMoreAction.CONTACT_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.CONTACT_SETTINGS_DEFAULT


    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.firstButton) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.secondButton) {
            onGoToSettings.invoke()
        }
        // The selected state lets the layout style the settings button differently.
        binding.secondButton.isSelected = true
    }
}
