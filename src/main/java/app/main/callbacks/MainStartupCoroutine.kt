/*
 * Starts MainAct's three startup blocks concurrently as children of the receiver scope and
 * suspends until all of them have finished.
 */
package app.main.callbacks

import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs MainAct's three startup coroutines in parallel and waits for all of them.
 */
suspend fun CoroutineScope.mainStartupCoroutine(activity: MainAct) {
    // Each helper is called right away to build the block that async then runs.
    val deferredStartupReceivers = async(
        block = firstStartupCoroutine(activity)
    )
    val deferredRegistrationAndPermissions = async(
        block = secondStartupCoroutine(activity)
    )
    val deferredSavedSettings = async(
        block = thirdStartupCoroutine(activity)
    )
    // awaitAll throws as soon as any of the three fails.
    awaitAll(
        deferredRegistrationAndPermissions,
        deferredSavedSettings,
        deferredStartupReceivers
    )
}
