package com.torretia.whocalledme.number.announcer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import androidx.core.app.NotificationCompat
import app.flash.FlashHelper
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.service.receiver.BatteryReceiver
import app.speech.BatteryTtsInitListener
import app.speech.ServiceUtteranceListener
import app.speech.ShakeSensorListener
import app.util.AppPrefs
import vibration.Disposable

class BatteryService : Service() {

    // Flash nháy đèn
    var flashHelper: FlashHelper? = null

    // Rung điện thoại
    var vibrationHelper: Disposable? = null

    // Quản lý cảm biến
    var sensorManager: SensorManager? = null

    // Âm thanh của hệ thống
    var audioManager: AudioManager? = null

    // Nhận intent phát sinh
    var batteryReceiver: BatteryReceiver? = null

    // Feedback TTS
    var textToSpeech: TextToSpeech? = null

    // Notification id sử dụng cho 1 notification duy nhất
    val notificationId = 1

    // Notification channel
    val channelId = "BatteryServiceChannel"

    // Nội dung TTS sẽ đọc
    var speechText = ""

    // Lắng nghe rung lắc điện thoại tắt flash
    val shakeListener = ShakeSensorListener(this, 0)

    /**
     * This is a started service only, so binding always returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // Flash nháy đèn
        flashHelper = FlashHelper(this)

        // Rung điện thoại
        vibrationHelper = Disposable(this)

        // Khởi chạy notification
        startForegroundNotice()

        // Lắng nghe sự kiện pin
        batteryReceiver = BatteryReceiver()

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
        // state to the receiver straight away.
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)        // Cắm sạc
            addAction(Intent.ACTION_POWER_DISCONNECTED)     // Rút sạc
            addAction(Intent.ACTION_BATTERY_CHANGED)        // Thay đổi pin
        }

        // Bắt đầu lắng nghe sự kiện pin
        // The first broadcast of each registration (the sticky battery state) is skipped.
        AppPrefs.setBooleanPref("KEY_FIRST_SPEAK_BATTERY", true)
        registerReceiver(batteryReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hủy đăng ký tắt flash khi dừng service
        sensorManager?.unregisterListener(shakeListener)

        // Hủy lắng nghe batteryReceiver
        batteryReceiver?.let { unregisterReceiver(it) }

        // Hủy TTS
        stopSpeech()

        // Flash and vibration stop with the service.
        flashHelper?.turnOffFlash()
        vibrationHelper?.stop()
    }

    /**
     * The foreground notice is raised before any other work, so the service enters the foreground
     * promptly even when every alert is switched off.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // Khởi chạy notification
        startForegroundNotice()

        // Âm thanh của máy
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Nếu bật thông báo âm thanh pin
        if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_TTS_BATTERY", true)) {

            // Cảm biến gia tốc
            kotlin.runCatching {
                // Cho phép tắt flash khi lắc
                if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_SHAKE_FLASH", true)) {
                    // The shake listener is registered only when both the battery TTS and shake
                    // options are on. A failure here is logged and does not stop the alerts below.
                    sensorManager =
                        getSystemService(SENSOR_SERVICE) as SensorManager
                    val accelerometer =
                        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    sensorManager?.registerListener(
                        shakeListener,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_UI
                    )
                }
            }.onFailure { it.printStackTrace() }

            // Each ringer mode has its own switch. A null audioManager or an unknown mode falls to
            // else, which stops the flash and vibration instead of alerting.
            when (audioManager?.ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_RINGER_MODE_BATTERY", true)) {
                        handleBatteryIntent(intent)
                    }
                }

                AudioManager.RINGER_MODE_SILENT -> {
                    if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_SILENT_BATTERY", true)) {
                        handleBatteryIntent(intent)
                    }
                }

                AudioManager.RINGER_MODE_VIBRATE -> {
                    if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_VIBRATE_BATTERY", true)) {
                        handleBatteryIntent(intent)
                    }
                }

                else -> {
                    runCatching {
                        flashHelper?.turnOffFlash()
                        vibrationHelper?.stop()
                    }.onFailure { it.printStackTrace() }
                }
            }


        }

        // Không tự khởi động lại service khi bị hệ thống hủy
        return START_NOT_STICKY
    }

    // Hàm xử lý khi pin nhận được sự kiện cắm sạc rút sạc
    fun handleBatteryIntent(intent: Intent) {
        kotlin.runCatching {
            // These are the app's own action strings, not system broadcast actions. Any other
            // action is ignored.
            when (intent.action) {

                // Pin đầy
                "KEY_SERVICE_ACTION_BATTERY_FULL" -> {
                    // Tạo thông báo khi sạc đầy pin cho điện thoại
                    storeSpeechIfEnabled("KEY_SHARED_ENABLE_WHEN_FULL_BATTERY", getString(R.string.full_battery))

                    // Bật flash và vibrantion
                    applyBatterySettings()
                }

                // Cắm sạc
                "KEY_SERVICE_ACTION_POWER_CONNECTED" -> {
                    // Dừng flash và TTS hiện tại
                    flashHelper?.turnOffFlash()
                    // The current engine is stopped and shut down before the new announcement, so
                    // two messages do not overlap.
                    stopSpeech()

                    // Tạo thoog báo cho cắm sạc
                    storeSpeechIfEnabled("KEY_SHARED_ENABLE_NOTICE_WHEN_CHARGE_BATTERY", getString(R.string.charger_conneted))

                    // Bật flash và vibrantion
                    applyBatterySettings()
                }

                // Rút sạc
                "KEY_SERVICE_ACTION_POWER_DISCONNECTED" -> {
                    // Dừng flash và TTS hiện tại
                    flashHelper?.turnOffFlash()
                    stopSpeech()

                    // Tạo thông báo nhắc nhở đã rút sạc
                    storeSpeechIfEnabled("KEY_SHARED_ENABLE_NOTICE_WHEN_CHARGE_BATTERY", getString(R.string.charger_disconneted))

                    // Bật flash và vibrantion
                    applyBatterySettings()
                }

                // Pin thấp
                "KEY_SERVICE_ACTION_BATTERY_LOW" -> {
                    // Tạo thông báo nhắc nhở pin đang yếu
                    storeSpeechIfEnabled("KEY_SHARED_ENABLE_WHEN_LOW_BATTERY", getString(R.string.low_battery))

                    // Bật flash và vibrantion
                    applyBatterySettings()
                }
            }
        }.onFailure { it.printStackTrace() }
    }
    // Phát cảnh báo pin: flash, rung, âm lượng và TTS
    fun applyBatterySettings() {
        // A switched-off event leaves no phrase, and then no alert fires.
        if (speechText.isEmpty()) return
        kotlin.runCatching {
            // Bật flash nhấp nháy đèn pin
            toggleFlashAlert()

            // Bật tắt rung
            kotlin.runCatching {
                // Vibration is stopped, not just left unstarted, when the option is off, so a buzz
                // left over from an earlier event ends too.
                if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_VIBRATE_BATTERY", true)) {
                    vibrationHelper?.start()
                } else {
                    vibrationHelper?.stop()
                }
            }.onFailure { it.printStackTrace() }

            // Bật cho phép người dùng tùy chỉnh âm lượng
            kotlin.runCatching {
                // Điều chỉnh âm lượng phát dựa trên giá trị tiến trình
                val progress =
                    AppPrefs.getInt("KEY_SHARED_PROGRESS_VOLUME_BATTERY", 80)
                audioManager?.let { audio ->
                    val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // Progress is a percentage of the stream maximum, truncated. For example, 50
                    // with a maximum of 15 gives 7.5, so 7. The default is the slider's 80.
                    val targetVolume = (progress / 100f * maxVolume).toInt()
                    // Flags 0 means the system volume panel is not shown.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
                }
            }.onFailure { it.printStackTrace() }

            // Khởi động tts để phát âm thông báo
            // The previous engine is stopped and shut down before a new one replaces it.
            stopSpeech()
            textToSpeech = TextToSpeech(this, BatteryTtsInitListener(this))
            textToSpeech?.setOnUtteranceProgressListener(
                ServiceUtteranceListener(this, 0)
            )
        }.onFailure { it.printStackTrace() }
    }


    // Bật tắt flash
    fun toggleFlashAlert() {
        runCatching {
            if (AppPrefs.getBoolean("KEY_SHARED_ENABLE_FLASH_ALERT", true)) {
                // The helper is recreated if it is null, so flash still works when this is reached
                // before onCreate has set it up.
                if (flashHelper == null) flashHelper = FlashHelper(this)
                flashHelper?.turnOnFlash()
            } else {
                flashHelper?.turnOffFlash()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    // Khởi chạy thông báo
    fun startForegroundNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // If the notice is already showing, it is not posted again. activeNotifications needs
            // API 23, which the O check covers.
            val isNoticeBarShow = nm.activeNotifications.any { it.id == notificationId }
            if (!isNoticeBarShow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    val channel = NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_LOW
                    )
                    // Creating a channel that already exists has no effect, so repeat calls are
                    // harmless.
                    notificationManager.createNotificationChannel(channel)
                }

                val notification = NotificationCompat.Builder(this, channelId)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.notification_content))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build()

                // Below Android O, startForeground is never called and the service runs as a
                // normal background service.
                startForeground(notificationId, notification)
            }
        }
    }

    // Kiểm tra xem có bật phát âm trong cài đặt không và validate xem có không
    fun storeSpeechIfEnabled(key: String, text: String) {
        kotlin.runCatching {
            // When the option is off, speechText is cleared, so no earlier phrase is spoken.
            speechText = if (AppPrefs.getBoolean(key, true)) text else ""
        }.onFailure { it.printStackTrace() }
    }

    // Dừng TTS
    fun stopSpeech() {
        kotlin.runCatching {
            textToSpeech?.stop()
            // After shutdown the engine cannot be reused. applyBatterySettings always builds a
            // fresh one.
            textToSpeech?.shutdown()
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
