/*
 * Runs one splash-screen step chosen by code. Code 0 starts the splash start and wait coroutines
 * together, and 1 and 3 open the language screen. Code 2 publishes an "Uninstall" dynamic
 * shortcut, and any other value handles a launch from that shortcut.
 */
package app.splash

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import kotlinx.coroutines.launch

class SplashAction(
    val activity: SplashAct,
    val code: Int
) : Runnable {
    override fun run() {
        when (code) {
            // Both child coroutines run in the activity's lifecycle scope, so they are cancelled
            // when the activity is destroyed.
            0 -> activity.lifecycleScope.launch {
                launch { SplashStartCoroutine(activity) }
                launch { SplashWaitCoroutine(activity) }
            }

            1 -> activity.openMultiLang()

            2 -> {
                if (Admob.getInstance().isLoadFullAds) {
                    // The shortcut is added only when Admob reports full ads are loaded. It
                    // relaunches SplashAct with the extra shortcut_value set to "uninstall", which
                    // SplashStartCoroutine checks before posting code 4.
                    val shortcutInfo = ShortcutInfoCompat.Builder(activity, "shortcut_uninstall")
                        .setShortLabel("Uninstall")
                        .setLongLabel("Uninstall")
                        .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_uninstall))
                        .setIntent(
                            Intent(Intent.ACTION_VIEW, null, activity, SplashAct::class.java)
                                .putExtras(bundleOf("shortcut_value" to "uninstall"))
                        )
                        .build()
                    ShortcutManagerCompat.pushDynamicShortcut(activity, shortcutInfo)
                }
            }

            3 -> activity.openMultiLang()

            else -> {
                // When full ads are off or i_2.l is false, this opens UninstallActivity and clears
                // the task with finishAffinity. Otherwise an interstitial is loaded first.
                if (!Admob.getInstance().isLoadFullAds || !i_2.l) {
                    activity.startActivity(
                        Intent(
                            activity,
                            UninstallActivity::class.java
                        )
                    )
                    activity.finishAffinity()
                    return
                }
                // A SplashAdCallback with mode 0 is stored on the activity as
                // shortcutSplashAdLoader and then passed to the Admob load call.
                activity.shortcutSplashAdLoader = SplashAdCallback(activity, 0)
                if (Admob.getInstance().isLoadFullAds) {
                    Admob.getInstance().loadInterSplashWithNativeFullScreen(
                        activity,
                        activity.getString(R.string.inter_splash_from_uninstall),
                        activity.getString(R.string.native_full_splash),
                        activity.shortcutSplashAdLoader
                    )
                } else {
                    Admob.getInstance().loadSplashInterAds2(
                        activity,
                        activity.getString(R.string.inter_splash_from_uninstall),
                        3000L,
                        activity.shortcutSplashAdLoader
                    )
                }
            }
        }
    }
}
