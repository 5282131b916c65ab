/*
 * Handles clicks in UninstallActivity, and the action code fixed at construction picks what
 * happens. Code 0 opens PermissionAct until the KEY_OPEN_FIRST_CLICK3 preference is true, opens
 * MainAct after that, and then finishes the activity. Codes 1 to 3 replay a click on imgBack. Any
 * other code shows the inter_uninstall interstitial through AppPrefs and passes ClickActionLambda
 * with code 7 as the follow-up action.
 */
package app.uninstall.click

import android.content.Intent
import android.view.View
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import app.util.AppPrefs
import app.intro.ClickActionLambda
import app.announce.DefaultMoreAction

class UninstallClickListener(val activity: UninstallActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The preference defaults to false, so with no stored value the permission screen
                // opens.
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
                // Both branches reach this line, so the uninstall screen never stays underneath
                // the screen just started.
                activity.finish()
            }

            // Actions 1 to 3 all forward to imgBack, so they share its handler.
            1 -> {
                activity.binding.imgBack.performClick()
            }

            2 -> {
                activity.binding.imgBack.performClick()
            }

            3 -> {
                activity.binding.imgBack.performClick()
            }

            else -> {
                val interId = activity.getString(R.string.inter_uninstall)
                // The third argument is true only when i_2.n and Admob's isLoadFullAds() are both
                // true.
                AppPrefs.showInterstitialAd(
                    activity,
                    interId,
                    i_2.n && Admob.getInstance().isLoadFullAds(),
                    ClickActionLambda(activity, 7),
                    DefaultMoreAction
                )
            }
        }
    }
}
