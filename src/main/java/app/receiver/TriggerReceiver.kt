package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rx.holder.MutableIntHolder
import org.greenrobot.eventbus.EventBus

class TriggerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast, whatever its action or extras, posts the same event, value 5.
        EventBus.getDefault().post(MutableIntHolder(5))
    }
}
