/*
 * Updates the splash loading progress, running alongside SplashStartCoroutine.
 */
package app.splash

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct

suspend fun SplashWaitCoroutine(activity: SplashAct) {
    activity.updateLoadingProgress()
}
