/*
 * Handles taps on the permission screen, with `kind` choosing the action. Kind 0 stores
 * KEY_CLICK_GO as true on the IO dispatcher and then finishes the permission flow on the main
 * thread. Kinds 1 to 4 and every other value each ask for one grant: write settings,
 * notifications, phone state, contacts, or the default dialer role. Each request runs only while
 * the activity's matching flag is still false. Before launching the system request, it loads a
 * native ad for a fixed position (5, 1, 2, 3 or 4) and hides the activity's frame layout.
 */
package app.permission2

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.permission.ensureSystemWriteSettingsInteractive
import com.torretia.whocalledme.number.announcer.ui.permission.finishPermissionFlow
import com.torretia.whocalledme.number.announcer.ui.permission.hasTiramisu
import app.util.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.view.ViewUtils

/**
 * One instance per button; `kind` is fixed at construction and picks the branch on every tap.
 */
class PermissionClickListener(val activity: PermissionAct, val kind:Int) :
    (View) -> Unit {
    override fun invoke(v : View) {
        when (kind){
            0 -> {
                // `finishPermissionFlow` runs only after the preference write returns;
                // `lifecycleScope` cancels the coroutine if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.IO){
                    AppPrefs.setBooleanPref("KEY_CLICK_GO", true)
                    withContext(Dispatchers.Main) {
                        finishPermissionFlow(activity)
                    }
                }
            }
            1 -> {
                // Tapping an item that is already granted does nothing.
                if (!activity.writeSettingGranted) {
                    activity.loadNativeAdForPosition(5)
                    ViewUtils.hide(activity.binding.frameLayout)
                    // The granted state reported to the callback is passed straight to
                    // `updateWriteSettingState`.
                    activity.ensureSystemWriteSettingsInteractive { activity.updateWriteSettingState(it) }
                }
            }

            2 ->{
                if (!activity.notificationGranted) {
                    activity.loadNativeAdForPosition(1)
                    ViewUtils.hide(activity.binding.frameLayout)
                    // POST_NOTIFICATIONS is requested only when `hasTiramisu()` is true; the ad
                    // load and hide above run either way.
                    if (hasTiramisu()) activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            3 ->{
                if (!activity.phoneGranted) {
                    activity.loadNativeAdForPosition(2)
                    ViewUtils.hide(activity.binding.frameLayout)
                    activity.readPhoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                }

            }

            4 ->{
                if (!activity.contactGranted) {
                    activity.loadNativeAdForPosition(3)
                    ViewUtils.hide(activity.binding.frameLayout)
                    activity.contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }

            }
            else ->{
                // `defaultDialerSet` gates the request, so once the role is recorded the tap is
                // ignored.
                if (!activity.defaultDialerSet) {

                    // Ask for default dialer permission
                    activity.loadNativeAdForPosition(4)
                    ViewUtils.hide(activity.binding.frameLayout)
                    // From Q on, the role is requested through the RoleManager role-request
                    // intent, copied into a new Intent.
                    if (ActivityHelper.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                        val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                        activity.defaultDialerLauncher.launch(
                            Intent(
                                roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                            )
                        )
                    } else {
                        // Before Q, the TelecomManager prompt is launched only if this package is
                        // not already the default dialer.
                        val telecomManager = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                        if (telecomManager.defaultDialerPackage != activity.packageName) {
                            // Launch intent to prompt user to set your package as the default dialer
                            activity.defaultDialerLauncher.launch(
                                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(
                                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                        activity.packageName
                                    )
                            )
                        }
                    }

                }
            }




        }
    }
}
