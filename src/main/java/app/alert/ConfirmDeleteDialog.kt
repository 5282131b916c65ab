/*
 * Confirmation dialog: the confirm button runs the replaceable onConfirm callback and then closes,
 * while cancel only closes.
 */
package app.alert

import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultMoreAction
import app.databinding.ConfirmDialogBindingBase
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class ConfirmDeleteDialog : BaseDialogFragment<ConfirmDialogBindingBase>() {

    override val layoutId: Int = R.layout.dialog_confirm_delete_contact
    /**
     * Callers assign this before showing the dialog; it runs once per confirm tap, just before
     * dismissal.
     */
    var onConfirm: () -> Unit = DefaultMoreAction.CONFIRM_DEFAULT

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        ViewUtils.setOnClick(binding.cancelButton) {
            dismiss()
        }
        ViewUtils.setOnClick(binding.confirmButton) {
            onConfirm.invoke()
            dismiss()
        }
    }
}
