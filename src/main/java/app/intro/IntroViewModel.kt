package app.intro

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The intro pager's state, shared by the intro screen and its pages: the current page and the last one. */
class IntroViewModel : ViewModel() {
    /** Index of the last page, set by IntroAct from the list it builds. */
    var lastPageIndex = 0

    /** The page shown; kept in step on swipe by IntroPageChangeCallback. */
    var currentPage = 0

    /** The last page's index: the Next button's last-page test compares currentPage with it. */
    val pageCount: Int get() = lastPageIndex

    /**
     * Starts at 0, so the collector's first value keeps the pager on page 0.
     */
    private val state = MutableStateFlow(0)

    /** The page to show; IntroStateFlowCollector moves the pager to it. */
    val stateFlow: StateFlow<Int> = state

    /**
     * For example, with four pages lastPageIndex is 3, so goToPage(3) is the last page.
     */
    fun goToPage(page: Int) {
        currentPage = page
        // MutableStateFlow drops a value equal to the current one, so repeating the same page
        // emits nothing.
        state.value = page
    }
}
