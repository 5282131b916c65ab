/*
 * Shows the chosen sound name in the call customization view's note label, swapping the stored
 * literal for a localized string.
 */
package app.announce

import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall

internal fun CallNameTextUpdater(
        nameChecked: String,
        customViewCustomizationCall: CustomViewCustomizationCall
    ) {
        // The match is exact and case-sensitive, so only "Default" is replaced by the localized
        // defaults text; "default" or any other name is shown unchanged.
        val isChecked = nameChecked == "Default"
        if (isChecked) {
            customViewCustomizationCall.binding.tvNoteCustomization.text =
                customViewCustomizationCall.context.getString(R.string.defaults)
        } else {
            customViewCustomizationCall.binding.tvNoteCustomization.text = nameChecked
        }
    }
