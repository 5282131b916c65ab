/*
 * Builds one row of the flash settings screen for the call, SMS, notification and shake labels.
 * Each label is matched against a string resource to pick an icon and a preference key. Assigning
 * lifeCycleScope loads the saved state for that key. Taps flip switchOn, redraw the switch and
 * save through the same scope. The label and note come from the layout attributes in init, and the
 * companion object gives outside code the key, the label and the switch setter.
 */
package com.torretia.whocalledme.number.announcer.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.CustomViewBinding
import extensions.getValueFromKeyiShared
import extensions.hide
import extensions.putValueToKeyiShared
import extensions.setOnClick
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomViewCustomizationFlashlight @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Label text. Every key and icon choice compares it with string resources.
     */
    private var name: String = ""
    @JvmField
    var switchOn: Boolean = true
    @JvmField
    val binding: CustomViewBinding =
        CustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The load passes the current switchOn as the fallback argument. That value is true unless it
     * was set earlier.
     */
    var  lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            val key = getKeyFromName()
            // For an unmatched label, the empty key is still looked up.
            value?.launch(Dispatchers.Main){
                setOnSwitch(key.getValueFromKeyiShared(switchOn))
            }
        }
    /**
     * Invoked instead of a toggle when the label equals the sound notice or black list string.
     */
    var onClickMore: () -> Unit = {}

    init {
        // Index 1 is the label and index 2 is the note. A missing value becomes the text null
        // through the template.
        val typed = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewCustomization, 0, 0)
        setNameCustomization("${typed.getString(1)}")
        setTvNoteCustomization("${typed.getString(2)}")
        typed.recycle()


        /* inflate icon more for sound notice*/
        binding.imSwitch.setOnClick {
            // Rows labelled sound notice or black list call onClickMore. Every other label
            // toggles.
            if (name != context.getString(R.string.sound_notice) &&
                name != context.getString(R.string.black_list)
            ) {
                switchOn = !switchOn
                setOnSwitch(switchOn)
                // Saving needs an assigned scope. Without one, only the image and the field
                // change.
                lifeCycleScope?.launch(Dispatchers.Main) {
                    getKeyFromName().putValueToKeyiShared(switchOn)
                }
            } else {
                onClickMore()
            }
        }
        val key = getKeyFromName()
        lifeCycleScope?.launch(Dispatchers.Main){
            setOnSwitch(key.getValueFromKeyiShared(switchOn))
        }
    }

    /**
     * The first equal string wins, and any other label gives an empty key.
     */
    private fun getKeyFromName(): String {
        return if (name == context.getString(R.string.call)) {
            "KEY_SHARED_ENABLE_FLASH_CALl"
        } else if (name == context.getString(R.string.sms)) {
            "KEY_SHARED_ENABLE_FLASH_SMS"
        } else if (name == context.getString(R.string.notification)) {
            "KEY_SHARED_ENABLE_FLASH_NOTIFICATION"
        } else if (name == context.getString(R.string.shake_phone)) {
            "KEY_SHARED_ENABLE_SHAKE_FLASH"
        } else ""
    }

    /**
     * The name is stored first, because the switch image check below reads it.
     */
    private fun setNameCustomization(value: String) {
        this.name = value
        binding.nameCustomization.setText(value)
        binding.imCustomization.setImageResource(
            if (value == resources.getString(R.string.sms)) {
                R.drawable.ic_sms
            } else if (value == resources.getString(R.string.notification)) {
                R.drawable.ic_per_notifi
            } else if (value == resources.getString(R.string.call)) {
                R.drawable.ic_call
            } else if (value == resources.getString(R.string.shake_phone)) {
                R.drawable.ic_shake_phone
            } else {
                -1
            }
        )
        // Every row except the two more rows starts out showing on until the stored value arrives.
        binding.imSwitch.setImageResource(
            if (name == resources.getString(R.string.sound_notice) ||
                name == resources.getString(R.string.black_list)
            ) {
                R.drawable.ic_more
            } else {
                R.drawable.ic_switch_on
            }
        )
    }


    /**
     * Used both for loads and for taps. It does not save.
     */
    private fun setOnSwitch(value: Boolean) {
        this.switchOn = value
        binding.imSwitch.setImageResource(
            if (value == true) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
    }

    private fun setTvNoteCustomization(value: String) {
        binding.tvNoteCustomization.setText(value)
    }

    /**
     * A true argument hides viewSwitchOf, and false shows it.
     */
    fun setSwitchVisible(hide: Boolean){
        if (hide){
            binding.viewSwitchOf.hide()
        }else{
            binding.viewSwitchOf.show()
        }
    }

    companion object {
        @JvmStatic
        fun keySharedOf(view: CustomViewCustomizationFlashlight): String = view.getKeyFromName()

        /** The row's label, from which its preference key is derived. */
        @JvmStatic
        fun nameOf(view: CustomViewCustomizationFlashlight): String = view.name

        /**
         * Sets the shown state without saving it.
         */
        @JvmStatic
        fun setSwitchOn(view: CustomViewCustomizationFlashlight, value: Boolean) = view.setOnSwitch(value)
    }
}
