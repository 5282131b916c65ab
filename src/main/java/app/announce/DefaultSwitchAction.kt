/*
 * Holds a set of shared one-argument functions, each a single instance chosen by an integer kind,
 * so callers pass one object where a lambda is expected.
 */
package app.announce

import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/** Shared single-argument lambdas; [kind] selects the behaviour. */
class DefaultSwitchAction(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 0 and 1 only check the argument's type and return Unit; a value of the wrong type
     * throws ClassCastException instead of being ignored.
     */
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                value as Boolean
                unit
            }

            1 -> {
                value as String
                unit
            }

            2 -> {
                val entry = value as BlackListEntry
                // Builds a new entry from only the source entry's id and number.
                BlackListEntry(entry.id, entry.number)
            }

            // Kind 3 returns a Boolean, unlike the Unit-returning ignore kinds.
            3 -> value == null
            4 -> value as String
            // Any other context element gives null here, but a null argument fails the first cast.
            5 -> (value as CoroutineContext.Element) as? CoroutineDispatcher
            6 -> (value as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            7 -> value
            else -> {
                // Every kind outside 0..7 expects a Throwable and returns null.
                value as Throwable
                null
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE_BOOLEAN = DefaultSwitchAction(0)

        @JvmField
        val IGNORE_STRING = DefaultSwitchAction(1)

        @JvmField
        val COPY_ENTRY = DefaultSwitchAction(2)

        @JvmField
        val IS_NULL = DefaultSwitchAction(3)

        @JvmField
        val SAME_LINE = DefaultSwitchAction(4)

        @JvmField
        val AS_DISPATCHER = DefaultSwitchAction(5)

        @JvmField
        val AS_EXECUTOR_DISPATCHER = DefaultSwitchAction(6)

        @JvmField
        val IDENTITY = DefaultSwitchAction(7)
    }
}
