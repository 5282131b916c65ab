package dialog

import app.databinding.AddNumberBindingBase
import app.ui.BaseDialogFragment
import app.view.ViewUtils
import com.torretia.whocalledme.number.announcer.R

/**
 * The black list's add menu (dialog_black_list_option): type a number or pick a contact. Each
 * choice closes the menu, then runs its action.
 */
class AddOptionsDialog : BaseDialogFragment<AddNumberBindingBase>() {
    override val layoutId: Int = R.layout.dialog_black_list_option
    var onEnterNumber: () -> Any? = {}
    var onPickContact: () -> Any? = {}

    override fun initViews() {
        ViewUtils.setOnClick(binding.tvAddNumber) {
            dismiss()
            onEnterNumber()
        }
        ViewUtils.setOnClick(binding.addFromContact) {
            dismiss()
            onPickContact()
        }
    }
}
