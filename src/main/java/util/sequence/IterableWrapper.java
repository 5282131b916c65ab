/*
 * Exposes a SourceFlow as an Iterable so it works in for-each loops; each iterator() call asks the
 * source for a new iterator, and nothing is cached.
 */
package util.sequence;

import java.util.Iterator;

import app.coroutine2.ReadOnlyMarker;
import flow.SourceFlow;

public final class IterableWrapper implements Iterable, ReadOnlyMarker {
    public final Flow source;

    public IterableWrapper(SourceFlow sequence) {
        SourceFlow sequence_ = sequence;
        this.source = sequence_;
    }

    @Override
    public final Iterator iterator() {
        return source.iterator();
    }
}
