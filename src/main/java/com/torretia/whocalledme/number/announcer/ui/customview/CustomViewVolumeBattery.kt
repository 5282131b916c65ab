/*
 * Compound view for one battery setting, volume or speed, with an icon, a note and a percentage
 * seek bar, all configured from XML attributes. The constructor inflates the layout, reads the
 * name and note from the CustomViewCustomization styleable and attaches a SeekBarChangeListener.
 * The name then drives everything else: it picks the icon, the storage key and the paired integer
 * value. Stored progress is loaded only once lifeCycleScope is assigned, so until the host sets a
 * scope the bar shows whatever the layout gives it.
 */
package com.torretia.whocalledme.number.announcer.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.CustomViewVolumeBatteryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.announce.SeekBarChangeListener
import app.announce.VolumeBatteryProgressJob

class CustomViewVolumeBattery(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    @JvmField
    val binding: CustomViewVolumeBatteryBinding
    @JvmField
    var nameCustomization = ""

    /**
     * Assigning the scope is what starts loading. The setter runs only on assignment, so the
     * initial null never triggers a load, and assigning null launches nothing.
     */
    var lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            setValueProgress(getKeyFromName())
        }



    init {

        val inflater = LayoutInflater.from(context)
        binding = CustomViewVolumeBatteryBinding.inflate(inflater, this, true)


        context.theme.obtainStyledAttributes(attributeSet, R.styleable.CustomViewCustomization, 0, 0).apply {
            // getString gives null for a missing attribute, and toString turns that into the text
            // "null". That text matches no branch below, so the key becomes "" and the value 0.
            setNameCustomization(getString(1).toString())
            setTvNoteCustomization(getString(2).toString())
            binding.sbPercent.setOnSeekBarChangeListener(SeekBarChangeListener(this@CustomViewVolumeBattery, 0))
            // Returns the TypedArray for reuse, so nothing may read it after this call.
            recycle()
        }
    }


    /**
     * Compares against the localized strings. For example, a name equal to R.string.volume gives
     * "KEY_SHARED_PROGRESS_VOLUME_BATTERY", and any unmatched name gives an empty key.
     */
    private fun getKeyFromName(): String {
        return when (nameCustomization) {
            resources.getString(R.string.volume) -> "KEY_SHARED_PROGRESS_VOLUME_BATTERY"
            context.getString(R.string.Speed) -> "KEY_SHARED_PROGRESS_SPEED_BATTERY"
            else -> ""
        }
    }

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
        // Runs the job on the IO dispatcher inside the host's scope, so the job is cancelled along
        // with that lifecycle.
        lifeCycleScope?.launch(Dispatchers.IO) { VolumeBatteryProgressJob(key, this@CustomViewVolumeBattery).run() }
    }

    companion object {
        /**
         * Exposes the private name lookups to outside callers, taking the view as a parameter so
         * Java can call them statically.
         */
        @JvmStatic
        fun keyFor(view: CustomViewVolumeBattery): String = view.getKeyFromName()

        @JvmStatic
        fun valueFor(view: CustomViewVolumeBattery): Int = view.getValueFromName()
    }
}
