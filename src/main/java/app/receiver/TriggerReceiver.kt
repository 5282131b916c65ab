package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import bus.EventDispatcher
import event.AppEvent

class TriggerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast, whatever its action or extras, posts the same AppEvent(5).
        EventDispatcher.getInstance().post(AppEvent(5))
    }
}
