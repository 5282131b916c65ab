/*
 * Binds language rows with a name, an optional flag and a selected or unselected look, tracking
 * one selected row by adapter position in selectedPosition. A LanguageClickHandler handles taps:
 * it notifies onItemSelected and redraws the old and new selected rows.
 */
package app.announcer.adapters

import com.torretia.whocalledme.number.announcer.R
import app.databinding.CountryItemBaseBinding
import app.model.LanguageItem
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import app.view.ViewUtils

class LanguageAdapter : BaseListAdapter<LanguageItem>(LanguageDiffCallback()) {
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    var selectedPosition = -1
    var onItemSelected: (Int, LanguageItem) -> Unit = ContextFold.NOOP_LANGUAGE as (Int, LanguageItem) -> Unit

    override fun getLayoutId() = R.layout.item_multi_lang

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = getItem(holder.adapterPosition)
        val binding = holder.binding as CountryItemBaseBinding

        if (holder.adapterPosition == selectedPosition) {
            binding.radioButton.setImageResource(R.drawable.ic_language_selected)
            binding.rootLayout.setBackgroundResource(R.drawable.bg_language_selected)
        } else {
            binding.radioButton.setImageResource(R.drawable.ic_language_unselected)
            binding.rootLayout.setBackgroundResource(R.drawable.bg_language_unselected)
        }

        binding.countryName.text = item.name
        // A null flagRes leaves whatever image the view already shows.
        item.flagRes?.let { binding.flagImage.setImageResource(it) }

        // Passes the bind-time position, while the handler reads the holder's current
        // adapterPosition for the selection.
        ViewUtils.setOnClickListener(binding.root, LanguageClickHandler(this, position, item, holder))

    }
}
