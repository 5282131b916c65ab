/*
 * Receives native ad results for IntroPageFragments and puts the ad into its frame layout. Both
 * outcomes clear adRequested so initViews may request again; a failure also empties the frame.
 */
package app.ads.nativefull

import android.view.LayoutInflater
import android.view.View
import com.torretia.whocalledme.number.announcer.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

internal class NativeAdLoadCallback(
    private val fragment: IntroPageFragments,
    private val kind: Int,
) : NativeCallback() {
    override fun onAdFailedToLoad() {
        fragment.adRequested = false
        fragment.binding.frameLayout.removeAllViews()
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // A load arriving after the fragment is detached is dropped, since requireActivity would
        // throw then.
        if (fragment.isAdded) {
            fragment.adRequested = false
            // The layout depends on full ads being loaded; each must have a NativeAdView root or
            // the cast fails.
            val view: NativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                val view: View =
                    LayoutInflater.from(fragment.requireActivity()).inflate(
                        R.layout.layout_native_button_top_full,
                        null
                    )
                view as NativeAdView
            } else {
                val view: View =
                    LayoutInflater.from(fragment.requireActivity()).inflate(
                        R.layout.layout_native_button_bot,
                        null
                    )
                view as NativeAdView
            }
            // Clearing first keeps one ad view in the frame when loads repeat.
            fragment.binding.frameLayout.removeAllViews()
            fragment.binding.frameLayout.addView(view)
            Admob.getInstance().pushAdsToViewCustom(ad, view)
        }
    }
}
