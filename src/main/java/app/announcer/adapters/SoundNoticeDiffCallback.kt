package app.announcer.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.SoundItem

/**
 * Provides a way for [ListAdapter] to efficiently detect changes in data.
 */
class SoundNoticeDiffCallback : DiffUtil.ItemCallback<SoundItem>() {

    /**
     * Called by the DiffUtil to check if two items are the same.
     */
    override fun areItemsTheSame(old: SoundItem, new: SoundItem) = old.id == new.id

    /**
     * Called by the DiffUtil to decide whether two items have the same data or not.
     */
    override fun areContentsTheSame(old: SoundItem, new: SoundItem) = old.name == new.name
            && old.title == new.title

}
