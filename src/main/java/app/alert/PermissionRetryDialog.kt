/*
 * Two-button dialog. The first button runs onCancel and closes the dialog, and the second runs
 * onGoToSettings and does not close it.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.ConfirmButtonsBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class PermissionRetryDialog : BaseDialogFragment<ConfirmButtonsBaseBinding>() {

    override val layoutId: Int = R.layout.dialog_denied_notification
    /**
     * These are vars so a caller can swap in its own handlers; the DefaultMoreAction values apply
     * otherwise.
     */
    var onCancel: () -> Unit = DefaultMoreAction.NOTIFICATION_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.NOTIFICATION_SETTINGS_DEFAULT
    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.firstButton) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.secondButton) {
            onGoToSettings.invoke()
        }
        // Puts the settings button in the selected state for selector-based styling.
        binding.secondButton.isSelected = true
    }
}
