/*
 * Reads the flashlight customization view's switch state from its preference key, with true when
 * nothing is stored, then runs the three-argument FlashlightCustomizationToggleJob overload as a
 * block on the main dispatcher.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FlashlightCustomizationToggleJob(
        keyShared: String,
        innerClass: CustomViewCustomizationFlashlight
    ) {
        if (keyShared.isNotEmpty()) {
            // Unlike the call view, the fallback here is always true, whatever flashlight option
            // the view shows.
            val boolean =
                AppPrefs.getBooleanPref(
                    keyShared,
                    true
                )
            withContext(Dispatchers.Main) {
                (FlashlightCustomizationToggleJob(
                    innerClass,
                    boolean, null
                ) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }
