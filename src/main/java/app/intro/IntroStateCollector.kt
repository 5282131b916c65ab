/*
 * Passes each value emitted by the intro view model's state flow to IntroStateFlowCollector.
 */
package app.intro

import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct

class IntroStateCollector(private val activity: IntroAct) {
    suspend fun collectState() {
        activity.introViewModel.stateFlow.collect(IntroStateFlowCollector(activity))
    }
}
