/*
 * Loads the chosen call sound name from a fixed preference key and shows it through
 * CallNameTextUpdater on the main thread, printing and swallowing any error.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CallSoundNameSyncJob(
        customViewCustomizationCall: CustomViewCustomizationCall
    ) {
        try {
            // With no stored name, the prompt text is what CallNameTextUpdater receives. It
            // differs from "Default", so it is shown as it stands.
            val txtCopyRight2 = customViewCustomizationCall.context.getString(R.string.choose_sound_notice)
            val nameChecked: String =
                AppPrefs.getStringPref(
                    "KEY_SHARED_NAME_SOUND_CALL",
                    txtCopyRight2
                )
            withContext(Dispatchers.Main) {
                // A stored value of exactly "Default" is shown as the localized defaults text
                // instead.
                CallNameTextUpdater(
                    nameChecked,
                    customViewCustomizationCall
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
