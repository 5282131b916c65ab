package main

import dialog.ExitDialog
import com.torretia.whocalledme.number.announcer.ui.main.MainAct

/** The exit dialog's confirm action: closes the dialog and leaves the app from the home screen. */
class QueueNode(private val dialog: ExitDialog, private val activity: MainAct) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
