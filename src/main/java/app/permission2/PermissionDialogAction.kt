/*
 * Acts both as a dialog factory and as the handler for dialog buttons, with `kind` choosing the
 * role. For kinds 2, 4, 7, 10 and any unlisted value, `invoke` builds a dialog and wires its
 * buttons to new instances of this class whose kinds select `performAction` branches. Kinds 0, 1,
 * 3, 5, 6, 8, 9 and 11 run `performAction` directly instead. A settings branch calls
 * `disableAppResumeWithActivity` for PermissionAct, opens the app settings page and dismisses one
 * of the activity's dialogs. The cancel branches only show the frame layout again.
 */
package app.permission2

import app.alert.PermissionDialogFragment
import app.alert.PermissionFinalDialog
import app.alert.PermissionGrantedDialog
import app.alert.PermissionRetryDialog
import app.alert.PermissionSettingsDialog
import app.announce.DefaultMoreAction
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.nlbn.ads.util.AppOpenManager
import app.util.ActivityHelper
import app.view.ViewUtils

/**
 * Returns `Any` because some branches return a dialog and others return the Unit result of
 * `performAction`.
 */
class PermissionDialogAction(val activity: PermissionAct, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            2 -> {
                val dialog = PermissionDialogFragment()
                // Callbacks are bound references to `performAction` on fresh instances, so each
                // dialog button maps to a fixed kind: here 0 for settings and 1 for cancel.
                dialog.onGoToSettings = PermissionDialogAction(activity, 0)::performAction
                dialog.onCancel = PermissionDialogAction(activity, 1)::performAction
                dialog
            }

            4 -> {
                val dialog = PermissionRetryDialog()
                dialog.onGoToSettings = PermissionDialogAction(activity, 3)::performAction
                dialog
            }

            7 -> {
                val dialog = PermissionSettingsDialog()
                dialog.onGoToSettings = PermissionDialogAction(activity, 5)::performAction
                dialog.onCancel = PermissionDialogAction(activity, 6)::performAction
                dialog
            }

            10 -> {
                val dialog = PermissionGrantedDialog()
                dialog.onGoToSettings = PermissionDialogAction(activity, 8)::performAction
                dialog.onCancel = PermissionDialogAction(activity, 9)::performAction
                dialog
            }

            // These kinds build no dialog, so `invoke` returns Unit.
            0, 1, 3, 5, 6, 8, 9, 11 -> {
                performAction()
            }

            else -> {
                val dialog = PermissionFinalDialog()
                dialog.onGoToSetting = PermissionDialogAction(activity, 11)::performAction
                // The final dialog's cancel is the shared `DefaultMoreAction.CANCEL` rather than a
                // handler from this class.
                dialog.onCancel = DefaultMoreAction.CANCEL
                dialog
            }
        }
    }

    /**
     * Kind 11 and any value not listed, including the dialog-building kinds, fall into the last
     * branch, which dismisses `writeSettingDialog`.
     */
    fun performAction() {
        when (kind) {
            0 -> {
                // App resume is disabled for PermissionAct before settings are opened, and the
                // dialog is dismissed after that.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(PermissionAct::class.java)
                ActivityHelper.openAppSettings(activity)
                activity.contactDialog.dismiss()
                ViewUtils.show(activity.binding.frameLayout)
            }

            1 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }

            // Unlike kinds 0, 5 and 8, this branch and the last one do not show the frame layout
            // again.
            3 -> {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(PermissionAct::class.java)
                ActivityHelper.openAppSettings(activity)
                activity.notificationDialog.dismiss()
            }

            5 -> {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(PermissionAct::class.java)
                ActivityHelper.openAppSettings(activity)
                activity.phoneDialog.dismiss()
                ViewUtils.show(activity.binding.frameLayout)
            }


            8 -> {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(PermissionAct::class.java)
                ActivityHelper.openAppSettings(activity)
                activity.defaultDialerDialog.dismiss()
                ViewUtils.show(activity.binding.frameLayout)
            }

            // Kinds 1, 6 and 9 are cancel handlers and only restore the frame layout.
            6 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }

            9 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }

            else -> {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(PermissionAct::class.java)
                ActivityHelper.openAppSettings(activity)
                activity.writeSettingDialog.dismiss()

            }
        }
    }


}
