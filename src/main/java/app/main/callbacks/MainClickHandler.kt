package app.main.callbacks

import android.content.Intent
import android.view.View
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct

/**
 * Click handler for MainAct: opens the settings screen or passes
 * the chosen feature number on to the activity.
 */
class MainClickHandler(
    private val clickId: Int,
    private val activity: MainAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Id 0 opens settings through firstLauncher after onBeforeNavigate. Ids 1 to 3 pass
        // through unchanged, and any other id, including negatives, becomes feature 4.
        when (clickId) {
            0 -> {
                activity.onBeforeNavigate()
                val intent = Intent(activity, SettingAct::class.java)
                activity.firstLauncher.launch(intent)
            }

            1 -> activity.showHomeInterstitial(1)
            2 -> activity.showHomeInterstitial(2)
            3 -> activity.showHomeInterstitial(3)
            else -> activity.showHomeInterstitial(4)
        }
    }
}
