/*
 * Handles a tap on a language row. It first reports the bind-time position and item to
 * onItemSelected. It then redraws the previously selected row, stores the holder's current
 * adapterPosition as selected and redraws that row.
 */
package app.announcer.adapters

import android.view.View
import app.model.LanguageItem
import app.ui.BindingViewHolder

class LanguageClickHandler(
    @JvmField val adapter: LanguageAdapter,
    @JvmField val position: Int,
    @JvmField val item: LanguageItem,
    @JvmField val holder: BindingViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.onItemSelected.invoke(position, item)
        val newPos = holder.adapterPosition
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = newPos
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
