/*
 * Dialog for typing a phone number. It focuses the field after setup, validates the trimmed text
 * when add is tapped, and passes valid digits to onNumberSubmit. The field is cleared and loses
 * focus when the dialog is dismissed or stopped.
 */
package app.alert

import android.content.DialogInterface
import com.torretia.whocalledme.number.announcer.R
import app.announce.DefaultSwitchAction
import app.databinding.AddNumberBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils

class InputPhoneDialog : BaseDialogFragment<AddNumberBaseBinding>() {
    override val layoutId: Int = R.layout.dialog_input_phone_number
    var onNumberSubmit: (String) -> Unit = DefaultSwitchAction.IGNORE_STRING as (String) -> Unit

    override fun initViews() {
        dialog?.window?.setBackgroundDrawableResource(R.color.dialog_background)
        // post queues the focus request so it runs after the current setup finishes.
        binding.etInputPhoneNumber.post { binding.etInputPhoneNumber.requestFocus() }
        ViewUtils.setOnClick(binding.tvCancel) {
            dismiss()
        }
        binding.etInputPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(this))
        ViewUtils.setOnClick(binding.tvAdd) {
            val mPhone = try {
                binding.etInputPhoneNumber.text.toString().trim()
            } catch (e: Exception) {
                ""
            }
            if (mPhone.isEmpty()) {
                showToast(getString(R.string.empty_number))
            } else if ("[^0-9]+".toRegex().containsMatchIn(mPhone)) {
                showToast(getString(R.string.not_valid_phone_number))
            } else {
                // Submitting does not dismiss the dialog.
                onNumberSubmit.invoke(mPhone)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the text means a reopened dialog starts empty; any exception is printed rather
        // than thrown.
        runCatching {
            binding.etInputPhoneNumber.setText("")
            binding.etInputPhoneNumber.clearFocus()
        }.exceptionOrNull()?.printStackTrace()

    }

    override fun onStop() {
        super.onStop()
        binding.root.requestFocus()
        binding.etInputPhoneNumber.clearFocus()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
