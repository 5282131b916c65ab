/*
 * Gives API 31 and later the same call-state path as LegacyPhoneStateListener, so state handling
 * lives in one static method.
 */
package app.speech

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.torretia.whocalledme.number.announcer.service.CallScreeningService

/** Call-state callback (API 31+): hands each state to CallScreeningService.handleAction. */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallbackListener(val service: CallScreeningService) :
    TelephonyCallback(), TelephonyCallback.CallStateListener {

    /**
     * This callback receives no number, only the state.
     */
    override fun onCallStateChanged(state: Int) {
        CallScreeningService.handleAction(service, state)
    }
}
