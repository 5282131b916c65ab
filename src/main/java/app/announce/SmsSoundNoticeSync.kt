/*
 * Loads the name of the chosen SMS sound and hands it to the view on the main thread. The
 * preference key is fixed rather than taken from the view, and the localized defaults text is the
 * fallback.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SmsSoundNameSyncJob(
    customViewCustomizationSms: CustomViewCustomizationSms
) {
    // Any Throwable from the lookup or the main-thread block is printed and swallowed, so the
    // caller's coroutine goes on.
    try {
        val txtCopyRight2 = customViewCustomizationSms.context.getString(R.string.defaults)
        val nameChecked: String =
            AppPrefs.getStringPref(
                "KEY_SHARED_NAME_SOUND_SMS",
                txtCopyRight2
            )
        withContext(Dispatchers.Main) {
            (SmsCustomizationTextJob(
                customViewCustomizationSms,
                nameChecked, null
            ) as suspend CoroutineScope.() -> Any?)(this)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
