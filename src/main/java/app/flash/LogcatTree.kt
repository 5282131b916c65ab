/*
 * A logging Tree that writes every message to Logcat at ERROR priority. When the base class gives
 * no tag, it tags with the calling file and line. Messages of 4000 characters or more are split
 * into pieces that fit Logcat's per-call limit.
 */
package app.flash

import android.util.Log
import app.log.Logger
import app.log.RootTree
import app.log.Tree
import java.util.regex.Pattern
import kotlin.math.min

class LogcatTree : Tree() {
    val ignoredClassNames: List<String> = listOf(
        Logger::class.java.name,
        RootTree::class.java.name,
        Tree::class.java.name,
        LogcatTree::class.java.name
    )

    override fun getCallerTag(): String? {
        var tag = super.getCallerTag()
        if (tag == null) {
            val stacktrace: Array<StackTraceElement> = Throwable().stackTrace
            // first throws NoSuchElementException if every frame belongs to these logging classes;
            // otherwise the first other frame counts as the caller.
            val stackTraceElement = stacktrace.first {
                !ignoredClassNames.contains(it.className)
            }
            tag = String.format("(%s:%s)", stackTraceElement.fileName, stackTraceElement.lineNumber)
        }
        return tag
    }

    companion object {
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
        private const val MAX_LOG_LENGTH = 4000
    }

    override fun log(tag: String?, message: String) {
        if (message.length < MAX_LOG_LENGTH) {
            Log.println(Log.ERROR, tag, message)
            return
        }
        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // For a 9000-character line with no newline, this prints 0–4000, 4000–8000 and
                // 8000–9000; the i++ below then skips the newline character itself.
                val end = min(newline, i + MAX_LOG_LENGTH)
                val part = message.substring(i, end)
                Log.println(Log.ERROR, tag, part)
                i = end
            } while (i < newline)
            i++
        }
    }
}
