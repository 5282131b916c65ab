/*
 * Turns battery and power broadcasts into actions sent to BatteryService, which is started as a
 * foreground service on Android O and later. Power connect and disconnect are forwarded at once.
 * Any other broadcast triggers a low-battery check and a full-charge check. Two flags make the low
 * and full actions fire once per episode, and they clear when the condition ends. The flags live
 * on this receiver instance, so they only carry across broadcasts delivered to the same instance.
 * A stored preference makes the very first broadcast do nothing.
 */
package com.torretia.whocalledme.number.announcer.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.AppPrefs.Companion.getBooleanPref
import app.util.AppPrefs.Companion.setBooleanPref
import com.torretia.whocalledme.number.announcer.service.BatteryService

class BatteryReceiver : BroadcastReceiver() {

    companion object {
        fun sendServiceAction(context: Context, serviceAction: String) {
            val serviceIntent = Intent(context, BatteryService::class.java)
            serviceIntent.action = serviceAction
            // From Android O a background start must use startForegroundService, and the service
            // is then expected to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    private var lowBatteryNotified = false
    private var fullChargeNotified = false

    override fun onReceive(context: Context, intent: Intent) {
        // The first broadcast after BatteryService registers this receiver (the sticky battery
        // state) only clears this flag and triggers no action.
        val first = getBooleanPref("KEY_FIRST_SPEAK_BATTERY", true)
        if (first) {
            setBooleanPref("KEY_FIRST_SPEAK_BATTERY", false)
        } else {
            try {
                val action = intent.action
                var handled = false
                when (action) {
                    Intent.ACTION_POWER_CONNECTED -> {
                        sendServiceAction(context, "KEY_SERVICE_ACTION_POWER_CONNECTED")
                        handled = true
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        sendServiceAction(context, "KEY_SERVICE_ACTION_POWER_DISCONNECTED")
                        handled = true
                    }
                }
                // Power plug events skip the level checks below.
                if (handled) return

                val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                // Capacity is a percentage; if no BatteryManager is available, 0 is used, which
                // only re-arms the full-charge flag.
                val level = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0

                // A null receiver registers nothing and returns the current sticky battery intent,
                // or null.
                val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val isLow = status?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) ?: false
                if (isLow && !lowBatteryNotified) {
                    lowBatteryNotified = true
                    sendServiceAction(context, "KEY_SERVICE_ACTION_BATTERY_LOW")
                } else {
                    // Re-reads the sticky state so the flag follows it. Example: low, low, not
                    // low, low sends the action on the first and fourth broadcasts only.
                    val currentStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    lowBatteryNotified = currentStatus?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) ?: false
                }

                // Example: 100 sends once, a second 100 is ignored, and dropping to 99 re-arms the
                // next 100.
                if (level == 100 && !fullChargeNotified) {
                    fullChargeNotified = true
                    sendServiceAction(context, "KEY_SERVICE_ACTION_BATTERY_FULL")
                } else if (level < 100) {
                    fullChargeNotified = false
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }
}
