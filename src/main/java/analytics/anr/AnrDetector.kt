/*
 * Scans the system's list of processes in an error state for a not-responding entry with this
 * app's uid. It captures the main thread's current stack as a JSON array string and saves it
 * through CrashReporter with the entry's short message. The last saved stack is kept in
 * lastStackTrace, so the same trace is not saved twice in a row.
 */
package analytics.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.fensatix.FensaTix
import app.enums.map.CrashReporter
import app.enums.map.StackFilter
import app.flash.DispatchTask
import org.json.JSONArray
import java.util.concurrent.Executors

object AnrDetector {
    val myUid = Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty and changes only after a trace passes the StackFilter check, so a trace that
     * was rejected earlier is checked again on a later call.
     */
    var lastStackTrace: String = ""
    val task = DispatchTask(15)

    fun reportAnr(am: ActivityManager) {
        if (FensaTix.isShielded(AnrDetector::class.java)) return
        try {
            // A null list from the system means no process is in an error state, so the method
            // returns without doing anything.
            val list = am.processesInErrorState ?: return
            for (info in list) {
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                if (info.uid != myUid) continue

                val mainThread = Looper.getMainLooper().thread

                val elements = JSONArray()
                for (element in mainThread.stackTrace) {
                    elements.put(element.toString())
                }
                val stackTrace = elements.toString()

                if (stackTrace == lastStackTrace) continue

                if (!StackFilter.isRelevantThread(mainThread)) {
                    continue
                }
                lastStackTrace = stackTrace

                val shortMessage = info.shortMsg
                CrashReporter(shortMessage, stackTrace).save()
            }
        } catch (th: Throwable) {
            FensaTix.shieldException(AnrDetector::class.java, th)
        }
    }
}
