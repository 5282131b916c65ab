/*
 * Dialog with cancel and go-to-setting texts. Cancel runs onCancel and dismisses, and
 * go-to-setting runs onGoToSettings and leaves the dialog open.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.PermissionPromptSecondaryBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class PermissionGrantedDialog : BaseDialogFragment<PermissionPromptSecondaryBaseBinding>() {

    override val layoutId: Int = R.layout.dialog_denied_set_default
    /**
     * Callers may overwrite either callback; otherwise the DefaultMoreAction values run.
     */
    var onCancel: () -> Unit = DefaultMoreAction.DEFAULT_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.DEFAULT_SETTINGS_DEFAULT

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.tvCancel) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.tvGoToSetting) {
            onGoToSettings.invoke()
        }
        // Marks the go-to-setting text as selected so state-based drawables or colours can
        // highlight it.
        binding.tvGoToSetting.isSelected = true
    }

}
