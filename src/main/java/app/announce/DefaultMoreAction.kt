package app.announce

/**
 * Zero-argument actions that do nothing: the object itself, and one named instance per place that
 * needs a default (the dialogs' cancel/settings callbacks, the interstitial callbacks).
 */
object DefaultMoreAction : () -> Unit {
    override fun invoke() {}

    /**
     * Every field below does nothing. Each is a separate object, so none equals another or
     * DefaultMoreAction itself.
     */
    @JvmField val DEFAULT: () -> Unit = {}
    @JvmField val CANCEL: () -> Unit = {}
    @JvmField val CONFIRM_DEFAULT: () -> Unit = {}
    @JvmField val INTRO_INTER_CALLBACK: () -> Unit = {}
    @JvmField val DEFAULT_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val DEFAULT_SETTINGS_DEFAULT: () -> Unit = {}
    @JvmField val STORAGE_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val STORAGE_SETTINGS_DEFAULT: () -> Unit = {}
    @JvmField val AUDIO_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val AUDIO_SETTINGS_DEFAULT: () -> Unit = {}
    @JvmField val NOTIFICATION_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val NOTIFICATION_SETTINGS_DEFAULT: () -> Unit = {}
    @JvmField val PHONE_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val PHONE_SETTINGS_DEFAULT: () -> Unit = {}
    @JvmField val CONTACT_CANCEL_DEFAULT: () -> Unit = {}
    @JvmField val CONTACT_SETTINGS_DEFAULT: () -> Unit = {}
}
