/*
 * Dialog with two buttons: the first runs onCancel and then dismisses, while the second runs
 * onGoToSettings and leaves the dialog open.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.PermissionDialogBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class DeniedAudioDialog : BaseDialogFragment<PermissionDialogBaseBinding>() {
    override val layoutId: Int = R.layout.dialog_denied_audio
    /**
     * This is declared val, so unlike onGoToSettings it cannot be replaced by callers.
     */
    val onCancel = DefaultMoreAction.AUDIO_CANCEL_DEFAULT
    var onGoToSettings: () -> Unit = DefaultMoreAction.AUDIO_SETTINGS_DEFAULT


    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.firstButton) {
            onCancel.invoke()
            dismiss()
        }
        ViewUtils.setOnClick(binding.secondButton) {
            onGoToSettings.invoke()
        }
        // Setting the selected state lets state-list drawables or colours in the layout style this
        // button differently.
        binding.secondButton.isSelected = true
    }
}
