/*
 * Reads the KEY_CLICK_GO preference, then switches to the main dispatcher to call
 * `StartMainAfterPermission` with that flag and the activity.
 */
package app.permission2

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PermissionAct.ClickGoCoroutine(activity: PermissionAct) {
    val clickGo = AppPrefs.getBooleanPref("KEY_CLICK_GO", false)
    val mainContext = Dispatchers.Main
    withContext(mainContext) {
        StartMainAfterPermission(clickGo,activity)
    }
}
