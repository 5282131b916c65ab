/*
 * Acts as the text-to-speech ready callback for two services chosen by mode: 0 is the
 * call-screening service, which announces the number through its own method, and any other value
 * is the notification listener, which speaks the text directly. Each branch sets the device locale
 * with a US fallback and a speech rate before speaking. The cast to the service type runs outside
 * runCatching, so a service that does not match the mode throws from onInit.
 */
package app.speech

import android.app.Service
import android.speech.tts.TextToSpeech
import android.util.Log
import com.torretia.whocalledme.number.announcer.service.CallScreeningService
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService
import app.log.Logger
import java.util.Locale

class ScreeningTtsInitListener(
    val service: Service,
    val text: String,
    val mode: Int
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        when (mode) {
            0 -> {
                val service = service as CallScreeningService

                runCatching {
                    if (status == TextToSpeech.SUCCESS) {
                        val languageResult = service.tts?.setLanguage(Locale.getDefault())
                        if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                            service.tts?.setLanguage(Locale.US)
                        } else {
                            Logger.ROOT_TREE.log("Buthh: LANG_MISSING_DATA or LANG_NOT_SUPPORTED")
                        }
                        // In this branch the rate is applied after the language, the reverse of
                        // the other branch.
                        service.updateSpeechRate()
                        // Speaking is left to announceNumber, which receives the text unchanged.
                        service.announceNumber(text)
                    } else {
                        Logger.ROOT_TREE.log("Buthh: NOTSUCCESS")
                    }
                }.exceptionOrNull()?.let {
                    it.printStackTrace()
                    Log.d("ttn", "m3.m")
                    it.printStackTrace()
                }
            }
            else -> {
                val service = service as NotificationListenerService
                runCatching {
                    // Here a failed init speaks nothing and logs nothing.
                    if (status == TextToSpeech.SUCCESS) {
                        // The rate is applied before the locale is chosen.
                        service.applySpeechRate()
                        val languageResult = service.tts?.setLanguage(Locale.getDefault())
                        if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                            service.tts?.setLanguage(Locale.US)
                        }
                        // Flushes any queued speech so this text plays at once, with "1.0" as the
                        // utterance id.
                        service.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "1.0")
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
        }
    }
}
