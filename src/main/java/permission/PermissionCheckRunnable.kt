package permission

import android.view.View
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity

/**
 * Posted 5 s after a group's step is shown and still not granted: the button of the pending step
 * blinks and a toast repeats what the step asks for. group: 0 phone/spam, 1 notification, 2 contact,
 * 3 write settings/storage.
 */
class PermissionCheckRunnable(private val activity: PermissionInAppActivity, private val group: Int) : Runnable {
    override fun run() {
        val binding = activity.binding
        val button: View = when (group) {
            0 -> if (activity.permissionStep == 1) binding.btnPhone else binding.btnSpam
            1 -> binding.btnNotification
            2 -> binding.btnContact
            else -> if (activity.permissionStep == 1) binding.btnWrite else binding.btnStorage
        }
        button.startAnimation(activity.blinkAnimation)
        activity.toast?.let { activity.showCustomToast(it, binding.tvContent.text.toString(), activity) }
    }
}
