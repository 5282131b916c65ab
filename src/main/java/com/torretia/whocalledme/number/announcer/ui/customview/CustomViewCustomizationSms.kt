/*
 * Builds one row of the SMS settings screen: a label and note from the layout attributes, an icon
 * and preference key picked by comparing the label with string resources, and an on/off switch.
 * Assigning lifeCycleScope loads the stored state with a default for each label, which is on for
 * all labels but the message row. When the label is sound notice, it also fills the note with the
 * chosen sound's name. Each tap flips switchOn, redraws the switch and saves through that scope.
 */
package com.torretia.whocalledme.number.announcer.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.CustomViewBinding
import extensions.getSoundNoticeName
import extensions.getValueFromKeyiShared
import extensions.hide
import extensions.putValueToKeyiShared
import extensions.setOnClick
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomViewCustomizationSms @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Label text, compared with string resources to pick the key, the icon and the default.
     */
    private var name: String = ""
    @JvmField
    var switchOn: Boolean = true
    @JvmField
    val binding: CustomViewBinding =
        CustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both loads below run only when a non-null scope is assigned.
     */
    var  lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            val key = getKeyFromName()
            value?.launch(Dispatchers.Main){
                // The message row falls back to off, and every other label falls back to on.
                setOnSwitch(key.getValueFromKeyiShared(getValueDefaultFromName()))
            }
            // The sound notice label has no key in this class, so its switch load uses the empty
            // key while its note shows the sound name.
            if (name == context.getString(R.string.sound_notice)){
                value?.launch(Dispatchers.Main){
                    binding.tvNoteCustomization.text = context.getSoundNoticeName()
                }
            }
        }
    var onClickMore: () -> Unit = {}

    init {
        // Index 1 is the label and index 2 is the note. A missing value becomes the text null
        // through the template.
        val typed = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewCustomization, 0, 0)
        setNameCustomization("${typed.getString(1)}")
        setTvNoteCustomization("${typed.getString(2)}")
        typed.recycle()

        // Every label toggles here, and there is no branch for a more row. The save needs an
        // assigned scope.
        binding.imSwitch.setOnClick {
            switchOn = !switchOn
            setOnSwitch(switchOn)
            lifeCycleScope?.launch(Dispatchers.Main) {
                getKeyFromName().putValueToKeyiShared(
                    switchOn
                )
            }
        }
        val key = getKeyFromName()
        lifeCycleScope?.launch(Dispatchers.Main){
            setOnSwitch(key.getValueFromKeyiShared(getValueDefaultFromName()))
        }

    }

    /**
     * Five labels map to keys, and any other label gives an empty string.
     */
    private fun getKeyFromName(): String {
        return if (name == context.getString(R.string.on_ringer_mode)) {
            "KEY_SHARED_ENABLE_RINGER_MODE_SMS"
        } else if (name == context.getString(R.string.on_vibrate_mode)) {
            "KEY_ENABLE_VIBRATE_SMS"
        } else if (name == context.getString(R.string.on_silent_mode)) {
            "KEY_SHARED_ENABLE_SILENT_MODE_SMS"
        } else if (name == context.getString(R.string.unknown_number)) {
            "KEY_SHARED_ENABLE_UNKNOWN_NUMBER_SMS"
        } else if (name == context.getString(R.string.message)) {
            "KEY_SHARED_ENABLE_CONTENT_MESSAGE"
        } else ""
    }

    /**
     * Only the message label returns false. Every other label, matched or not, returns true.
     */
    private fun getValueDefaultFromName(): Boolean {
        return if (name == context.getString(R.string.on_ringer_mode)) {
            true
        } else if (name == context.getString(R.string.on_vibrate_mode)) {
            true
        } else if (name == context.getString(R.string.on_silent_mode)) {
            true
        } else if (name == context.getString(R.string.unknown_number)) {
            true
        } else if (name == context.getString(R.string.message)) {
            false
        } else true
    }

    /**
     * name is set first, because the switch image check below reads it.
     */
    private fun setNameCustomization(value: String) {
        this.name = value
        binding.nameCustomization.setText(value)
        binding.imCustomization.setImageResource(
            if (value == resources.getString(R.string.on_ringer_mode)) {
                R.drawable.ic_ringer_green
            } else if (value == resources.getString(R.string.on_vibrate_mode)) {
                R.drawable.ic_vibrate_green
            } else if (value == resources.getString(R.string.on_silent_mode)) {
                R.drawable.ic_silent_green
            } else if (value == resources.getString(R.string.unknown_number)) {
                R.drawable.ic_unknown_green
            } else if (value == resources.getString(R.string.message)) {
                R.drawable.ic_message
            } else {
                -1
            }
        )
        // Switch rows start out showing on until the stored value is loaded.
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
     * Updates only the field and the image. Saving happens in the click handler.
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
        fun keySharedOf(view: CustomViewCustomizationSms): String = view.getKeyFromName()

        /** The row's label, from which its preference key is derived. */
        @JvmStatic
        fun nameOf(view: CustomViewCustomizationSms): String = view.name

        @JvmStatic
        fun setSwitchOn(view: CustomViewCustomizationSms, value: Boolean) = view.setOnSwitch(value)

        /**
         * Lets outside code read the same fallback the load uses, for example false for the
         * message row.
         */
        @JvmStatic
        fun valueDefaultFromName(view: CustomViewCustomizationSms): Boolean = view.getValueDefaultFromName()
    }
}
