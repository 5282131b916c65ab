package smsactions

import android.view.View
import androidx.lifecycle.lifecycleScope
import announcer.tasks.ApplyTtsSetting
import announcer.tasks.SaveTtsSetting
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks of the SMS announcer screen, as SwitchScreenClickHandler does for the battery screen:
 * 0 back (counting rate steps once the switch was used), any other kind the master switch.
 */
class SmsAnnouncerClickHandler(private val activity: SmsAnnouncerAct, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                if (AppPrefs.getBooleanPref("KEY_IS_SWITCH_SCREEN_SMS", false)) {
                    AppPrefs.increaseCount()
                    when (AppPrefs.getIncreaseCount()) {
                        2, 4, 6, 8 -> SmsAnnouncerAct.isSmsAlertShown = true
                    }
                }
                activity.onBackPressed()
            }

            else -> {
                AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_SMS", true)
                activity.shouldShowAds = !activity.shouldShowAds
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ApplyTtsSetting(activity, activity.shouldShowAds, null) as suspend CoroutineScope.() -> Any?)(this)
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    (SaveTtsSetting(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
