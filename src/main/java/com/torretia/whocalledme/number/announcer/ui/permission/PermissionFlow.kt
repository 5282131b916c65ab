package com.torretia.whocalledme.number.announcer.ui.permission

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.activity.result.ActivityResultLauncher
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.main.MainAct

/** Ends the first-run permission step: marks it done and opens home. */
fun finishPermissionFlow(activity: PermissionAct) {
    // The flag is written before navigation so the step counts as done even though this activity
    // finishes right after.
    AppPrefs.setBooleanPref("KEY_OPEN_FIRST_CLICK3", true)
    activity.startActivity(Intent(activity, MainAct::class.java))
    // finish() takes this screen off the back stack, so Back from home does not return to it.
    activity.finish()
}

fun hasMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun hasQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun hasTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Reports the write-settings grant at once when held; otherwise opens the system screen for it
 * (the screen re-reads the grant in onResume when the user comes back).
 */
fun PermissionAct.ensureSystemWriteSettingsInteractive(callback: (Boolean) -> Unit) {
    if (Settings.System.canWrite(this)) {
        callback(true)
    } else {
        startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
    }
}

/** Asks for the dialer role (Android 10 and up); the answer reaches defaultDialerLauncher. */
fun PermissionAct.requestDefaultDialerMinQCompatible() {
    // RoleManager exists only from Android 10, so call this only when hasQ() is true; the !!
    // throws if the service is unavailable.
    val roleManager = getSystemService(RoleManager::class.java)!!
    defaultDialerLauncher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER))
}

/** Asks to become the default dialer below Android 10. */
fun PermissionAct.requestDefaultDialer(launcher: ActivityResultLauncher<Intent>) {
    // The pre-role way to become default dialer; the extra names this package as the candidate.
    launcher.launch(
        Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
    )
}
