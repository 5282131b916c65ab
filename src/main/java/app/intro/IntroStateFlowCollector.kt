package app.intro

import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct
import kotlinx.coroutines.flow.FlowCollector

/** Moves the intro pager to each page the view model asks for. */
class IntroStateFlowCollector(private val activity: IntroAct) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Values the pager already shows are skipped, for example a page reached by goToPage right
        // after a swipe.
        if (activity.binding.viewPager.currentItem != value) {
            activity.binding.viewPager.currentItem = value
        }
    }
}
