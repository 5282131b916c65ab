/*
 * Handles phone-state broadcasts by reading the incoming-number extra and the current call state
 * from TelephonyManager.
 */
package com.torretia.whocalledme.number.announcer.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class CallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            // This literal is the value of TelephonyManager.ACTION_PHONE_STATE_CHANGED.
            if ("android.intent.action.PHONE_STATE" == intent.action) {
                intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                val state = (ContextCompat.getSystemService(context, TelephonyManager::class.java) as TelephonyManager).callState
            }
        }
    }
}
