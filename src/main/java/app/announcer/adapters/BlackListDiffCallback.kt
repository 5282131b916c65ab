package app.announcer.adapters

import androidx.recyclerview.widget.DiffUtil
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry

/**
 * Provides a way for [ListAdapter] to efficiently detect changes in data.
 */
class BlackListDiffCallback : DiffUtil.ItemCallback<BlackListEntry>() {

    /**
     * Called by the DiffUtil to check if two items are the same.
     */
    override fun areItemsTheSame(old: BlackListEntry, new: BlackListEntry) = old.id == new.id

    /**
     * Called by the DiffUtil to decide whether two items have the same data or not.
     */
    override fun areContentsTheSame(old: BlackListEntry, new: BlackListEntry) = old == new

}
