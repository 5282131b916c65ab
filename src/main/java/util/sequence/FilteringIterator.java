/*
 * Lazily yields the elements of a FilteredSequence's source, looking ahead one element at a time.
 * advance pulls from the source until policy returns a value equal to inverted, then stores that
 * element in current with state 1. When the source runs out, advance sets state 0 instead. hasNext
 * and next call advance only while state is -1.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.coroutine2.ReadOnlyMarker;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {

    // 0 -> no more elements
    // 1 -> next elem is value
    // -1 -> next element not looked up yet
    public int state;
    public Object current;
    public final FilteredSequence sequence;
    public final Iterator iterator;

    public FilteringIterator(FilteredSequence sequence) {
        final FilteredSequence sequence_ = sequence;
        this.sequence = sequence_;
        this.iterator = sequence_.source.iterator();
        this.state = -1;
    }

    public final void advance() {
        final Iterator it = iterator;
        while (it.hasNext()) {
            Object item = it.next();
            // With inverted false, an element is kept when policy returns false, so results true
            // then false skip the first element and keep the second.
            if (((Boolean) sequence.policy.invoke(item)).booleanValue() == sequence.inverted) {
                current = item;
                state = 1;
                return;
            }
        }

        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }

        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }

        if (state == 0) {
            throw new NoSuchElementException();
        } else {
            final Object result = current;
            // Clearing current drops the reference, and state -1 forces a fresh lookahead on the
            // next call.
            current = null;
            state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
