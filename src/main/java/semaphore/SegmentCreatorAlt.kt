/*
 * Same construction as SegmentCreator, but typed to return a non-null Segment.
 */
package semaphore

import kotlin.jvm.functions.Function2

object SegmentCreatorAlt : Function2<Long, Segment?, Segment> {

    override fun invoke(id: Long, prev: Segment?): Segment = Segment(id, prev, 0)
}
