/*
 * Hosts the intro carousel. initView builds a ViewPager2 whose fixed intro pages are interleaved
 * with optional native ad pages, and stores the last page index in the view model. It also decides
 * whether the user may swipe and attaches transformers and a page change callback. observeData
 * starts a collector tied to the activity's lifecycle scope. The number of pages depends on the ad
 * flag and the network state at the moment initView runs, so lastPageIndex must be read only after
 * initView.
 */
package com.torretia.whocalledme.number.announcer.ui.intro

import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.torretia.whocalledme.number.announcer.R
import com.nlbn.ads.util.Admob
import app.databinding.IntroActBinding
import app.util.AppPrefs
import app.intro.IntroPagerAdapter
import app.ui.BaseActivity
import kotlinx.coroutines.launch
import app.intro.IntroLifecycleCollector
import app.intro.IntroNextActivity
import app.intro.IntroPageChangeCallback
import app.intro.IntroPageTransformer
import app.intro.IntroViewModel
import app.ads.nativefull.IntroAdFragment

class IntroAct : BaseActivity<IntroActBinding, IntroNextActivity>() {
    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_intro


    val introViewModel: IntroViewModel by viewModels()

    private lateinit var adapter: IntroPagerAdapter

    override fun getViewModelClass(): Class<IntroNextActivity> {
        return IntroNextActivity::class.java
    }


    override fun observeData() {
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { IntroLifecycleCollector(this@IntroAct).collect() }
    }


    override fun initView() {
        // Lets the window extend beyond the screen's decor limits, so content can draw under the
        // system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        AppPrefs.setupWindow(this)

        val fragmentsList = arrayListOf<Fragment>().apply {
            add(AppPrefs.newIntroFragment(0))
            add(AppPrefs.newIntroFragment(1))
            // Each ad page is added only if full ads are enabled and the network is connected when
            // that line runs. With both ad pages the list has six entries; with neither it has
            // four.
            if (Admob.getInstance().isLoadFullAds() && isNetworkConnected(this@IntroAct)) {
                val introAdFragment = IntroAdFragment().apply {
                    // Each ad page gets its own value under VALUE_INTRO_KEY: 4 for the first ad
                    // page and 5 for the second.
                    arguments = bundleOf("VALUE_INTRO_KEY" to 4)
                }
                add(introAdFragment)
            }
            add(AppPrefs.newIntroFragment(2))
            if (Admob.getInstance().isLoadFullAds() && isNetworkConnected(this@IntroAct))  {
                val introAdFragment = IntroAdFragment().apply {
                    arguments = bundleOf("VALUE_INTRO_KEY" to 5)
                }
                add(introAdFragment)
            }
            add(AppPrefs.newIntroFragment(3))
        }
        adapter = IntroPagerAdapter(this, fragmentsList)
        // For example, six pages give a lastPageIndex of 5 and four pages give 3.
        introViewModel.lastPageIndex = fragmentsList.size - 1
        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one attached, so nearby pages are
        // not recreated while paging.
        binding.viewPager.offscreenPageLimit = 3

        // Set Scroll
        binding.viewPager.isUserInputEnabled = Admob.getInstance().isLoadFullAds()

        // In ViewPager2 the first child is its internal RecyclerView, so this sets overscroll on
        // the scrolling list itself.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        // Setup Transform
        val compositePageTransformer = CompositePageTransformer().apply {
            // A zero margin adds no gap, leaving page spacing to IntroPageTransformer.
            addTransformer(MarginPageTransformer(0))
            addTransformer(IntroPageTransformer())
        }

        binding.viewPager.setPageTransformer(compositePageTransformer)
        binding.viewPager.registerOnPageChangeCallback(IntroPageChangeCallback(this))

    }

}
