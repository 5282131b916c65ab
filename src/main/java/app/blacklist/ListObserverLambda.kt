/*
 * Handles one-argument callbacks and clicks on the black-list screen, chosen by kind. Kind 0
 * inserts a submitted number on the IO dispatcher. Kind 3 observes the list and updates the
 * adapter and empty-state views, and the fallback kind observes the duplicate flag and shows a
 * toast. Kinds 1 and 2 forward a View to the click overload, where kind 1 goes back and others
 * open the add-options dialog.
 */
package app.blacklist

import app.announcer.adapters.BlackListAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.nlbn.ads.util.Admob
import app.alert.InputPhoneDialog as AddNumberDialog
import dialog.AddOptionsDialog
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.view.ViewUtils

internal class ListObserverLambda(
    private val act: BlackListAct,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val phone = p1 as String
            // Loading stays visible until the list branch's submit callback or the duplicate-flag
            // branch hides it.
            act.showLoading()
            val vm = act.viewModel
            vm.viewModelScope
                .launch(Dispatchers.IO) {
                    blackListInsert(vm, phone)
                }
            Unit
        }
        1 -> {
            // The cast selects the View overload below rather than recursing into this one.
            invoke(p1 as View)
            Unit
        }
        2 -> {
            invoke(p1 as View)
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val entries = p1 as List<BlackListEntry>?
            entries?.let {
                try {
                    (act.adapter.value as BlackListAdapter)
                        .submitList(
                            it,
                            { act.hideLoading() }
                        )
                    // An empty list hides the recycler and frame and shows the no-data layout;
                    // otherwise the frame is shown only when isLoadFullAds is true and is left as
                    // it was when false.
                    if (it.isEmpty()) {
                        ViewUtils.gone(
                            act.binding.recyclerBlackList
                        )
                        ViewUtils.visible(
                            act.binding.layoutNoData
                        )
                        ViewUtils.gone(
                            act.binding.layoutFrame
                        )
                    } else {
                        ViewUtils.visible(
                            act.binding.recyclerBlackList
                        )
                        ViewUtils.gone(
                            act.binding.layoutNoData
                        )
                        if (Admob.getInstance().isLoadFullAds) {
                            ViewUtils.visible(
                                act.binding.layoutFrame
                            )
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            Unit
        }
        else -> {
            (p1 as Boolean?)?.let {
                // A duplicate posts no list, so the loading shown for the insert is hidden here.
                act.hideLoading()
                try {
                    // True means the number was already listed and the entry dialog stays open;
                    // false means it was added, so the entry dialog is dismissed.
                    if (it) {
                        act.showToast(
                            act.getString(
                                R.string.all_ready_exist
                            )
                        )
                    } else {
                        act.showToast(
                            act.getString(
                                R.string.insert_success
                            )
                        )
                        (act.addNumberDialog.value as AddNumberDialog)
                            .dismiss()
                    }
                    // Resetting the flag to null makes the let above skip, so re-observing the
                    // LiveData does not repeat the toast.
                    act.viewModel
                        .isNumberExist
                        .postValue(null)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            Unit
        }
    }

    @Suppress("UNUSED_PARAMETER") operator fun invoke(v: View) = when (kind) {
        1 -> act.onBackPressed()
        else -> {
            // Fills act.location with the add button's window coordinates before the dialog is
            // shown.
            act.binding.imageAdd.getLocationInWindow(act.location)
            (act.addOptionsDialog.value as AddOptionsDialog)
                .show(act.supportFragmentManager, null)
        }
    }
}
