/*
 * Builds one row of the call settings screen: a label, a note, an icon, and either an on/off
 * switch or a more icon, depending on which string resource the label equals. Labels that have a
 * key store their state. The sound notice and black list rows show the more icon, disable the
 * switch image and send taps to onClickMore. Assigning lifeCycleScope loads the stored switch
 * state and, for the sound notice row, fills the note with the chosen sound's name. Toggles are
 * written through the same scope and reported to onClickSwitch with the label and the new state.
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

class CustomViewCustomizationCall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Label text, compared with string resources to pick the key, the icon, the default, and
     * whether the row is a switch or a more row.
     */
    private var name: String = ""
    @JvmField
    var switchOn: Boolean = true
    @JvmField
    val binding: CustomViewBinding =
        CustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigning the scope triggers the first load. Setting it again repeats the read and the note
     * refresh.
     */
    var  lifeCycleScope: LifecycleCoroutineScope? = null
        set(value) {
            field = value
            val key = getKeyFromName()
            // The sound notice and black list rows have no key of their own and keep their more icon.
            if (key.isNotEmpty()) {
                value?.launch(Dispatchers.Main){
                    // The default passed here is true for every label, because each branch of
                    // getValueDefaultFromName returns true.
                    setOnSwitch(key.getValueFromKeyiShared(getValueDefaultFromName()))
                }
            }
            // Runs after the key check, so the sound notice row refreshes its note even though it
            // is skipped above.
            onSoundNoticeSelected()
        }
    /**
     * Called when the switch image is tapped on a sound notice or black list row.
     */
    var onClickMore: () -> Unit = {}
    /**
     * Receives the label and the state after a toggle. It is not called for the more rows.
     */
    var onClickSwitch: (String, Boolean) -> Unit = { _, _ -> }

    init {
        // Index 1 of the styleable is the label and index 2 is the note. A missing label becomes
        // the text null through the template and maps to no key.
        val typed = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewCustomization, 0, 0)
        setNameCustomization("${typed.getString(1)}")
        setTvNoteCustomization("${typed.getString(2)}")
        typed.recycle()


        /* inflate icon more for sound notice*/
        binding.imSwitch.setOnClick {
            // Every label other than these two toggles. An unmatched label also toggles and passes
            // the empty key to the write.
            if (name != context.getString(R.string.sound_notice) &&
                name != context.getString(R.string.black_list)
            ) {
                switchOn = !switchOn
                setOnSwitch(switchOn)
                // The write needs an assigned scope. Without one, the toggle is only shown and
                // reported.
                lifeCycleScope?.launch(Dispatchers.Main) {
                    getKeyFromName().putValueToKeyiShared(switchOn)
                }
                onClickSwitch(name, switchOn)
            } else {
                onClickMore()
            }
        }
        // The disabled more icon of the sound notice and black list rows leaves a tap to the row,
        // whose click opens their options.
        binding.imSwitch.isClickable = binding.imSwitch.isEnabled
        val key = getKeyFromName()
        lifeCycleScope?.launch(Dispatchers.Main){
            setOnSwitch(key.getValueFromKeyiShared(getValueDefaultFromName()))
        }
    }

    /**
     * Only four labels have keys. The name, sound notice, black list, call announcer and unmatched
     * labels give an empty string, which the scope setter skips.
     */
    private fun getKeyFromName(): String {
        return if (name == context.getString(R.string.on_ringer_mode)) {
            "KEY_SHARED_ENABLE_RINGER_MODE_CALL"
        } else if (name == context.getString(R.string.on_vibrate_mode)) {
            "KEY_ENABLE_VIBRATE_CALl"
        } else if (name == context.getString(R.string.on_silent_mode)) {
            "KEY_SHARED_ENABLE_SILENT_MODE_CALL"
        } else if (name == context.getString(R.string.unknown_number)) {
            "KEY_ENABLE_UNKNOWN_NUMBER_CALL"
        } else ""
    }

    /**
     * Every branch returns true, so each row, matched or not, falls back to on.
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
        } else true
    }

    /**
     * Sets name first, because the switch icon and enabled checks below read name rather than
     * value.
     */
    private fun setNameCustomization(value: String) {
        this.name = value
        binding.nameCustomization.setText(value)
        binding.imCustomization.setImageResource(
            if (value == context.getString(R.string.on_ringer_mode)) {
                R.drawable.ic_ringer_green
            } else if (value == context.getString(R.string.on_vibrate_mode)) {
                R.drawable.ic_vibrate_green
            } else if (value == context.getString(R.string.on_silent_mode)) {
                R.drawable.ic_silent_green
            } else if (value == context.getString(R.string.unknown_number)) {
                R.drawable.ic_unknown_green
            } else if (value == context.getString(R.string.name)) {
                R.drawable.ic_name_green
            } else if (value == context.getString(R.string.sound_notice)) {
                R.drawable.ic_sound_green
            } else if (value == context.getString(R.string.black_list)) {
                R.drawable.ic_black_list
            } else if (value == context.getString(R.string.call_announcer)) {
                R.drawable.ic_call_announcer_detail
            } else {
                -1
            }
        )
        // Every switch row starts out showing on until the stored value is loaded. The two more
        // rows get the more icon instead.
        binding.imSwitch.setImageResource(
            if (name == resources.getString(R.string.sound_notice) ||
                name == resources.getString(R.string.black_list)
            ) {
                R.drawable.ic_more
            } else {
                R.drawable.ic_switch_on
            }
        )

        // False only for the sound notice and black list rows.
        binding.imSwitch.isEnabled =
            name != resources.getString(R.string.sound_notice) && name != resources.getString(R.string.black_list)

    }


    /**
     * Replaces the image with the on or off icon. Calling it on a more row therefore swaps the
     * more icon for a switch image.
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
     * Public so that callers can refresh the note again. It does nothing for other labels or while
     * no scope is set.
     */
    fun onSoundNoticeSelected(){
        if (name == context.getString(R.string.sound_notice)){
            lifeCycleScope?.launch(Dispatchers.Main){
                binding.tvNoteCustomization.text = context.getSoundNoticeName()
            }
        }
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
        fun keySharedOf(view: CustomViewCustomizationCall): String = view.getKeyFromName()

        /** The row's label, from which its preference key is derived. */
        @JvmStatic
        fun nameOf(view: CustomViewCustomizationCall): String = view.name

        /**
         * Shows a state without writing it to storage.
         */
        @JvmStatic
        fun setSwitchOn(view: CustomViewCustomizationCall, value: Boolean) = view.setOnSwitch(value)

        /**
         * Gives outside code the same fallback used when loading, which is true for every label.
         */
        @JvmStatic
        fun valueDefaultFromName(view: CustomViewCustomizationCall): Boolean = view.getValueDefaultFromName()
    }
}
