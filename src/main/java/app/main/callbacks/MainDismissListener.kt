package app.main.callbacks

import android.content.DialogInterface
import android.view.View
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import app.databinding.FragmentHomeBaseBinding

/**
 * Shows the home ad container and native row again however the dialog was dismissed; MainAct's
 * binding must be FragmentHomeBaseBinding.
 */
class MainDismissListener(
    private val activity: MainAct
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (activity.binding as FragmentHomeBaseBinding).adFrame.visibility = View.VISIBLE
        (activity.binding as FragmentHomeBaseBinding).nativeAdLayout.visibility = View.VISIBLE
    }
}
