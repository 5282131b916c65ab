package events

import org.greenrobot.eventbus.EventBus

/** The screens' access to the app-wide EventBus. */
object EventBusHelper {
    /** Registers [subscriber] once; a second call while registered does nothing. */
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /** Drops a handled sticky event so it is not delivered again on the next register. */
    @JvmStatic
    fun removeStickyEvent(event: Any) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @JvmStatic
    fun removeSticky(event: Any) = removeStickyEvent(event)
}
