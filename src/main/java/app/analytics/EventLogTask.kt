/*
 * Runs one analytics event as a Runnable, sending every call through CrashGuard. A step is skipped
 * when its class is already flagged as crashing. Any Throwable is reported to CrashGuard against
 * that class instead of propagating.
 */
package app.analytics

import com.facebook.appevents.AppEvent

// Type 0 registers the event; any other type sends it for on-device processing
class EventLogTask(private val appId: String, private val event: AppEvent, private val type: Int) : Runnable {


    override fun run() {
        when (type) {
            0 -> if (crashguard.CrashGuard.isCrashing(EventRegistrar::class.java)) return else try {
                EventRegistrar.INSTANCE.register(this.appId, this.event)
            } catch (th: Throwable) {
                crashguard.CrashGuard.handleThrowable(EventRegistrar::class.java, th)
            }

            else -> {
                val processingInstance = ondevice.OnDeviceEvents.INSTANCE
                // The checks nest: OnDeviceEvents is checked first, then RemoteEventSender. A
                // failure inside sendEvents is reported against RemoteEventSender, while anything
                // thrown outside it is reported against OnDeviceEvents.
                if (crashguard.CrashGuard.isCrashing(ondevice.OnDeviceEvents::class.java)) {
                    return
                }
                try {
                    // sendEvents takes a list, so the single event is wrapped in a one-element
                    // list.
                    val events = listOf(this.event)
                    val senderInstance = ondevice.RemoteEventSender.INSTANCE
                    if (crashguard.CrashGuard.isCrashing(ondevice.RemoteEventSender::class.java)) {
                        return
                    }
                    try {
                        val sender = ondevice.RemoteEventSender.INSTANCE
                        sender.sendEvents(2, this.appId, events)
                    } catch (th2: Throwable) {
                        crashguard.CrashGuard.handleThrowable(ondevice.RemoteEventSender::class.java, th2)
                    }
                } catch (th: Throwable) {
                    crashguard.CrashGuard.handleThrowable(ondevice.OnDeviceEvents::class.java, th)
                }
            }
        }


    }
}
