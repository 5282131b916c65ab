/*
 * Forwards every broadcast this receiver gets, whatever its action or extras, to the default
 * EventBus as an event holding 5.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rx.holder.MutableIntHolder as AppEvent
import org.greenrobot.eventbus.EventBus

class TriggerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(AppEvent(5))
    }
}
