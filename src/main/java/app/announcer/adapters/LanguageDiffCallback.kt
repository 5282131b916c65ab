package app.announcer.adapters

import androidx.recyclerview.widget.DiffUtil
import app.model.LanguageItem

/**
 * Provides a way for [ListAdapter] to efficiently detect changes in data.
 */
class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {

    /**
     * Called by the DiffUtil to check if two items are the same.
     */
    override fun areItemsTheSame(old: LanguageItem, new: LanguageItem) = old.code == new.code

    /**
     * Called by the DiffUtil to decide whether two items have the same data or not.
     */
    override fun areContentsTheSame(old: LanguageItem, new: LanguageItem) = old == new

}
