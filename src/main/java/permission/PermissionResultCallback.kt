package permission

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import app.view.ViewUtils
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity

/**
 * Results of the in-app permission launchers: 0 phone state, 1 SMS, 2 contacts, 3 storage,
 * 4 write settings (Boolean results), 5 the role request (an ActivityResult). A grant shows the ad
 * frame again and refreshes the group (which opens the feature once all is granted); a denial keeps
 * the step open and shows the group's dialog, whose buttons show the frame again.
 */
class PermissionResultCallback<T>(private val activity: PermissionInAppActivity, private val kind: Int) :
    ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        if (result == false) {
            val dialog = when (kind) {
                0 -> activity.phoneProvider
                1 -> activity.smsProvider
                2 -> activity.contactProvider
                3 -> activity.storageProvider
                else -> activity.writeSettingsProvider
            }
            (dialog as DialogFragment).show(activity.supportFragmentManager, null)
            return
        }
        ViewUtils.show(activity.binding.frameLayout)
        when (kind) {
            0, 5 -> activity.updatePhoneUi()
            1 -> activity.updateNotificationUi()
            2 -> activity.updateContactUi()
            else -> activity.updateWriteSettingsUi()
        }
    }
}
