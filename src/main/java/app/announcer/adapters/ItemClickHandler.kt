/*
 * Routes taps for the blacklist and sound adapters through one function object whose id picks the
 * target. Id 0 calls BlackListAdapter.onItemSelected; other ids given a View call
 * SoundNoticeAdapter.onItemSelected and then move its selection. The generic invoke casts its
 * argument to View for ids 0 and 1 and to Throwable for the rest, and the Throwable overload does
 * nothing.
 */
package app.announcer.adapters

import android.view.View
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import app.model.SoundItem
import app.ui.BindingViewHolder

/**
 * Shared one-argument callback: ids 0 and 1 handle item clicks, the others handle
 * cancellation causes.
 */
class ItemClickHandler(
    @JvmField val adapter: Any?,
    @JvmField val id: Int,
    @JvmField val holder: Any?,
    @JvmField val item: Any?
) : (Any?) -> Unit {

    fun invoke(v: View) {
     when(id){
         0->{
             val blackListAdapter = adapter as BlackListAdapter
              blackListAdapter.onItemSelected.invoke(
                 (holder as BindingViewHolder).adapterPosition,
                 item as BlackListEntry
             )
         }
         else->{
             val soundNoticeAdapter =adapter as SoundNoticeAdapter
             val viewHolder = holder as BindingViewHolder
             soundNoticeAdapter.onItemSelected.invoke(viewHolder.adapterPosition,item as SoundItem)
             // This runs after the listener with the same adapterPosition, so the listener still
             // sees the previous selectedPosition.
             soundNoticeAdapter.selectPosition(viewHolder.adapterPosition)
         }
     }
    }

    override fun invoke(arg: Any?) {
        when (id) {
            0 -> invoke(arg as View)
            1 -> invoke(arg as View)
            2 -> invoke(arg as Throwable)
            else -> invoke(arg as Throwable)
        }
    }

    // The other ids handled undelivered channel elements (kotlinx internals no caller reaches).
    fun invoke(cause: Throwable) {}

}
