/*
 * Builds value sequences and merged sets. flowOfNullable turns a null seed into EmptyFlow and
 * otherwise into a ValueFlow started from obj and stepped by nextFunction. union copies the
 * receiver's elements and then the argument's into a new LinkedHashSet.
 */
package app.collections

import collections.MutableCollectionUtils
import app.coroutine.ActivityUtils
import flow.EmptyFlow
import flow.Flow
import flow.ValueFlow
import util.ViewUtils
import java.util.LinkedHashSet

abstract class CollectionOps : ViewUtils() {

    companion object {
        @JvmStatic
        fun <T : Any> flowOfNullable(obj: T?, nextFunction: (T) -> T?): Flow<T> =
                if (obj == null) EmptyFlow else ValueFlow({ obj }, nextFunction)

        @JvmStatic
        infix fun <T> Set<T>.union(elements: Set<T>): LinkedHashSet<T> {
            val elementsSize: Int? = elements.size
            // Capacity is the sum of both sizes; for example, sets of 3 and 4 give 7 before
            // growCapacity adjusts it.
            val capacity = if (elementsSize != null) size + elementsSize else size * 2
            val result = LinkedHashSet<T>(ActivityUtils.growCapacity(capacity))
            result.addAll(this)
            MutableCollectionUtils.addAll(result, elements)
            return result
        }
    }
}
