package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Window and system-screen helpers shared by the activities. */
object ActivityHelper {
    @JvmStatic
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    /** Colours the status bar with [color] (for example "#FFFFFF"). */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: String) {
        // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything
        // else.
        activity.window.statusBarColor = Color.parseColor(color)
    }

    /** Opens this app's page in the system settings, where the user can grant denied permissions. */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        // This settings action needs a "package:" URI to open a single app's page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        // The settings screen opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
