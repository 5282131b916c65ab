/*
 * Reads the stored progress for an SMS volume view's named setting and applies it on the main
 * thread. The view supplies the fallback, and an empty name skips everything.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VolumeSmsProgressJob(
    nameCustomization: String,
    iItem: CustomViewVolumeSms
) {
    if (nameCustomization.isNotEmpty()) {
        val progress = AppPrefs.getIntPref(
            nameCustomization, CustomViewVolumeSms.valueFor(iItem)
        )
        withContext(Dispatchers.Main) {
            VolumeSmsUpdater(iItem, progress)
        }
    }

}
