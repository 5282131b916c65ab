/*
 * Stops the owning service's flash and vibration alerts when an utterance ends, whether it
 * completes or fails. Mode 0 means the battery service, and any other value means the notification
 * listener. The cast runs outside runCatching, so the mode must agree with the service passed in.
 */
package app.speech

import android.app.Service
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.torretia.whocalledme.number.announcer.service.BatteryService
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService

class ServiceUtteranceListener(
    val service: Service,
    val mode: Int
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) {
        // Nothing to do when an utterance starts.
    }

    override fun onDone(utteranceId: String) {
        when (mode) {
            0 -> {
                val service = service as BatteryService
                // No exception is printed in this block, so any failure here is silently dropped.
                runCatching {
                    Log.d("ttn", "onDone")
                    service.flashHelper?.turnOffFlash()
                    service.vibrationHelper?.stop()
                    // Only normal completion in battery mode clears the flash helper; the error
                    // path leaves it set.
                    service.flashHelper = null
                }
            }
            else -> {
                val service = service as NotificationListenerService
                runCatching {
                    service.flashAlert?.turnOffFlash()
                    service.vibrator?.stop()
                }.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    /**
     * Runs the same cleanup as onDone so that alerts do not keep running after a failed utterance.
     */
    override fun onError(utteranceId: String) {
        when (mode) {
            0 -> {
                val service = service as BatteryService
                runCatching {
                    Log.d("ttn", "onError")
                    service.flashHelper?.turnOffFlash()
                    service.vibrationHelper?.stop()
                }.exceptionOrNull()?.printStackTrace()
            }
            else -> {
                val service = service as NotificationListenerService
                runCatching {
                    service.flashAlert?.turnOffFlash()
                    service.vibrator?.stop()
                }.exceptionOrNull()?.printStackTrace()
            }
        }
    }
}
