/*
 * A dialog fragment with two buttons whose actions the host assigns before showing it; if they are
 * not assigned, the do-nothing defaults run.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.PermissionPromptTertiaryBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

/** Explains a refused write-settings permission: cancel, or go to the system setting. */
class PermissionFinalDialog : BaseDialogFragment<PermissionPromptTertiaryBaseBinding>() {

    override val layoutId: Int = R.layout.dialog_denied_write_setting
    /**
     * Cancel runs this action and then always dismisses the dialog.
     */
    var onCancel: () -> Unit = DefaultMoreAction.CANCEL
    var onGoToSetting: () -> Unit = DefaultMoreAction.DEFAULT

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.tvCancel) {
            onCancel.invoke()
            dismiss()
        }
        // Unlike cancel, this button leaves the dialog open; closing it is up to onGoToSetting.
        ViewUtils.setOnClick(binding.tvGoToSetting) {
            onGoToSetting.invoke()
        }
    }
}
