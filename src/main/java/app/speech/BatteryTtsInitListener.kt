/*
 * Once the text-to-speech engine reports readiness, sets the battery service's engine to the
 * stored battery speed and the device locale, then speaks the service's prepared text at once; an
 * init failure is only logged.
 */
package app.speech

import android.speech.tts.TextToSpeech
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.service.BatteryService
import app.log.Logger
import java.util.Locale

class BatteryTtsInitListener(
    val service: BatteryService
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // A failure while reading the preference or setting the rate is printed and skipped,
            // so speaking still goes ahead.
            runCatching {
                // Stored progress divided by 50: the default 50 (the slider's) gives normal speed
                // 1.0, and 100 gives rate 2.0.
                val speechRate = AppPrefs.getInt("KEY_SHARED_PROGRESS_SPEED_BATTERY", 50) / 50.0f
                service.textToSpeech?.setSpeechRate(speechRate)
            }.exceptionOrNull()?.printStackTrace()
            val languageResult = service.textToSpeech?.setLanguage(Locale.getDefault())
            // Other results keep the device locale; only missing data or no support fall back to
            // US English.
            if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                service.textToSpeech?.setLanguage(Locale.US)
            }

            // QUEUE_FLUSH drops anything already queued, and "1" is the utterance id that progress
            // listener callbacks receive.
            service.textToSpeech?.speak(service.speechText, TextToSpeech.QUEUE_FLUSH, null, "1")
        } else {
            Logger.ROOT_TREE.log("Text-to-Speech initialization failed.")
        }
    }
}
