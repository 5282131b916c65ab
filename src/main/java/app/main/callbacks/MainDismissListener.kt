/*
 * When a dialog is dismissed, shows MainAct's ad frame and native ad layout again.
 */
package app.main.callbacks

import android.content.DialogInterface
import android.view.View
import com.torretia.whocalledme.number.announcer.ui.main.MainAct

class MainDismissListener(
    private val activity: MainAct
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Both views are set visible whichever dialog closed.
        activity.binding.adFrame.visibility = View.VISIBLE
        activity.binding.nativeAdLayout.visibility = View.VISIBLE
    }
}
