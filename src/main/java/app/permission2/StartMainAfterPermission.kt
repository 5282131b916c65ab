package app.permission2

import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.permission.finishPermissionFlow

/** When openMain is set, marks the first run's permission step done and opens home. */
fun StartMainAfterPermission(openMain: Boolean, activity: PermissionAct) {
    // When openMain is false, the activity is left untouched.
    if (openMain) {
        finishPermissionFlow(activity)
    }
}
