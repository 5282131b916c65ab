/*
 * Adapts a one-argument function to a LiveData Observer, passing every change to the callback
 * whatever the kind. Equality and hash code follow the wrapped function through FunctionAdapter,
 * so two wrappers around the same callback compare equal and hash alike.
 */
package app.blacklist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val callback: Function1<Any?, Any?>,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> callback(p1)
            1 -> callback(p1)
            else -> callback(p1)
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = when (kind) {
        0 -> callback.hashCode()
        1 -> callback.hashCode()
        else -> callback.hashCode()
    }
}
