/*
 * Reads a boolean preference stored under text, falling back to the view's default, and passes it
 * to SmsCustomizationToggleJob on the Main dispatcher.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmsKeySync(
    private val view: CustomViewCustomizationSms,
    private val text: String,
) {
    suspend fun sync() {
        val text = text
        // An empty key returns before any preference read or job, so the view is left as it was.
        if (text.length <= 0) {
            return
        }
        val boolean = AppPrefs.getBooleanPref(
            text,
            CustomViewCustomizationSms.valueDefaultFromName(view)
        )
        // The preference is read on the caller's dispatcher; only the job that touches the view
        // switches to Main.
        withContext(Dispatchers.Main) {
            (SmsCustomizationToggleJob(view, boolean, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
