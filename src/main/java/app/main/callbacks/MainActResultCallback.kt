/*
 * Reloads MainAct's native ad when a result comes back to it. The stored resultCode picks a branch
 * of the when, but every branch, the else included, makes the same loadNativeAd call on the
 * activity, so codes 0 to 5 and any other code behave the same.
 */
package app.main.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torretia.whocalledme.number.announcer.ui.main.MainAct

/**
 * Callback for activity results in MainAct
 */
class MainActResultCallback(
    private val resultCode: Int,
    private val activity: MainAct
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Example: a callback built with resultCode 3 and one built with 9, which falls to else,
        // both end in one loadNativeAd call.
        when (resultCode) {
            0 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            1 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            2 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            3 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            4 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            5 -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
            else -> {
                val activityResult = result as ActivityResult
                activity.loadNativeAd()
            }
        }
    }
}
