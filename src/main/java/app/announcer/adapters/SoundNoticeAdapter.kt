/*
 * Lists notification sounds with a display name, an artist line and a selected marker, and keeps
 * one selected row in selectedPosition. Taps go through ItemClickHandler id 1, which calls
 * onItemSelected and then selectPosition to redraw the old and new rows. getSelectedItem maps the
 * stored position back into the current list.
 */
package app.announcer.adapters

import com.torretia.whocalledme.number.announcer.R
import app.databinding.SoundItemBaseBinding
import app.model.SoundItem
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import app.view.ViewUtils

class SoundNoticeAdapter : BaseListAdapter<SoundItem>(SoundNoticeDiffCallback()) {
    var selectedPosition = -1
    /**
     * The default only casts its arguments and returns Unit until a caller assigns a listener.
     */
    var onItemSelected: (Int, SoundItem) -> Any? = ContextFold.NOOP_SOUND as (Int, SoundItem) -> Any?

    override fun getLayoutId() = R.layout.item_sound_notice

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val ctx = holder.itemView.context
        val item = getItem(holder.adapterPosition)
        val binding = holder.binding as SoundItemBaseBinding

        // The exact names "Default", "Default 1" and "Default 2" are replaced by localized
        // strings; any other name is shown trimmed.
        when (item.name) {
            "Default" -> binding.soundName.text = ctx.getString(R.string.defaults)
            "Default 1" -> binding.soundName.text = ctx.getString(R.string.defaults_2)
            "Default 2" -> binding.soundName.text = ctx.getString(R.string.defaults_3)
            else -> binding.soundName.text = item.name.trim()
        }

        // The title follows the same mapping into the artist line.
        when (item.title) {
            "Default" -> binding.artistName.text = ctx.getString(R.string.defaults)
            "Default 1" -> binding.artistName.text = ctx.getString(R.string.defaults_2)
            "Default 2" -> binding.artistName.text = ctx.getString(R.string.defaults_3)
            else -> binding.artistName.text = item.title.trim()
        }

        // Compares the holder's adapterPosition with the stored selection, so while it is -1 no
        // row shows as selected.
        if (holder.adapterPosition == selectedPosition)
            binding.selectImage.setImageResource(R.drawable.ic_language_selected)
        else binding.selectImage.setImageResource(R.drawable.ic_language_unselected)

        ViewUtils.setOnClickListener(holder.itemView, ItemClickHandler(this, 1, holder, item))

    }

    /** The chosen sound, or null when nothing is selected. */
    fun getSelectedItem(): SoundItem? = currentList.getOrNull(selectedPosition)

    /**
     * Moves the selection to [position], printing instead of propagating any failure
     * to refresh the affected rows.
     */
    fun selectPosition(position: Int) {
        // The inner runCatching lets the selection change and the new-row refresh go ahead even if
        // refreshing the old row fails. The outer one catches failures in the rest.
        runCatching {
            val oldPos = selectedPosition
            runCatching { notifyItemChanged(oldPos) }.exceptionOrNull()?.printStackTrace()
            selectedPosition = position
            notifyItemChanged(position)
        }.exceptionOrNull()?.printStackTrace()
    }
}
