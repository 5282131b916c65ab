/*
 * Dialog with cancel and go-to-setting texts. Cancel invokes onCancel and then dismisses, and
 * go-to-setting invokes onGoToSettings and keeps the dialog showing.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.DialogButtonsBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class PermissionSettingsDialog : BaseDialogFragment<DialogButtonsBinding>() {

    override val layoutId: Int = R.layout.dialog_denied_phone
    /**
     * Both handlers can be reassigned before showing; unassigned ones fall back to
     * DefaultMoreAction.
     */
    var onCancel: () -> Unit = DefaultMoreAction.PHONE_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.PHONE_SETTINGS_DEFAULT

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.cancelText) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.goToSettingText) {
            onGoToSettings.invoke()
        }
        // The selected state lets the layout highlight the settings text.
        binding.goToSettingText.isSelected = true

    }
}
