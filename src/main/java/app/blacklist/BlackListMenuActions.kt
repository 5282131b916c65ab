/*
 * Runs one black-list screen action, chosen by the integer kind given at construction: show the
 * number-entry dialog, launch the contact picker, build a dialog, delete the selected number, or
 * finish the activity. Kinds 2, 4 and 5 build and return a dialog whose callbacks point back to
 * this class or to ListObserverLambda. Kind 2's callbacks are kinds 0 and 1, kind 4 confirms into
 * kind 3, and kind 5 submits into the insert path. Kinds 0, 1, 3 and the fallback return Unit.
 */
package app.blacklist

import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM
import com.nlbn.ads.util.AppOpenManager
import app.alert.InputPhoneDialog as AddNumberDialog
import dialog.AddOptionsDialog
import app.alert.ConfirmDeleteDialog as QueueNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BlackListMenuActions(
    private val act: BlackListAct,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (act.addNumberDialog.value as AddNumberDialog)
                .show(act.supportFragmentManager, null)
            Unit
        }
        1 -> {
            AppOpenManager.getInstance().disableAppResumeWithActivity(
                BlackListAct::class.java
            )
            try {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                // If the picker cannot be launched, the error is only logged and nothing visible
                // happens.
                act.contactPickerLauncher.launch(intent)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            Unit
        }
        2 -> {
            val dialog = AddOptionsDialog()
            dialog.onEnterNumber = BlackListMenuActions(act, 0)
            dialog.onPickContact = BlackListMenuActions(act, 1)
            dialog
        }
        3 -> {
            // Loading is shown first; with no selected entry or no number the branch stops there
            // and starts no delete.
            act.showLoading()
            val entry = act.selectedEntry
            if (entry != null) {
                val phone = entry.number
                if (phone != null) {
                    val vm = act.viewModel
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        deleteNumber(vm, phone)
                    }
                }
            }
            Unit
        }
        4 -> {
            QueueNode().apply {
                onConfirm = BlackListMenuActions(act, 3) as () -> Unit
            }
        }
        5 -> {
            AddNumberDialog()
                .apply { onNumberSubmit = ListObserverLambda(act, 0) as (String) -> Unit }
        }
        else -> {
            act.finish()
            Unit
        }
    }
}
