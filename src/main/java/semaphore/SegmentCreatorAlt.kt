package semaphore

import app.function.Function2Action

object SegmentCreatorAlt : Function2Action<Long, Segment?, Segment> {

    /**
     * Non-null twin of SegmentCreator; both build Segment(id, prev, 0).
     */
    override fun invoke(id: Long, prev: Segment?): Segment = Segment(id, prev, 0)
}
