/*
 * Relays call-state changes to the static handler, passing the owning service along; the phone
 * number the platform supplies is ignored.
 */
package app.speech

import android.telephony.PhoneStateListener
import com.torretia.whocalledme.number.announcer.service.CallScreeningService

/** Call-state listener below API 31: hands each state to CallScreeningService.handleAction. */
@Suppress("DEPRECATION")
class LegacyPhoneStateListener(val service: CallScreeningService) : PhoneStateListener() {

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        CallScreeningService.handleAction(service, state)
    }
}
