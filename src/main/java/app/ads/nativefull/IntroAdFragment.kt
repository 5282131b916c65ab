/*
 * Loads one native full-screen ad into an intro page and shows it only while the page's view still
 * exists. onCreateView inflates the layout through data binding and keeps the binding.
 * onViewCreated sets the tap handler and starts the load. onDestroyView clears the binding, so an
 * ad that arrives later finds null and is dropped.
 */
package app.ads.nativefull

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.NativeAdBinding
import app.intro.IntroViewModel
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torretia.whocalledme.number.announcer.R

/**
 * A native full-screen ad page of the intro (argument VALUE_INTRO_KEY 4 or 5). A tap on the page
 * moves on to the next page; a failed load leaves the page empty.
 */
class IntroAdFragment : Fragment() {
    /**
     * Scoped to the host activity, so every intro page shares one IntroViewModel instance.
     */
    val viewModel: IntroViewModel by activityViewModels()
    private var binding: NativeAdBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: NativeAdBinding = DataBindingUtil.inflate(inflater, R.layout.field_native_full_fragment, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ClickHandler(this, 1))
        Admob.getInstance().loadNativeAd(requireContext(), getString(R.string.native_full_all), object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // Returns when the binding was cleared in onDestroyView, so a late load never
                // touches a destroyed view.
                val container = binding?.adContainer ?: return
                val adView = LayoutInflater.from(container.context)
                    .inflate(R.layout.admod_native_full_screen, null) as NativeAdView
                // Emptying the container first keeps at most one ad view in it, even if this
                // callback runs twice.
                container.removeAllViews()
                container.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
            }

            override fun onAdFailedToLoad() {
                // The safe calls make this a no-op once the view is gone, leaving the page empty.
                binding?.adContainer?.removeAllViews()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after the view is destroyed; the load callbacks check this null to
        // tell that the page is gone.
        binding = null
    }
}
