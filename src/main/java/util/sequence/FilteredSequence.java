package util.sequence;

import java.util.Iterator;

import app.announce.DefaultSwitchAction;
import kotlin.jvm.functions.Function1;

/**
 * A sequence that filters out elements that do not match a predicate.
 *
 * The resulting sequence can be iterated multiple times, producing the same elements each time, if the original
 * sequence can, and the predicate doesn't have any side effects.
 */
public final class FilteredSequence implements Flow {
    /**
     * Each FilteringIterator starts its own pass over this sequence.
     */
    public final Flow source;

    /**
     * An element is iterated when [policy] returns the value of [inverted], otherwise skipped.
     */
    public final boolean inverted;
    public final Function1 policy;

    /**
     * Creates a sequence that skips the elements for which [DefaultSwitchAction.NULL_CHECK] returns true.
     *
     * @param sequence The [Flow] object used to produce results for the filtered sequence.
     */
    public FilteredSequence(MappedSequence sequence) {
        // With inverted false, an item is kept only when NULL_CHECK returns false for it.
        final Function1 predicate = DefaultSwitchAction.NULL_CHECK;
        this.source = sequence;
        this.inverted = false;
        this.policy = predicate;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator per call, so passes do not share position.
        return new FilteringIterator(this);
    }
}
