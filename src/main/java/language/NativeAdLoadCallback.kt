package language

import android.view.LayoutInflater
import app.view.ViewUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct

/**
 * Fills the language screen's ad slot: kind 0 the top native of the first run, kind 1 the
 * first-run language native, kind 2 the small native of the settings mode. A failed load hides
 * the slot.
 */
class NativeAdLoadCallback(private val activity: MultiLangAct, private val kind: Int) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
        if (activity.isFinishing || activity.isDestroyed) return
        val full = Admob.getInstance().isLoadFullAds()
        val layout = when (kind) {
            2 -> if (full) R.layout.ads_native_small_new_full else R.layout.ads_native_small_new
            else -> if (full) R.layout.layout_native_button_top_full else R.layout.layout_native_button_bot
        }
        val adView = LayoutInflater.from(activity).inflate(layout, null) as NativeAdView
        activity.binding.frameLayout.removeAllViews()
        activity.binding.frameLayout.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }

    override fun onAdFailedToLoad() {
        super.onAdFailedToLoad()
        activity.binding.frameLayout.removeAllViews()
        ViewUtils.hide(activity.binding.frameLayout)
    }
}
