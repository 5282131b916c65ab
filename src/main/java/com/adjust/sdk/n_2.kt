/*
 * A Runnable that branches on a. Codes 0 to 3 pass the stored handler, deeplink and long to
 * ActivityHandler.d, N, D or G. Any other code updates the session held in SessionManager; the
 * Context constructor always sets that code. This session path starts a session when none exists
 * and rolls over to a new one after a long gap. After a gap over one second, it counts an event
 * instead. It then stamps the last event time and persists the session.
 */
package com.adjust.sdk

import android.content.Context
import app.device.util.SessionInfo
import app.device.util.SessionManager
import app.device.util.SessionStorage
import com.facebook.internal.x_2
import com.facebook.q_2

class n_2 : Runnable {
    /**
     * Selects the branch in run: the first constructor takes it from the caller, and the second
     * fixes it at 4.
     */
    val a: Int
    val d: Long
    /**
     * b_2 and c are typed Any because their content depends on a. For 0 to 3 they hold the handler
     * and the deeplink; otherwise they hold the action string and the Context. A mismatch fails
     * with ClassCastException in run.
     */
    val b_2: Any
    val c: Any

    constructor(handler: ActivityHandler, aDeeplink: AdjustDeeplink, aLong: Long, i: Int) {
        a = i
        b_2 = handler
        c = aDeeplink
        d = aLong
    }

    constructor(context: Context, action: String, aLong: Long) {
        a = 4
        d = aLong
        b_2 = action
        c = context
    }

    override fun run() {
        when (a) {
            0 -> ActivityHandler.d(b_2 as ActivityHandler, c as AdjustDeeplink, d)

            1 -> ActivityHandler.N(
                b_2 as ActivityHandler,
                c as AdjustDeeplink,
                d
            )

            2 -> ActivityHandler.D(
                b_2 as ActivityHandler,
                c as AdjustDeeplink,
                d
            )

            3 -> ActivityHandler.G(
                b_2 as ActivityHandler,
                c as AdjustDeeplink,
                d
            )

            else -> {
                val currentTimeInMilliSeconds = d
                val activityKind = b_2 as String
                val contextObject = c as Context

                val sessionKey = SessionManager.sessionKey
                // Read before any replacement session is created, so it always refers to the
                // previous session.
                val lastActivityTs = SessionManager.currentSession?.lastEventTime
                if (SessionManager.currentSession == null) {
                    // no session yet: start one
                    SessionManager.currentSession = SessionInfo(currentTimeInMilliSeconds, null)
                    SessionStorage.save(
                        activityKind,
                        SessionManager.sessionFile,
                        contextObject
                    )
                } else if (lastActivityTs != null) {
                    // diff between current time stamp and last event time stamp
                    val sessionLength = currentTimeInMilliSeconds - lastActivityTs
                    // Falls back to 60 seconds when the lookup yields null.
                    val attributionTimeInSeconds =
                        x_2.b(q_2.b())?.b ?: 60

                    // With the 60-second default, a gap of 75000 ms exceeds 60000 and starts a new
                    // session. A gap of 5000 ms only adds one event, and an 800 ms gap changes
                    // neither count.
                    if (sessionLength > attributionTimeInSeconds * 1000) {
                        // end the last session
                        SessionStorage.update(
                            activityKind,
                            SessionManager.currentSession,
                            SessionManager.sessionFile
                        )

                        // begin new session
                        SessionStorage.save(
                            activityKind,
                            SessionManager.sessionFile,
                            contextObject
                        )
                        SessionManager.currentSession =
                            SessionInfo(currentTimeInMilliSeconds, null)
                    } else if (sessionLength > 1000L) {
                        // count another event in the existing session
                        SessionManager.currentSession?.eventCount = (SessionManager.currentSession?.eventCount?.plus(1) as Int)
                    }
                }
                // Also runs when lastActivityTs is null or the gap is one second or less, so the
                // next gap is always measured from this call.
                SessionManager.currentSession?.lastEventTime = currentTimeInMilliSeconds
                SessionManager.currentSession?.persist()
            }
        }
    }
}
