/*
 * Opens the MainAct feature screen chosen by actionId, each through its own launcher held on the
 * activity. Actions 1, 2 and 5 first check a permission or phone setting. When it is missing they
 * open PermissionInAppActivity through sixthLauncher instead, with a feature code in the "data"
 * extra and "fromMain" set to true. An actionId outside 1 to 5 matches no branch and does nothing.
 */
package app.main.callbacks

import android.Manifest
import android.content.Intent
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity
import app.coroutine.ActivityUtils

/**
 * Opens a feature screen from MainAct, or the in-app permission screen
 * when the feature's permission is missing.
 */
class MainNavigationAction(
    private val actionId: Int,
    private val activity: MainAct
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            1 -> {
                activity.onBeforeNavigate()
                // Both READ_PHONE_STATE and being the default dialer are required; if either is
                // missing, the permission screen opens with data 1.
                if (ActivityUtils.hasPermission(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    ) && ActivityUtils.isDefaultDialer(
                        activity
                    )
                ) {
                    val intent = Intent(activity, MiviRexAct::class.java)
                    activity.secondLauncher.launch(intent)
                } else {
                    // All three fallbacks share sixthLauncher and differ only in the data extra.
                    val intent = Intent(activity, PermissionInAppActivity::class.java)
                    intent.putExtra("data", 1)
                    intent.putExtra("fromMain", true)
                    activity.sixthLauncher.launch(intent)
                }
            }

            2 -> {
                activity.onBeforeNavigate()
                // Only notification listener access is checked here; without it the permission
                // screen opens with data 2.
                if (ActivityUtils.isNotificationListenerEnabled(activity)) {
                    val intent = Intent(activity, SmsAnnouncerAct::class.java)
                    activity.thirdLauncher.launch(intent)
                } else {
                    val intent = Intent(activity, PermissionInAppActivity::class.java)
                    intent.putExtra("data", 2)
                    intent.putExtra("fromMain", true)
                    activity.sixthLauncher.launch(intent)
                }
            }

            // Actions 3 and 4 open their screens with no permission check.
            3 -> {
                activity.onBeforeNavigate()
                val intent = Intent(activity, BatteryAnnouncerAct::class.java)
                activity.fourthLauncher.launch(intent)
            }

            4 -> {
                activity.onBeforeNavigate()
                val intent = Intent(activity, FlashlightAlertsAct::class.java)
                activity.fifthLauncher.launch(intent)
            }

            5 -> {
                // Action 5 skips onBeforeNavigate, unlike actions 1 to 4, and sends data 3 rather
                // than its own id when contacts access is missing.
                if (ActivityUtils.hasContactsPermission(activity)) {
                    val intent = Intent(activity, BlackListAct::class.java)
                    activity.seventhLauncher.launch(intent)
                } else {
                    val intent = Intent(activity, PermissionInAppActivity::class.java)
                    intent.putExtra("data", 3)
                    intent.putExtra("fromMain", true)
                    activity.sixthLauncher.launch(intent)
                }
            }
        }
    }
}
