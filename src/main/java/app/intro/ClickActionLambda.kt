/*
 * Casts target to the class its branch expects, so pairing a type with the wrong object throws
 * ClassCastException. Branch 0 returns the activity's ViewModelStore. Branches 1 to 7 navigate,
 * finish an activity or request a permission. Type 5 and any unlisted value return target
 * unchanged.
 */
package app.intro

import android.content.Intent
import androidx.activity.ComponentActivity
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallReasonActivity
import app.ads.nativefull.IntroPageFragments
import app.util.AppPrefs

// Runs one of several actions on [target], chosen by [type]
class ClickActionLambda(private val target: Any, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> (target as ComponentActivity).viewModelStore

            1 -> {
                val f = target as IntroPageFragments
                AppPrefs.setIntPref(0, "KEY_FIRST_SHOW_INTRO")
                AppPrefs.setBooleanPref("KEY_OPEN_FIRST_CLICK2", true)
                // The flag defaults to false when unset, which routes to PermissionAct. Once it is
                // true, the user goes straight to MainAct.
                if (!AppPrefs.getBoolean("KEY_OPEN_FIRST_CLICK3", false)) {

                    f.startActivity(
                        Intent(
                            f.requireActivity(),
                            PermissionAct::class.java
                        )
                    )
                } else {

                    f.startActivity(
                        Intent(
                            f.requireActivity(),
                            MainAct::class.java
                        )
                    )
                }
                // The host activity is finished after the next one starts, so back navigation does
                // not return to the intro.
                f.requireActivity().finish()
            }

            2 -> (target as BatteryAnnouncerAct).finish()
            3 -> (target as MiviRexAct).finish()
            4 -> (target as SmsAnnouncerAct).finish()
            // The safe call makes this a no-op when the helper is null, and the branch still
            // returns Unit.
            6 -> {
                (target as SplashAct).notificationPermissionHelper?.checkAndRequest()
                Unit
            }

            7 -> {
                val t = target as UninstallActivity
                t.startActivity(Intent(t, UninstallReasonActivity::class.java))
            }

            else -> {
                // Reached for type 5 and any other unmatched value.
                target
            }
        }
    }
}
