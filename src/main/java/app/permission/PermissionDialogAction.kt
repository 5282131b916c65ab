/*
 * Drives the permission prompts of PermissionInAppActivity through a single mode number. invoke
 * either builds one of six dialogs, wiring its settings and cancel callbacks to fresh instances of
 * this class, or falls through to perform. perform carries out the chosen step: open a settings
 * screen and dismiss the matching provider dialog, show the activity's frame layout again, or
 * finish the activity.
 */
package app.permission

import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity
import com.nlbn.ads.util.AppOpenManager
import app.coroutine.ActivityUtils
import androidx.fragment.app.DialogFragment
import app.alert.PermissionDeniedDialog
import app.alert.PermissionDialogFragment
import app.alert.PermissionFinalDialog
import app.alert.PermissionGrantedDialog
import app.alert.PermissionRetryDialog
import app.alert.PermissionSettingsDialog
import app.util.ActivityHelper
import kotlin.jvm.internal.Lambda
import app.view.ViewUtils

// Modes 2, 5, 8, 11, 14 and 17 build a dialog whose two callbacks are the two modes just before it.
class PermissionDialogAction(val activity: PermissionInAppActivity, val mode: Int) : Lambda<Any>(0),
        () -> Any {
    /**
     * Dialog modes return the configured dialog without showing it. Every other mode, including
     * the explicit 0 and 1, runs perform and returns Unit, so callers receive either a dialog or
     * Unit.
     */
    override operator fun invoke(): Any {
        val activity = this.activity
        return when (mode) {
            0 -> perform()
            1 -> perform()
            2 -> PermissionDialogFragment().apply {
                // The callbacks build new instances with the neighbouring modes rather than
                // reusing this one, because perform decides purely by mode; here the settings path
                // is 0 and cancel is 1.
                this.onGoToSettings = { PermissionDialogAction(activity, 0).perform() }
                this.onCancel = { PermissionDialogAction(activity, 1).perform() }
            }
            5 -> PermissionSettingsDialog().apply {
                this.onGoToSettings = { PermissionDialogAction(activity, 3).perform() }
                this.onCancel = { PermissionDialogAction(activity, 4).perform() }
            }
            8 -> PermissionDeniedDialog().apply {
                this.onGoToSettings = { PermissionDialogAction(activity, 6).perform() }
                this.onCancel = { PermissionDialogAction(activity, 7).perform() }
            }
            11 -> PermissionRetryDialog().apply {
                this.onGoToSettings = { PermissionDialogAction(activity, 9).perform() }
                this.onCancel = { PermissionDialogAction(activity, 10).perform() }
            }
            14 -> PermissionGrantedDialog().apply {
                this.onGoToSettings = { PermissionDialogAction(activity, 12).perform() }
                this.onCancel = { PermissionDialogAction(activity, 13).perform() }
            }
            17 -> PermissionFinalDialog().apply {
                this.onGoToSetting = { PermissionDialogAction(activity, 15).perform() }
                this.onCancel = { PermissionDialogAction(activity, 16).perform() }
            }

            else -> perform()
        }
    }

    /**
     * Modes 0, 3, 6, 9, 12 and 15 leave for settings, and modes 1, 4, 7, 10, 13 and 16 make the
     * frame layout visible. Anything else, including a dialog mode such as 2 when called here
     * directly, finishes the activity.
     */
    fun perform() {
        when (mode) {
            0 -> {
                // In every settings branch, AppOpenManager is called for this activity class
                // before the navigation call, not after it.
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                // After navigating, the matching provider is cast to DialogFragment and dismissed.
                // The cast throws ClassCastException if that provider is another type, and each
                // settings branch dismisses only its own provider.
                ActivityHelper.openAppSettings(activity)
                (activity.contactProvider as DialogFragment).dismiss()
            }
            1 -> {
                // The cancel path only makes frameLayout visible and dismisses no provider.
                ViewUtils.show(activity.binding.frameLayout)
            }
            3 -> {
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                // Only mode 3 uses ActivityUtils.openSystemSettings; the other settings modes use
                // ActivityHelper.openAppSettings.
                ActivityUtils.openSystemSettings(activity)
                (activity.phoneProvider as DialogFragment).dismiss()
            }
            4 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }
            6 -> {
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                ActivityHelper.openAppSettings(activity)
                (activity.smsProvider as DialogFragment).dismiss()
            }
            7 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }
            9 -> {
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                ActivityHelper.openAppSettings(activity)
                (activity.storageProvider as DialogFragment).dismiss()
            }
            10 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }
            12 -> {
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                ActivityHelper.openAppSettings(activity)
                (activity.notificationProvider as DialogFragment).dismiss()
            }
            13 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }
            15 -> {
                AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionInAppActivity::class.java)
                ActivityHelper.openAppSettings(activity)
                (activity.writeSettingsProvider as DialogFragment).dismiss()
            }
            16 -> {
                ViewUtils.show(activity.binding.frameLayout)
            }

            else -> {
                // Reached for any mode not listed above, for example 2 or 18 when perform is
                // called directly.
                activity.finish()
            }
        }
    }
}
