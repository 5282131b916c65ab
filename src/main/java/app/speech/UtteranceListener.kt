package app.speech

import android.speech.tts.UtteranceProgressListener
import com.torretia.whocalledme.number.announcer.service.CallScreeningService

/**
 * Ends the call alerts with the announcement of [number]: flash and vibration stop when the
 * utterance is done or fails. [mode] is the ringer branch that spoke it (0 vibrate, 1 silent,
 * 2 normal).
 */
class UtteranceListener(
    val service: CallScreeningService,
    val number: String,
    val mode: Int
) : UtteranceProgressListener() {

    /**
     * Starting to speak leaves the flash and vibration running.
     */
    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        stopAlerts()
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        // An error also ends the alerts, so a failed utterance does not leave the torch blinking.
        stopAlerts()
    }

    private fun stopAlerts() {
        // Failures are printed, not thrown. If the flash call throws, the vibrator is not stopped.
        runCatching {
            service.flashController?.turnOffFlash()
            service.vibrator?.stop()
        }.exceptionOrNull()?.printStackTrace()
    }
}
