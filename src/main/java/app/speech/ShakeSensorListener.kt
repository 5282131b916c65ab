/*
 * Turns the magnitude of each sensor reading into g-force. At 2.5 g or more, it stops the flash
 * and vibration held by the service that mode names. Any failure, including a cast error when mode
 * and service disagree, is caught and printed.
 */
package app.speech

import android.app.Service
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.torretia.whocalledme.number.announcer.service.BatteryService
import com.torretia.whocalledme.number.announcer.service.CallScreeningService
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService
import kotlin.math.sqrt

/**
 * Turns the owning service's flash and vibration off when the phone is shaken. Mode 0 is
 * BatteryService, 1 CallScreeningService, 2 NotificationListenerService.
 */
class ShakeSensorListener(val service: Service, val mode: Int) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // Reads the first three values, the x, y and z axes of an acceleration event.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Acceleration in units of gravity; a phone lying still reads about 1.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        // Example: (0, 0, 9.81) gives about 1.0 g and returns; (20, 15, 10) gives sqrt(725) ≈
        // 26.9, about 2.74 g, and stops the alerts.
        if (gForce < SHAKE_THRESHOLD) return
        runCatching {
            when (mode) {
                0 -> (service as BatteryService).let {
                    it.flashHelper?.turnOffFlash()
                    it.vibrationHelper?.stop()
                }
                1 -> (service as CallScreeningService).let {
                    it.flashController?.turnOffFlash()
                    it.vibrator?.stop()
                }
                else -> (service as NotificationListenerService).let {
                    it.flashAlert?.turnOffFlash()
                    it.vibrator?.stop()
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        const val SHAKE_THRESHOLD = 2.5f
    }
}
