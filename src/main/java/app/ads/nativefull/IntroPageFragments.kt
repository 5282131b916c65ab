/*
 * Shows one intro page, chosen by the VALUE_INTRO_KEY argument, with its title, text, image and
 * page dots, and optionally a native ad in a frame layout. The intro ViewModel comes from the host
 * activity's store, factory and extras, so every page shares one instance, which ClickHandler uses
 * to advance or finish paging. Ad loading goes through NativeAdLoadCallback, which resets
 * adRequested after each result.
 */
package app.ads.nativefull

import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.databinding.IntroBindingBase
import app.enums.AdTypeUtil
import app.intro.IntroViewModel
import app.model.IntroItem
import app.ui.BaseBindingFragment
import app.ui.UninstallVM
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.ui.BaseActivity

class IntroPageFragments :
    BaseBindingFragment<IntroBindingBase, UninstallVM>() {
    val introViewModel: IntroViewModel by createViewModelLazy(
        IntroViewModel::class,
        storeProducer = { FragmentViewModelStoreProvider(this, 0).invoke() },
        extrasProducer = { IntroViewModelFactoryLambda(this, 0).invoke() },
        factoryProducer = { FragmentFactoryProvider(this).invoke() }
    )
    /**
     * Blocks a second ad request while one is pending; set before loading and cleared by
     * NativeAdLoadCallback on success or failure.
     */
    var adRequested = false
    var introType = 1
    override val layoutId: Int get() {
        return R.layout.field_intro_fragment
    }

    override val viewModelClass: Class<UninstallVM> get() {
        return UninstallVM::class.java
    }

    override fun initViews() {
        // Null only when the fragment has no arguments, which matches no type and leaves introType
        // at 1; a Bundle lacking the key yields 0 from getInt.
        val key = arguments?.getInt("VALUE_INTRO_KEY")
        val valid = AdTypeUtil.values(4)
        // The stored value is the page's zero-based position
        introType = valid.firstOrNull { AdTypeUtil.typeOf(it) == key } ?: 1
        println("type = $introType")
        // The ad needs the page's pref flag, a network connection and consent; showNativeAd throws
        // for a typeOf result outside 0..3, so such a type fails here before the items lookup
        // below.
        if (showNativeAd(introType)
            && BaseActivity.isNetworkConnected(requireContext())
            && ConsentHelper.getInstance(requireContext()).canRequestAds()
        ) {
            if (!adRequested) {
                adRequested = true
                binding.frameLayout.visibility = View.VISIBLE
                val nativeId = AdTypeUtil.typeOf(introType).let {
                    when(it){
                        0 -> getString(R.string.native_intro1)
                        1 -> ""
                        2 -> getString(R.string.native_intro3)
                        3 -> getString(R.string.native_intro4)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // introType 1 loads from a list of two IDs without auto reload; every other type
                // uses the single nativeId with auto reload on click.
                if (introType==1){
                    val listID = listOf(
                        getString(R.string.native_intro1_2),
                        getString(R.string.native_intro1))
                    Admob.getInstance().loadNativeAd(requireActivity(),listID, NativeAdLoadCallback(this, 0))
                }
                else  {
                    Admob.getInstance()
                        .loadNativeAdWithAutoReloadWhenClick(
                            requireActivity(), nativeId, NativeAdLoadCallback(this, 1))
                }
            }
        } else {
            binding.frameLayout.removeAllViews()
        }
        // Highlights the dot for this page and unselects the other three, using the same typeOf
        // value that indexes the texts below.
        val index = AdTypeUtil.typeOf(introType)
        when (index) {
            0 -> {
                binding.view1.setImageResource(R.drawable.ic_view_select)
                binding.view2.setImageResource(R.drawable.ic_view_un_select)
                binding.view3.setImageResource(R.drawable.ic_view_un_select)
                binding.view4.setImageResource(R.drawable.ic_view_un_select)

            }

            1 -> {
                binding.view1.setImageResource(R.drawable.ic_view_un_select)
                binding.view2.setImageResource(R.drawable.ic_view_select)
                binding.view3.setImageResource(R.drawable.ic_view_un_select)
                binding.view4.setImageResource(R.drawable.ic_view_un_select)
            }

            2 -> {
                binding.view1.setImageResource(R.drawable.ic_view_un_select)
                binding.view2.setImageResource(R.drawable.ic_view_un_select)
                binding.view3.setImageResource(R.drawable.ic_view_select)
                binding.view4.setImageResource(R.drawable.ic_view_un_select)
            }

            3 -> {
                binding.view1.setImageResource(R.drawable.ic_view_un_select)
                binding.view2.setImageResource(R.drawable.ic_view_un_select)
                binding.view3.setImageResource(R.drawable.ic_view_un_select)
                binding.view4.setImageResource(R.drawable.ic_view_select)
            }
        }
        val items = mutableListOf<IntroItem>()
        val title = listOf(
            R.string.title_intro_1,
            R.string.title_intro_2,
            R.string.title_intro_3,
            R.string.title_intro_4)
        val content = listOf(
            R.string.content_intro_1,
            R.string.content_intro_2,
            R.string.content_intro_3,
            R.string.content_intro_4)
        // Two of the four images swap to no-ads variants when full ads are not loaded.
        val images = if (Admob.getInstance().isLoadFullAds()){ listOf(
            R.drawable.intro1,
            R.drawable.intro2,
            R.drawable.intro3,
            R.drawable.intro4)
        }else listOf(
            R.drawable.intro1,
            R.drawable.intro2_noads,
            R.drawable.intro3,
            R.drawable.intro4_noads)
        // title, content and images each hold four entries, so every typeOf value in 0..3 has an
        // item.
        title.indices.forEach { index ->
            items.add(
                IntroItem(
                    title[index].let { getString(it) },
                    content[index].let { getString(it) },
                    images[index]
                )
            )
        }
        binding.tvIntroTitle.text = items[AdTypeUtil.typeOf(introType)].title
        binding.tvIntroContent.text = items[AdTypeUtil.typeOf(introType)].content
        items[AdTypeUtil.typeOf(introType)].image?.let { binding.ivIntro.setImageResource(it) }

        // The animation shows only on types 2 and 3, and only when full ads are loaded.
        binding.lottieView.visibility = if (introType==2||introType==3) {
            if (Admob.getInstance().isLoadFullAds())
                View.VISIBLE
            else
                View.GONE
        } else {
            View.GONE
        }
        // ClickHandler kind 0 advances the shared ViewModel's page or, at pageCount, offers the
        // intro interstitial.
        binding.tvIntroNext.setOnClickListener(ClickHandler(this, 0))
    }

    override fun initObservers() {

    }

    // Helpers
    private fun showNativeAd(type: Int):Boolean{
        // Per-page switch read from prefs defaulting to false: typeOf 1 never shows an ad, 2 only
        // without full ads, 3 only with them.
        return when(AdTypeUtil.typeOf(type)){
            0-> AppPrefs.getBooleanPref("KEY_NATIVE_INTRO_1", false)
            1->false
            2-> (AppPrefs.getBooleanPref("KEY_NATIVE_INTRO_3", false) && !Admob.getInstance().isLoadFullAds())
            3->(AppPrefs.getBooleanPref("KEY_NATIVE_INTRO_4", false) && Admob.getInstance().isLoadFullAds())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
