package app.intro

import androidx.viewpager2.widget.ViewPager2
import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct

/** Keeps IntroViewModel.currentPage in step when the user swipes the intro pager. */
class IntroPageChangeCallback(private val activity: IntroAct) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Only currentPage is written; the state flow keeps its last value, so a swipe never
        // triggers IntroStateFlowCollector.
        activity.introViewModel.currentPage = position
    }
}
