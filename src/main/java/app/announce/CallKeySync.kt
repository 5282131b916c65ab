/*
 * Reads the switch state for a call customization view from its preference key and passes it to
 * the three-argument CallCustomizationToggleJob overload, which runs as a block on the main
 * dispatcher.
 */
package app.announce

import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CallCustomizationToggleJob(
        keyShared: String,
        innerClass: CustomViewCustomizationCall
    ) {
        if (keyShared.isNotEmpty()) {
            // The fallback is not fixed: it comes from the view through valueDefaultFromName, so
            // different call options can start in different states when nothing is stored yet.
            val boolean = AppPrefs.getBooleanPref(
                keyShared,
                CustomViewCustomizationCall.valueDefaultFromName(innerClass)
            )
            withContext(Dispatchers.Main) { (CallCustomizationToggleJob(innerClass, boolean, null) as suspend CoroutineScope.() -> Any?)(this) }
        }
    }
