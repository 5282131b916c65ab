/*
 * Starts the splash flow. A launch with a shortcut_value extra posts SplashAction code 4 after
 * 2000 ms and returns at once, which also skips the native ad preload. Otherwise it loads the
 * splash interstitial when i_2.o is true, or posts code 3 after 3000 ms to open the language
 * screen. It may then preload the language-select native ad.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import app.flash.DispatchCallback
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.jvm.internal.Ref

suspend fun SplashStartCoroutine(activity: SplashAct) {
    val bundle = activity.intent.extras
    val shortcutValue = bundle?.getString("shortcut_value")
    if (shortcutValue != null) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            SplashAction(activity, 4),
            2000
        )
        return
    }
    val listIdInterSplash = listOf(activity.getString(R.string.inter_splash_2),
        activity.getString(R.string.inter_splash))
    val listIdNativeFullScreen = listOf(activity.getString(R.string.native_full_splash))
    println("loadInterAdsSplash: ${i_2.o}")
    if (i_2.o) {
        if (Admob.getInstance().isLoadFullAds) {
            Admob.getInstance().loadInterSplashWithNativeFullScreen(
                activity,
                listIdInterSplash,
                listIdNativeFullScreen,
                activity.splashAdLoader
            )
        } else Admob.getInstance().loadInterSplash(
            activity,
            listIdInterSplash,
            activity.splashAdLoader
        )
    } else {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            SplashAction(activity, 3),
            3000
        )
    }
    // The language-select native ad is requested only when i_2.e is null, consent allows ads, and
    // i_2.f is true. Its result goes to DispatchCallback mode 1 with a new empty Ref.
    if (i_2.e == null && ConsentHelper.getInstance(activity).canRequestAds() && i_2.f) {
        Admob.getInstance()
            .loadNativeAd(
                activity,
                listOf(
                    activity.getString(R.string.native_language_select_2),
                    activity.getString(R.string.native_language_select)
                ),
                DispatchCallback(Ref.ObjectRef(), 1)
            )
    }
}
