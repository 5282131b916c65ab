/*
 * Compound view for one call-announcement setting, volume or speed, built exactly like the battery
 * variant but with its own keys and binding. Construction inflates the layout, reads the name and
 * note attributes, and wires the seek bar to a SeekBarChangeListener. The name string alone
 * decides the icon, the key under which progress is looked up and the integer returned by
 * valueFor. A VolumeCallProgressJob for that key is started only when a lifecycle scope is handed
 * in.
 */
package com.torretia.whocalledme.number.announcer.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.CustomViewVolumeCallBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.announce.SeekBarChangeListener
import app.announce.VolumeCallProgressJob

class CustomViewVolumeCall(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    @JvmField
    val binding: CustomViewVolumeCallBinding
    @JvmField
    var nameCustomization = ""
    /**
     * Setting a non-null scope launches the progress job for the current name's key. Because of
     * this, the name must already be set, which the constructor ensures.
     */
    var lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            setValueProgress(getKeyFromName())
        }


    init {

        val inflater = LayoutInflater.from(context)
        binding = CustomViewVolumeCallBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.CustomViewCustomization, 0, 0).apply {
            // Index 1 is read as the name and index 2 as the note. A missing name becomes the
            // string "null", which leaves the key empty and the value 0.
            setNameCustomization(getString(1).toString())
            setTvNoteCustomization(getString(2).toString())
            binding.sbPercent.setOnSeekBarChangeListener(SeekBarChangeListener(this@CustomViewVolumeCall, 1))
            recycle()
        }
    }


    /**
     * For example, a name equal to the localized Speed string yields
     * "KEY_PROGRESS_SPEED_TTS_CALL". Names match only if they equal the resource text exactly.
     */
    private fun getKeyFromName(): String {
        return when (nameCustomization) {
            resources.getString(R.string.volume) -> "KEY_PROGRESS_VOLUME_TTS_CALL"
            context.getString(R.string.Speed) -> "KEY_PROGRESS_SPEED_TTS_CALL"
            else -> ""
        }
    }

    /**
     * The value pairs with the key above: 80 for volume, 50 for speed, and 0 for any other name.
     */
    private fun getValueFromName(): Int {
        return when (nameCustomization) {
            resources.getString(R.string.volume) -> 80
            context.getString(R.string.Speed) -> 50
            else -> 0
        }
    }


    private fun setNameCustomization(name: String) {
        nameCustomization = name
        binding.nameCustomization.text = name

        val resourceId = when (nameCustomization) {
            resources.getString(R.string.volume) -> R.drawable.ic_volume_green
            resources.getString(R.string.Speed) -> R.drawable.ic_speed_green
            else -> -1
        }
        binding.imCustomization.setImageResource(resourceId)
    }


    private fun setTvNoteCustomization(s: String) {
        binding.tvNoteCustomization.text = s
    }

    @SuppressLint("SetTextI18n")
    private fun setValueProgress(key: String) {
        // The job receives the view itself and runs on the IO dispatcher. Without a scope the safe
        // call skips the launch entirely.
        lifeCycleScope?.launch(Dispatchers.IO) { VolumeCallProgressJob(key, this@CustomViewVolumeCall).run() }
    }

    companion object {
        /**
         * Static accessors over the private lookups, so that code holding only a view reference
         * can get its key and value.
         */
        @JvmStatic
        fun keyFor(view: CustomViewVolumeCall): String = view.getKeyFromName()

        @JvmStatic
        fun valueFor(view: CustomViewVolumeCall): Int = view.getValueFromName()
    }
}
