package util.sequence;

import java.util.Iterator;

import collections.EmptyIterator;

/**
 * Represents an empty sequence without any elements.
 *
 * [elementAt] returns this same [EmptyFlow] object for every index.
 */
public final class EmptyFlow implements Flow, IndexedSequence {
    /**
     * Single shared instance; elementAt hands back this same object, so lookups at any depth stay
     * empty.
     */
    public static final EmptyFlow EMPTY = new EmptyFlow();

    @Override
    public final Flow elementAt(int index) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
