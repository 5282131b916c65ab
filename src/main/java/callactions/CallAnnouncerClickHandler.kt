/*
 * Handles one click target of the call announcer screen, chosen by kind when the instance is made.
 * Back counts presses only after the master switch has been used. The switch flips the speech
 * flag, then applies it on the main thread and saves it on IO in two independent coroutines. The
 * sound row reads the saved sound on IO before opening the picker on the main thread.
 */
package callactions

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirex.ApplyTtsSettingCoroutine
import mivirex.LaunchSoundNoticeCoroutine
import mivirex.SaveTtsEnabledCoroutine

/**
 * Clicks of the call announcer screen, as SwitchScreenClickHandler does for the battery screen:
 * 0 back (counting rate steps once the switch was used), 1 master switch, 2 black-list row, 3 sound-notice row.
 */
class CallAnnouncerClickHandler(private val activity: MiviRexAct, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                if (AppPrefs.getBooleanPref("KEY_IS_SWITCH_SCREEN_CALL", false)) {
                    AppPrefs.increaseCount()
                    when (AppPrefs.getIncreaseCount()) {
                        // Only counts 2, 4, 6 and 8 set the flag; count 3 or count 10 leaves it as
                        // it was.
                        2, 4, 6, 8 -> MiviRexAct.isShowing = true
                    }
                }
                activity.onBackPressed()
            }

            1 -> {
                AppPrefs.setBooleanPref("KEY_IS_SWITCH_SCREEN_CALL", true)
                // Flipped before either launch, so both coroutines read the new value; they are
                // not ordered against each other.
                activity.ttsEnabled = !activity.ttsEnabled
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ApplyTtsSettingCoroutine(activity, activity.ttsEnabled, null) as suspend CoroutineScope.() -> Any?)(this)
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    (SaveTtsEnabledCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                }
            }

            2 -> activity.startActivity(Intent(activity, BlackListAct::class.java))

            else -> activity.lifecycleScope.launch(Dispatchers.IO) {
                // Falls back to the given default when no sound has been saved.
                val uri = AppPrefs.getStringPref("KEY_SHARED_URI_SOUND_CALL", "")
                withContext(Dispatchers.Main) {
                    (LaunchSoundNoticeCoroutine(activity, uri, null) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
