/*
 * Acts as an uncaught-exception handler that reports a crash only if the throwable or any of its
 * causes has a stack frame that StackFilter.isAppElement accepts. When that holds, it logs the
 * throwable with CrashLogger and then sends a CrashReport through CrashReporter. The wrapped
 * default handler, if one is set, is called after any reporting, whether or not a report was sent.
 */
package app.crash

import com.facebook.internal.i0_2
import crashreport.CrashLogger
import crashreport.CrashReporter
import crashreport.ReportType
import crashreport.StackFilter

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        var shouldReport = false

        var current: Throwable? = ex
        // The walk stops when a cause is the same object as the one before it, so a throwable
        // whose cause points to itself cannot loop forever.
        var previous: Throwable? = null

        // Report only if some frame in the cause chain passes the stack filter
        loop@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (StackFilter.isAppElement(element)) {
                    shouldReport = true
                    break@loop
                }
            }
            previous = current
            current = current.cause
        }

        if (shouldReport) {
            CrashLogger.log(ex)

            CrashReporter(
                ex,
                ReportType.CrashReport
            ).report()
        }

        // This runs last, so logging and reporting have finished before the default handler gets
        // the same thread and throwable.
        defaultHandler?.uncaughtException(thread, ex)
    }

    companion object {

        var installed: CrashHandler? = null
        val internalHelper = i0_2(3, 0)
        val TAG: String? = CrashHandler::class.java.canonicalName
    }
}
