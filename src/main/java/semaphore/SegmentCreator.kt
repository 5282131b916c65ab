package semaphore

import app.function.Function2Action

object SegmentCreator : Function2Action<Long, Segment?, Segment?> {

    /**
     * Same as SegmentCreatorAlt but typed nullable; never actually returns null.
     */
    override fun invoke(id: Long, prev: Segment?): Segment? = Segment(id, prev, 0)
}
