package app.alert

import android.text.Editable
import android.text.TextWatcher

/** Marks the dialog's Add button selected while a number is typed (the selected state shows it as active). */
class PhoneNumberTextWatcher(private val dialog: InputPhoneDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null, empty or whitespace-only text leaves the button unselected.
        dialog.binding.tvAdd.isSelected = !s.isNullOrBlank()
    }
}
