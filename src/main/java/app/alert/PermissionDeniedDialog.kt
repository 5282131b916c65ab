/*
 * Dialog offering cancel or go-to-settings. The left text runs onCancel and dismisses, and the
 * right text runs onGoToSettings without dismissing.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.AltDialogButtonsBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class PermissionDeniedDialog : BaseDialogFragment<AltDialogButtonsBinding>() {

    override val layoutId: Int = R.layout.dialog_denied_read_external_storage
    /**
     * Both callbacks are vars, so the caller can replace the defaults before showing the dialog.
     */
    var onCancel: () -> Unit = DefaultMoreAction.STORAGE_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.STORAGE_SETTINGS_DEFAULT

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.leftText) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.rightText) {
            onGoToSettings.invoke()
        }
        // Marks the settings option as selected for state-based styling.
        binding.rightText.isSelected = true

    }
}
