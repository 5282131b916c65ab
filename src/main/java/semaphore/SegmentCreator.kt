/*
 * Builds a new Segment from the given id and previous segment; never returns null.
 */
package semaphore

import kotlin.jvm.functions.Function2

object SegmentCreator : Function2<Long, Segment?, Segment?> {

    override fun invoke(id: Long, prev: Segment?): Segment? = Segment(id, prev, 0)
}
