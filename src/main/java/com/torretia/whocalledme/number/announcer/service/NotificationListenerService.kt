/*
 * Speaks notifications from the default SMS app, together with optional flash, vibration and
 * shake-sensor handling. onNotificationPosted filters by package and replaces the flash and
 * vibrator helpers. It then picks, from preferences and the contact list, whether to call
 * announceByRingerMode. That method chooses a preference key by ringer mode and passes the
 * notification through announceIfEnabled and announceNotification to speak, which applies flash,
 * vibration and volume before building a fresh TextToSpeech engine. After onListenerConnected,
 * speech-rate and volume changes arrive as EventBus events, and applyVolume changes nothing until
 * announceByRingerMode has set audioManager.
 */
package com.torretia.whocalledme.number.announcer.service

import android.app.Notification
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.provider.Telephony
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import android.util.Patterns
import app.flash.FlashHelper
import app.speech.ScreeningTtsInitListener
import app.speech.ServiceUtteranceListener
import app.speech.ShakeSensorListener
import app.util.AppPrefs.Companion.getAppInstance
import app.util.AppPrefs.Companion.getBooleanPref
import app.util.AppPrefs.Companion.getIntPref
import com.torretia.whocalledme.number.announcer.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vibration.Disposable
import app.rx.holder.MutableIntHolder

class NotificationListenerService : android.service.notification.NotificationListenerService() {

    private val shakeListener = ShakeSensorListener(this, 2)
    /**
     * Replaced on every announcement by speak and released by shutdownTts.
     */
    var tts: TextToSpeech? = null
    private var audioManager: AudioManager? = null

    /**
     * Set in onNotificationPosted for each SMS notification, or created by applyFlashSetting if
     * still null.
     */
    var flashAlert: FlashHelper? = null
    var vibrator: Disposable? = null
    /**
     * Only set when the shake preference is on, so onDestroy skips unregistering while it is null.
     */
    private var sensorManager: SensorManager? = null
    private var pendingCount = DEFAULT_VALUE

