/*
 * Routes each launcher result by `kind`: 0 write settings, 1 notifications, 2 contacts, 3 phone
 * state, and any other value the default dialer role. Kinds 0 and 1 always show the frame layout,
 * and on denial they open a system settings screen. The other kinds show the frame layout only on
 * success and otherwise show the activity's matching dialog. The payload is cast to Boolean for
 * kinds 0 to 3 and to ActivityResult for the rest, so a mismatched registration throws
 * ClassCastException.
 */
package app.permission2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coroutine.ActivityUtils
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import app.view.ViewUtils

class PermissionResultHandler(val activity: PermissionAct, val kind: Int) :
    ActivityResultCallback<Any> {

    override fun onActivityResult(isGranted : Any) {
        when (kind) {
            0 -> {
                // A bare cast smart-casts `isGranted` to Boolean for the rest of the branch.
                isGranted as Boolean
                ViewUtils.show(activity.binding.frameLayout)
                if (isGranted) {
                    activity.updateWriteSettingState(true)
                } else {
                    ActivityUtils.openWriteSettings(activity)
                }
            }

            1 -> {
                isGranted as Boolean
                ViewUtils.show(activity.binding.frameLayout)
                if (isGranted) {
                    activity.updateNotificationState(true)
                } else {
                    ActivityUtils.openNotificationListenerSettings(activity)
                }
            }

            2 -> {
                isGranted as Boolean
                if (isGranted) {
                    ViewUtils.show(activity.binding.frameLayout)
                    activity.updateContactState(true)
                } else {
                    // Denial shows `contactDialog` with a null tag and leaves the frame layout
                    // hidden here.
                    activity.contactDialog.show(activity.supportFragmentManager, null)
                }
            }

            3 -> {
                isGranted as Boolean
                if (isGranted) {
                    ViewUtils.show(activity.binding.frameLayout)
                    activity.updatePhoneState(true)
                } else {
                    activity.phoneDialog.show(activity.supportFragmentManager, null)
                }
            }

            else -> {
                isGranted as ActivityResult
                // Only RESULT_OK counts as success; a cancel or any other code shows
                // `defaultDialerDialog`.
                if (isGranted.resultCode == Activity.RESULT_OK) {
                    ViewUtils.show(activity.binding.frameLayout)
                    activity.markDefaultDialerSet()
                } else {
                    activity.defaultDialerDialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
