package com.torretia.whocalledme.number.announcer.service

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.telecom.Call
import android.telephony.PhoneNumberUtils
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.speech.LegacyPhoneStateListener
import app.speech.ShakeSensorListener
import app.speech.TelephonyCallbackListener
import app.speech.UtteranceListener
import flash.FlashHelper
import com.torretia.whocalledme.number.announcer.App
import com.torretia.whocalledme.number.announcer.R
import prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vibration.Disposable
import logging.Logger
import app.rx.holder.MutableIntHolder

@RequiresApi(Build.VERSION_CODES.N)
class CallScreeningService : android.telecom.CallScreeningService() {

    var tts : TextToSpeech? = null
    var audioManager: AudioManager? = null
    var flashController: FlashHelper? = null
    var vibrator: Disposable? = null
    var sensorManager: SensorManager? = null
    val sensorListener: ShakeSensorListener = ShakeSensorListener(this, 1)

    var telephonyListening = false
    /**
     * Null below API 31, where the legacy listener at line 49 is used instead.
     */
    val telephonyCallback: TelephonyCallbackListener? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) TelephonyCallbackListener(this) else null

    @Suppress("DEPRECATION")
    val phoneStateListener: LegacyPhoneStateListener = LegacyPhoneStateListener(this)

    fun registerPhoneListener() {
        try {
            // Keeps the same listener from being registered twice across several screened calls.
            if (telephonyListening) return
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and later, registering the callback needs READ_PHONE_STATE. Without it
                // the flag stays false, so a later call can try again.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    telephonyCallback?.let {
                        tm.registerTelephonyCallback(mainExecutor, it)
                        telephonyListening = true
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                telephonyListening = true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    var counter = 0

    fun registerShakeSensor() {
        try {
            if (AppPrefs.getBoolean(
                    "KEY_SHARED_ENABLE_SHAKE_FLASH", defaultBoolean = true
                )
            ) {
                // The sensor manager is fetched again on every call. onDestroy unregisters only
                // from the last one stored.
                sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
                // getDefaultSensor returns null when the device has no accelerometer. That case
                // falls into the catch below or registers nothing.
                val mSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                sensorManager!!.registerListener(
                    sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL
                )

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun startFlashAlert() {
        try {
            if (AppPrefs.getBoolean(
                    "KEY_SHARED_ENABLE_FLASH_ALERT", defaultBoolean = true
                )
            ) {
                // When the outer flash-alert preference is off, neither branch runs, so flashing
                // that is already running is left unchanged.
                if (AppPrefs.getBoolean(
                        "KEY_SHARED_ENABLE_FLASH_CALl", defaultBoolean = true
                    )
                ) {
                    // flashController is null until a non-listed call is screened, so before that
                    // both calls do nothing.
                    flashController?.startFlashing()
                } else flashController?.stopFlashing()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateSpeechRate() {
        try {
            val progress =
                AppPrefs.getInt(
                    "KEY_PROGRESS_SPEED_TTS_CALL", defaultInt = 50
                )
            // Maps the stored 0..100 progress to a rate where 50 gives 1.0 (normal speed), 100
            // gives 2.0 and 25 gives 0.5. A progress of 0 would give a rate of zero, so it is
            // raised to 0.01 instead.
            var speed: Float = progress / 50.0f
            if (speed == 0.0f) speed = 0.01f
            tts?.setSpeechRate(speed)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateVibration() {
        try {
            if (AppPrefs.getBoolean(
                    "KEY_ENABLE_VIBRATE_CALl", defaultBoolean = true
                )
            ) {
                // vibrator is null until onScreenCall creates it, so nothing happens before then.
                vibrator?.start()
            } else {
                vibrator?.stop()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun updateVolume() {
        try {
            val progress = AppPrefs.getInt(
                "KEY_PROGRESS_VOLUME_TTS_CALL", defaultInt = 80
            )
            if (audioManager != null) {
                val volume =
                    (audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (progress / 100.0f)).toInt()
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun announceCaller(callDetails: Call.Details) {
        try {
            // The handle's scheme-specific part is the number without its scheme prefix.
            val incomingNumber = callDetails.handle.schemeSpecificPart
            val name = App.database.repository().resolveDisplayName(incomingNumber)
            // The first announcement builds the engine and only speaks from its init callback,
            // once status is SUCCESS. Later calls reuse the existing engine and speak at once. If
            // init fails, nothing is spoken and tts stays set to the failed instance.
            if (tts == null) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Create the speech engine and announce once it is ready
                    tts = TextToSpeech(this@CallScreeningService) { status ->
                        if (status == TextToSpeech.SUCCESS) {
                            updateSpeechRate()
                            announceNumber(name)
                        }
                    }
                }
            } else {
                updateSpeechRate()
                announceNumber(name)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun announceNumber(number: String) {
        try {
            // With speech disabled this returns before the audio manager is fetched, so
            // audioManager can stay null and updateVolume does nothing.
            if (!AppPrefs.getBoolean(
                    "KEY_SHARED_ENABLE_TTS_CALL", defaultBoolean = true
                )
            ) return
            Logger.instance.log("Zeno: Tovi ngu")
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            when (audioManager!!.ringerMode) {
                AudioManager.RINGER_MODE_VIBRATE -> {
                    // Ring stream is set to a fifth of its maximum
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_RING,
                        (audioManager!!.getStreamMaxVolume(AudioManager.STREAM_RING) * 0.2).toInt(),
                        0
                    )
                    // In vibrate mode, speech and the other alerts also depend on the vibrate
                    // preference. The ring volume change above happens either way.
                    if (AppPrefs.getBoolean(
                            "KEY_ENABLE_VIBRATE_CALl", defaultBoolean = true
                        )
                    ) {
                        registerShakeSensor()
                        startFlashAlert()
                        updateVibration()
                        updateVolume()
                        updateSpeechRate()

                        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                        // A ringing state picks the incoming-call phrase. Any other state uses the
                        // outgoing phrase.
                        if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING) {
                            tts?.speak(
                                getString(R.string.there_is_an_incoming_call_from) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        } else {
                            tts?.speak(
                                getString(R.string.you_are_calling) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        }
                        // The listener is attached after speak is queued. Its last argument
                        // matches the ringer branch: 0 for vibrate, 1 for silent, 2 for normal.
                        tts?.setOnUtteranceProgressListener(
                            UtteranceListener(
                                this,
                                number,
                                0
                            )
                        )
                    }
                }

                AudioManager.RINGER_MODE_SILENT -> {
                    if (AppPrefs.getBoolean(
                            "KEY_SHARED_ENABLE_SILENT_MODE_CALL", defaultBoolean = true
                        )
                    ) {
                        registerShakeSensor()
                        startFlashAlert()
                        updateVibration()
                        updateVolume()
                        updateSpeechRate()

                        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                        if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING) {
                            tts?.speak(
                                getString(R.string.there_is_an_incoming_call_from) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        } else {
                            tts?.speak(
                                getString(R.string.you_are_calling) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        }
                        tts?.setOnUtteranceProgressListener(
                            UtteranceListener(
                                this,
                                number,
                                1
                            )
                        )
                    }
                }

                AudioManager.RINGER_MODE_NORMAL -> {
                    if (AppPrefs.getBoolean(
                            "KEY_SHARED_ENABLE_RINGER_MODE_CALL", defaultBoolean = true
                        )
                    ) {
                        registerShakeSensor()
                        startFlashAlert()
                        updateVibration()
                        updateVolume()
                        updateSpeechRate()

                        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                        if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING) {
                            tts?.speak(
                                getString(R.string.there_is_an_incoming_call_from) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        } else {
                            tts?.speak(
                                getString(R.string.you_are_calling) + number,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "1"
                            )
                        }
                        tts?.setOnUtteranceProgressListener(
                            UtteranceListener(
                                this,
                                number,
                                2
                            )
                        )
                    }
                }

                else -> {
                    try {
                        flashController?.stopFlashing()
                        vibrator?.stop()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun releaseTts() {
        try {
            // Shuts the engine down but keeps the reference, so a later announceCaller call sees
            // tts as non-null and skips creating a new engine.
            tts?.stop()
            tts?.shutdown()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Safe to call when the sensor was never registered because sensorManager is still
            // null.
            sensorManager?.unregisterListener(sensorListener)
            // Registration only happens for non-listed callers, so the check avoids unregistering
            // a subscriber that was never added.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MutableIntHolder) {
        // Event types: 1 reapplies the speech rate, 2 reapplies the volume, 6 stops current
        // speech. Other types are ignored.
        when (messageEvent.value) {
            1 -> updateSpeechRate()
            2 -> updateVolume()
            6 -> tts?.stop()
        }
    }

    override fun onScreenCall(callDetails: Call.Details) {
        try {
            val incomingNumber = callDetails.handle.schemeSpecificPart
            val response = CallResponse.Builder()


            // Returns true only when the number matches an entry from getBlackList. That result
            // drives the reject and disallow flags and also skips every alert below.
            val isInContact = isInContacts(incomingNumber)
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            try {
                // The reject flag is only set while the phone reports a ringing state. A failure
                // reading the call state is caught here, so the disallow flag and the response are
                // still sent.
                if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING) {
                    response.setRejectCall(isInContact)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            response.setDisallowCall(isInContact)

            // The response is sent before any alert setup, so slow speech or sensor work cannot
            // delay the platform's screening decision.
            respondToCall(callDetails, response.build())

            if (!isInContact) {
                // EventBus throws if the same subscriber registers twice, and this method can run
                // for several calls on one instance.
                if (!EventBus.getDefault().isRegistered(this@CallScreeningService)) {
                    EventBus.getDefault().register(this)
                }
                registerShakeSensor()
                if (flashController == null) flashController = FlashHelper(this)
                if (vibrator == null) vibrator = Disposable(this)


                if (AppPrefs.getBoolean(
                        "KEY_SHARED_ENABLE_TTS_CALL", defaultBoolean = true
                    )
                ) {

                    if (AppPrefs.getBoolean(
                            "KEY_ENABLE_UNKNOWN_NUMBER_CALL", defaultBoolean = true
                        )
                    ) {
                        announceCaller(callDetails)
                        registerPhoneListener()

                    } else {
                        // With unknown-number announcing turned off, only numbers the repository
                        // marks as blocked are still announced.
                        val isBlockConfig: Boolean =
                            App.database.repository().isBlocked(incomingNumber)
                        if (isBlockConfig) {
                            announceCaller(callDetails)
                            registerPhoneListener()
                        }

                    }
                }

            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        const val initialState = 0

        @JvmStatic
        fun isInContacts(number: String): Boolean {
            try {
                val blackList = App.database.repository().getBlackList()
                for (blackListItem in blackList) {
                    if (PhoneNumberUtils.compare(number, blackListItem.phoneNumber)) {
                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // A repository failure is treated as no match, so the call is allowed and announced.
            return false
        }

        @JvmStatic
        fun handleAction(service: CallScreeningService, action: Int) {
            try {
                when (action) {
                    // Actions 0 and 2 perform the same teardown: stop flash, stop vibration,
                    // release speech.
                    initialState -> {
                        service.flashController?.stopFlashing()
                        service.vibrator?.stop()
                        service.releaseTts()
                    }

                    // Action 1 only re-registers the shake sensor, subject to its preference.
                    1 -> {
                        service.registerShakeSensor()
                    }

                    2 -> {
                        service.flashController?.stopFlashing()
                        service.vibrator?.stop()
                        service.releaseTts()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }
}