    private fun announceNotification(sbn: StatusBarNotification) {
        try {
            val enableContentForMessage = getBooleanPref("KEY_SHARED_ENABLE_CONTENT_MESSAGE", false)
            // A missing title becomes an empty string rather than null.
            val title = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
            if (enableContentForMessage) {
                val text: String = sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()
                // Spoken form is the title, two spaces, the localized prefix, then the body; a
                // missing body leaves just the prefix after the title.
                speak("$title  ${getString(R.string.the_content_is)}$text")
            } else {
                speak(title)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun announceIfEnabled(key: String, sbn: StatusBarNotification) {
        try {
            // A key that was never written counts as enabled.
            if (getBooleanPref(key, true)) {
                announceNotification(sbn)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun speak(phoneName: String) {
        try {
            applyFlashSetting()
            try {
                // The same key also gates vibrate ringer mode in announceByRingerMode, so in that
                // mode an announcement only gets here with this flag true and the vibrator
                // started.
                val enableVibrateSms = getBooleanPref("KEY_ENABLE_VIBRATE_SMS", true)
                if (enableVibrateSms) {
                    vibrator?.start()
                } else {
                    vibrator?.stop()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Has no effect if audioManager is still null.
            applyVolume()

            val sb = StringBuilder()
            sb.append(getString(R.string.hey_you_have_notification))
            sb.append(" ")
            sb.append(phoneName)
            sb.append(" ")
            // A new engine is built per announcement, after the previous one is shut down. The text
            // goes to the init listener because TextToSpeech cannot speak before its
            // initialisation callback.
            shutdownTts()
            tts = TextToSpeech(this, ScreeningTtsInitListener(this@NotificationListenerService, sb.toString(), 1))
            tts?.setOnUtteranceProgressListener(ServiceUtteranceListener(this, 1))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun applyFlashSetting() {
        try {
            // With the master flash setting off, the flash is neither turned on nor off here.
            val enableFlashScreening = getBooleanPref("KEY_SHARED_ENABLE_FLASH_ALERT", true)
            if (enableFlashScreening) {
                val enableFlashSms = getBooleanPref("KEY_SHARED_ENABLE_FLASH_SMS", true)
                if (enableFlashSms) {
                    if (flashAlert == null) {
                        flashAlert = FlashHelper(this)
                    }
                    flashAlert?.turnOnFlash()
                } else {
                    flashAlert?.turnOffFlash()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun applySpeechRate() {
        try {
            val speedProgress = getIntPref("KEY_SHARED_PROGRESS_SPEED_TTS_SMS", 50)
            // Progress 50 maps to rate 1.0, 100 to 2.0 and 25 to 0.5; tts may already be replaced
            // or null, in which case nothing changes.
            val speed = speedProgress / 50f
            tts?.setSpeechRate(speed)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun applyVolume() {
        try {
            val volumeProgress = getIntPref("KEY_SHARED_PROGRESS_VOLUME_TTS_SMS", 80)
            audioManager?.let { audio ->
                val maxVol = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Example: progress 80 with a maximum of 15 gives 12; progress 50 with a maximum
                // of 15 gives 7.5, which toInt truncates to 7.
                val targetVol = ((volumeProgress / 100f) * maxVol).toInt()
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, targetVol, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun announceByRingerMode(sbn: StatusBarNotification) {
        try {
            // This is the only place audioManager is assigned, so applyVolume depends on this
            // method having run at least once.
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val ringerMode = audioManager?.ringerMode
            // A null ringer mode falls into the else branch.
            when (ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    announceIfEnabled("KEY_SHARED_ENABLE_RINGER_MODE_SMS", sbn)
                }
                AudioManager.RINGER_MODE_SILENT -> {
                    announceIfEnabled("KEY_SHARED_ENABLE_SILENT_MODE_SMS", sbn)
                }
                AudioManager.RINGER_MODE_VIBRATE -> {
                    announceIfEnabled("KEY_ENABLE_VIBRATE_SMS", sbn)
                }
                else -> {
                    // Unrecognised ringer mode: stop any flash and vibration
                    flashAlert?.turnOffFlash()
                    vibrator?.stop()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun shutdownTts() {
        try {
            // stop interrupts any speech in progress before shutdown releases the engine.
            tts?.stop()
            tts?.shutdown()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the shake sensor listener, the EventBus subscription, the TTS engine and the flash.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(shakeListener)
        EventBus.getDefault().unregister(this)
        shutdownTts()
        flashAlert?.turnOffFlash()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MutableIntHolder) {

        // Any other value is ignored.
        when (messageEvent.value) {
            3 -> {
                applySpeechRate()
            }
            4 -> {
                applyVolume()
            }
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        getAppInstance().isListenerConnected = true
        // From now on the SMS sliders' changes reach onEvent.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        getAppInstance().isListenerConnected = false
        // Only the engine is released here; the EventBus subscription stays until onDestroy.
        shutdownTts()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // When there is no default SMS app the call returns null, which never equals a package
        // name, so every notification is ignored.
        if (Telephony.Sms.getDefaultSmsPackage(this) != sbn.packageName) return
        // Fresh flash and vibrator helpers are built for every qualifying notification, replacing
        // the previous ones.
        // The previous helper's blinking is stopped first; nothing else holds it.
        flashAlert?.turnOffFlash()
        flashAlert = FlashHelper(this)
        vibrator = Disposable(this)
        try {
            val enableFlashScreening = getBooleanPref("KEY_SHARED_ENABLE_SHAKE_FLASH", true)
            if (enableFlashScreening) {
                sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                sensorManager?.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val extras: Bundle = sbn.notification.extras
        try {
            // With this off nothing is spoken, though the helpers were already replaced and the
            // shake listener registered.
            val enableFlashScreening = getBooleanPref("KEY_SHARED_ENABLE_TTS_MESSAGE", true)
            if (enableFlashScreening) {
                val enableScreenOnlyUnknownNumber =
                    getBooleanPref("KEY_SHARED_ENABLE_UNKNOWN_NUMBER_SMS", true)
                // With this setting on, every SMS goes straight to the ringer-mode check.
                // Otherwise a phone-number-shaped title must be in the contacts, and any other title
                // (such as a contact name) goes to the check directly.
                if (enableScreenOnlyUnknownNumber) {
                    announceByRingerMode(sbn)
                } else {
                    val title = try {
                        // A missing title gives the string "null" through Kotlin's nullable
                        // toString, which fails the phone pattern and so is announced directly.
                        sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
                    } catch (e: Exception) {
                        ""
                    }
                    if (try {
                            // A number-like title such as "+1 555 123 4567" matches, while a plain
                            // name does not.
                            Patterns.PHONE.matcher(title).matches()
                        } catch (e: Exception) {
                            false
                        }
                    ) {
                        try {
                            // Fills the contact cache first (needs READ_CONTACTS).
                            getAppInstance().contactRepository.loadContacts(this)
                            // A number-like title is announced only when containsNumber returns
                            // true; otherwise the notification is dropped silently.
                            if (getAppInstance().contactRepository.containsNumber(title)) {
                                announceByRingerMode(sbn)
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    } else {
                        announceByRingerMode(sbn)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
    }

    companion object {
        /**
         * Starting value of pendingCount.
         */
        const val DEFAULT_VALUE = 0
    }
}
