/*
 * Handles clicks in SettingAct, with the mode fixed at construction choosing the target. Mode 0
 * goes back, 1 opens MultiLangAct, 2 shows the rate dialog, 3 shares the store link, and any other
 * value opens the privacy policy link. Every mode except back calls beforeItemClick before acting.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct
import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct
import com.nlbn.ads.util.AppOpenManager
import kotlin.jvm.internal.Lambda

class SettingClickListener(val activity: SettingAct, val mode: Int) : Lambda<Unit>(1),
        (View) -> Unit {
    override operator fun invoke(it: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> activity.apply {
                beforeItemClick()
                val intent = Intent(this, MultiLangAct::class.java)
                intent.putExtra("MultiLangAct_Lang", 2)
                startActivity(intent)
            }
            2 -> activity.apply {
                beforeItemClick()
                // The dialog comes from rateDialog.value and is shown with no fragment tag.
                rateDialog.value.show(supportFragmentManager, null)
            }
            3 -> activity.apply {
                // Only the branches that start outside activities, share and privacy policy, call
                // disableAppResumeWithActivity for SettingAct, and they do it before
                // beforeItemClick.
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingAct::class.java)
                beforeItemClick()
                // Any exception from building or starting the chooser is swallowed, so a failed
                // share leaves the screen unchanged.
                try {
                    ShareCompat.IntentBuilder.from(this)
                            .setType("text/plain")
                            .setChooserTitle("Chooser title")
                            .setText("http://play.google.com/store/apps/details?id=$packageName")
                            .startChooser()
                } catch (e: Exception) {
                }
            }
            else -> activity.apply {
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingAct::class.java)
                beforeItemClick()
                // This startActivity has no try block, so an exception such as
                // ActivityNotFoundException propagates to the caller.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))))
            }
        }
    }
}
