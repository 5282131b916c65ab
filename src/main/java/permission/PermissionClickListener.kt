package permission

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import app.coroutine.ActivityUtils
import app.view.ViewUtils
import com.nlbn.ads.util.AppOpenManager
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity

/**
 * Clicks of the in-app permission screen (button and row of each permission):
 * 0 back; 4/5 phone state; 6/7 storage; 8/9 write settings; 10/11 contacts; 12/1 notification access;
 * 2/3 the call-screening role. The ad frame is hidden while the system prompt is up
 * (PermissionResultCallback shows it again).
 */
class PermissionClickListener(private val activity: PermissionInAppActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val frame = activity.binding.frameLayout
        when (kind) {
            0 -> activity.onBackPressed()
            4, 5 -> {
                ViewUtils.hide(frame)
                activity.phoneStateLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
            6, 7 -> {
                ViewUtils.hide(frame)
                activity.storageLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            8, 9 -> ActivityUtils.openWriteSettings(activity)
            10, 11 -> {
                ViewUtils.hide(frame)
                activity.contactLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            12, 1 -> {
                // Notification access is granted in system settings; onResume re-checks it.
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
            else -> {
                // The same role ActivityUtils.isDefaultDialer checks.
                val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                ViewUtils.hide(frame)
                activity.overlaySettingsLauncher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER))
            }
        }
    }
}
