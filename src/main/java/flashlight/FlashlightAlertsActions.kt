package flashlight

import app.alert.BatteryBottomSheet
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct

/**
 * The flashlight screen's actions by kind: 0 builds its "battery below" sheet (the lazy's initializer),
 * 1 leaves the screen (the back interstitial's continuation).
 */
class FlashlightAlertsActions(private val activity: FlashlightAlertsAct, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> BatteryBottomSheet(activity)
        else -> activity.finish()
    }
}
