/*
 * Shows each blacklist entry's number in a row and sends taps on the row's icon to onItemSelected,
 * through an ItemClickHandler with id 0 that passes the holder's current adapter position and the
 * entry.
 */
package app.announcer.adapters

import com.torretia.whocalledme.number.announcer.R
import app.databinding.ImageTextBindingBase
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import app.view.ViewUtils

class BlackListAdapter : BaseListAdapter<BlackListEntry>(BlackListDiffCallback()) {
    /**
     * The default is a ContextFold that only casts its arguments and returns Unit, so taps do
     * nothing until a caller assigns a listener.
     */
    var onItemSelected: (Int, BlackListEntry) -> Any? = ContextFold.NOOP_BLACK_LIST as (Int, BlackListEntry) -> Any?

    override fun getLayoutId() = R.layout.item_black_list

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val ctx = holder.itemView.context
        val item = getItem(holder.adapterPosition)
        val binding = holder.binding as ImageTextBindingBase
        binding.label.text = item.number
        ViewUtils.setOnClickListener(binding.icon,
            ItemClickHandler(
                this,
                0,
                holder,
                item
            )
        )
    }
}
