/*
 * Collects intro state only while the activity is at least STARTED. Collection is cancelled on
 * stop and restarted on start.
 */
package app.intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct

class IntroLifecycleCollector(private val activity: IntroAct) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { IntroStateCollector(activity).collectState() }
    }
}
