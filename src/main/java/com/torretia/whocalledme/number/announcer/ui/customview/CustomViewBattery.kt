/*
 * Builds one settings row for battery alerts: a label and note from the layout attributes, an icon
 * picked by comparing the label with string resources, and an on/off switch image. The label also
 * picks the preference key, so every read and write goes through getKeyFromName, which only works
 * after init has set the name. Assigning lifeCycleScope starts the first load of the stored state.
 * Taps flip switchOn, swap the image and write the new value through that scope. The companion
 * object gives outside code the private key, label and switch setter.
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

class CustomViewBattery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Label text that drives the key and the icon. It is set once in init from the attribute and
     * must equal one of the compared string resources exactly to map to a key.
     */
    private var name: String = ""
    @JvmField
    var switchOn: Boolean = true
    @JvmField
    val binding: CustomViewBinding =
        CustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The row cannot load or save its state until this is assigned. Taps before then change only
     * the image and the field.
     */
    var  lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            // The key is taken once, before the coroutine starts. A name that matches no label
            // gives the empty key, and that key is still looked up here.
            val key = getKeyFromName()
            value?.launch(Dispatchers.Main){
                setOnSwitch(key.getValueFromKeyiShared(switchOn))
            }
        }



    init {
        // Index 1 of the styleable is read as the label and index 2 as the note. A missing
        // attribute becomes the text null through the string template, and that text matches no
        // label.
        val typed = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewCustomization, 0, 0)
        setNameCustomization("${typed.getString(1)}")
        setTvNoteCustomization("${typed.getString(2)}")
        // The typed array is released only after both strings have been copied out.
        typed.recycle()

        // A tap flips the state and updates the image at once. The write runs only when a scope
        // has been assigned.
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
            setOnSwitch(key.getValueFromKeyiShared(switchOn))
        }
    }

    /**
     * Maps the label to its preference key by comparing it with localized string resources in
     * order. The first equal string wins, and any other label gives an empty string.
     */
    private fun getKeyFromName(): String {
        return if (name == context.getString(R.string.on_ringer_mode)) {
            "KEY_SHARED_ENABLE_RINGER_MODE_BATTERY"
        } else if (name == context.getString(R.string.on_vibrate_mode)) {
            "KEY_SHARED_ENABLE_VIBRATE_BATTERY"
        } else if (name == context.getString(R.string.on_silent_mode)) {
            "KEY_SHARED_ENABLE_SILENT_BATTERY"
        } else if (name == context.getString(R.string.full_charge_alert)) {
            "KEY_SHARED_ENABLE_WHEN_FULL_BATTERY"
        } else if (name == context.getString(R.string.battery_low)) {
            "KEY_SHARED_ENABLE_WHEN_LOW_BATTERY"
        } else if (name == context.getString(R.string.charge_alert)) {
            "KEY_SHARED_ENABLE_NOTICE_WHEN_CHARGE_BATTERY"
        } else ""
    }

    /**
     * Stores the label before choosing the icon, so that later key lookups see it.
     */
    private fun setNameCustomization(value: String) {
        this.name = value
        binding.nameCustomization.setText(value)
        binding.imCustomization.setImageResource(
            if (value == context.getString(R.string.on_ringer_mode)) {
                R.drawable.ic_ringer_green
            } else if (value == resources.getString(R.string.on_vibrate_mode)) {
                R.drawable.ic_vibrate_green
            } else if (value == context.getString(R.string.on_silent_mode)) {
                R.drawable.ic_silent_green
            } else if (value == resources.getString(R.string.full_charge_alert)) {
                R.drawable.ic_battery_full
            } else if (value == resources.getString(R.string.battery_low)) {
                R.drawable.ic_battery_low
            } else if (value == resources.getString(R.string.charge_alert)) {
                R.drawable.ic_charge_alert_green
            } else {
                -1
            }
        )
    }


    /**
     * Changes only the field and the image and saves nothing. Callers that need the value stored
     * must write it themselves.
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
        /**
         * Returns the same key used for reads and writes, or an empty string for an unmatched
         * label.
         */
        @JvmStatic
        fun keySharedOf(view: CustomViewBattery): String = view.getKeyFromName()

        /** The row's label, from which its preference key is derived. */
        @JvmStatic
        fun nameOf(view: CustomViewBattery): String = view.name

        /**
         * Sets the shown state without saving it.
         */
        @JvmStatic
        fun setSwitchOn(view: CustomViewBattery, value: Boolean) = view.setOnSwitch(value)
    }
}
