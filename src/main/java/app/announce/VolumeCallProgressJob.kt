/*
 * Reads an int preference stored under text, falling back to the call view's value, and shows it
 * through CallVolumeUpdateTask.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VolumeCallProgressJob(
    private val text: String,
    private val callView: CustomViewVolumeCall,
) {
    suspend fun run() {
        val text = text
        if (text.length <= 0) {
            return
        }
        val int = AppPrefs.getIntPref(text, CustomViewVolumeCall.valueFor(callView))
        withContext(Dispatchers.Main) {
            // The task sets view text and progress, so it runs on Main.
            CallVolumeUpdateTask(callView, int).run()
        }
    }
}
