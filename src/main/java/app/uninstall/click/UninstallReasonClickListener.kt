/*
 * Dispatches clicks for UninstallReasonActivity on a fixed action code. Code 0 closes the screen.
 * Codes 1 through 5 store the chosen reason and highlight it, and code 6 opens the system
 * app-details settings page. Any other code continues out of the flow: when reason 5 is selected
 * it first requires text in the other-reason field, then routes to PermissionAct or MainAct by the
 * KEY_OPEN_FIRST_CLICK3 preference and finishes.
 */
package app.uninstall.click

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallReasonActivity
import com.nlbn.ads.util.AppOpenManager
import app.databinding.UninstallReasonBinding
import app.util.AppPrefs

class UninstallReasonClickListener(
    val activity: UninstallReasonActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // selectedReason is written here because the continue branch later reads it to
                // decide whether the other-reason text is required.
                activity.selectedReason = 1
                activity.selectReason(1)
            }

            2 -> {
                activity.selectedReason = 2
                activity.selectReason(2)
            }

            3 -> {
                activity.selectedReason = 3
                activity.selectReason(3)
            }

            4 -> {
                activity.selectedReason = 4
                activity.selectReason(4)
            }

            5 -> {
                activity.selectedReason = 5
                activity.selectReason(5)
            }

            6 -> {
                // This runs before the settings screen starts, so AppOpenManager's resume handling
                // for this activity is switched off before the app leaves the foreground.
                AppOpenManager.getInstance().disableAppResumeWithActivity(UninstallReasonActivity::class.java)
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: scheme followed by this app's own package name makes settings open
                // this app's details page.
                i.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(i)
            }

            else -> {
                if (activity.selectedReason == 5) {
                    // The cast exposes the other-reason field. An empty field shows the
                    // reason_des_other toast, and the return keeps the user on this screen.
                    if ((activity.binding as UninstallReasonBinding).edtReasonUninstallOther.text.isEmpty()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.reason_des_other),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // The preference defaults to false, so with no stored value the permission screen
                // opens first.
                if (!AppPrefs.getBoolean("KEY_OPEN_FIRST_CLICK3", false)) {
                    activity.startActivity(
                        Intent(
                            activity,
                            PermissionAct::class.java
                        )
                    )
                } else {
                    activity.startActivity(Intent(activity, MainAct::class.java))
                }
                activity.finish()
            }
        }
    }
}
