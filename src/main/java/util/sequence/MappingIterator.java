/*
 * Applies a MappedSequence's mapper lazily, one source element per next call, with hasNext and
 * exhaustion taken straight from the source iterator; removal is refused.
 */
package util.sequence;

import java.util.Iterator;

import app.coroutine2.ReadOnlyMarker;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final MappedSequence transform;
    public final Iterator iterator;


    public MappingIterator(MappedSequence sequence) {
        final MappedSequence sequence_ = sequence;
        this.transform = sequence_;
        this.iterator = ((Flow) sequence_.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The mapper runs again on every next call, so two next calls map two elements.
        return this.transform.mapper.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
