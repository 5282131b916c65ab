package app.battery

import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelTasksCoroutine(
    private val activity: BatteryAnnouncerAct,
) {
    /**
     * If either task throws, awaitAll rethrows the failure.
     */
    suspend fun run(scope: CoroutineScope) {
        // Starts both tasks in the given scope and waits until both have finished
        awaitAll(
            scope.async { (BannerAdCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this) },
            scope.async { (BatteryAnnouncerSetupCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this) },
        )
    }
}
