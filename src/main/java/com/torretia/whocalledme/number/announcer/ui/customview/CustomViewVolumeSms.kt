/*
 * Compound view for one SMS-announcement setting, volume or speed, with the same structure as the
 * battery and call views plus a writable sbPercent property. The constructor inflates the binding,
 * applies the name and note attributes and installs a SeekBarChangeListener. The name chooses the
 * drawable, the shared key and the value returned by valueFor. Assigning lifeCycleScope launches
 * work keyed by that name on the IO dispatcher, and sbPercent pushes a number straight into the
 * seek bar.
 */
package com.torretia.whocalledme.number.announcer.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.CustomViewVolumeSmsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.announce.SeekBarChangeListener
import app.announce.VolumeSmsProgressJob

class CustomViewVolumeSms(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    @JvmField
    val binding: CustomViewVolumeSmsBinding
    @JvmField
    var nameCustomization = ""
    /**
     * The load is driven by assignment: each non-null scope that is set starts one launch using
     * the key from the current name.
     */
    var lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            setValueProgress(getKeyFromName())
        }
    /**
     * Writing this property copies the value into the seek bar. Reading it returns only the last
     * value written here, not a position the user has since dragged to.
     */
    var sbPercent: Int = 0
        set(value) {
            field = value
            binding.sbPercent.progress = field
        }


    init {

        val inflater = LayoutInflater.from(context)
        binding = CustomViewVolumeSmsBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.CustomViewCustomization, 0, 0).apply {
            // If the name attribute is absent it reads as "null", so the key is "" and the value
            // 0.
            setNameCustomization(getString(1).toString())
            setTvNoteCustomization(getString(2).toString())
            binding.sbPercent.setOnSeekBarChangeListener(SeekBarChangeListener(this@CustomViewVolumeSms, 2))
            recycle()
        }
    }


    /**
     * For example, a name equal to R.string.volume gives "KEY_SHARED_PROGRESS_VOLUME_TTS_SMS". Any
     * other text gives an empty key.
     */
    private fun getKeyFromName(): String {
        return when (nameCustomization) {
            resources.getString(R.string.volume) -> "KEY_SHARED_PROGRESS_VOLUME_TTS_SMS"
            context.getString(R.string.Speed) -> "KEY_SHARED_PROGRESS_SPEED_TTS_SMS"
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

        // This branch uses the same string comparison as the key lookup, so the icon and the key
        // always follow the same name.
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

    private fun setValueProgress(key: String) {
        // The launch happens inside the host's lifecycle scope, so it ends with that lifecycle. It
        // is skipped when the scope is null.
        lifeCycleScope?.launch(Dispatchers.IO) { VolumeSmsProgressJob(key, this@CustomViewVolumeSms) }
    }

    companion object {
        /**
         * Makes the private lookups callable statically from outside the view.
         */
        @JvmStatic
        fun keyFor(view: CustomViewVolumeSms): String = view.getKeyFromName()

        @JvmStatic
        fun valueFor(view: CustomViewVolumeSms): Int = view.getValueFromName()
    }
}
