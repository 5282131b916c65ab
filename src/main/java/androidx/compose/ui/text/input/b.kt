package androidx.compose.ui.text.input

import com.torretia.whocalledme.number.announcer.ui.main.MainAct

/**
 * The app's Runnable for the calls that pass (target, kind) (an app class under an R8 name, not Compose code).
 * Kind 12: the home screen's consent is settled, so its native ad is loaded.
 */
class b(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 12 does anything. For it, target must be a MainAct or the cast throws
        // ClassCastException.
        when (kind) {
            12 -> (target as MainAct).loadNativeAd()
        }
    }
}
