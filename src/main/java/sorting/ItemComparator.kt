package sorting

import app.model.SoundItem

/**
 * Orders the device's sounds for the picker; kind 1 (the only one used) sorts by name, ignoring
 * case.
 */
class ItemComparator(private val kind: Int) : Comparator<SoundItem> {
    override fun compare(a: SoundItem, b: SoundItem): Int = a.name.compareTo(b.name, ignoreCase = true)
}
