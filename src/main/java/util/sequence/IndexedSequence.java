package util.sequence;

/**
 * A sequence that can give another sequence for a given index.
 */
public interface IndexedSequence extends Flow {

    /**
     * Returns the sequence for the given [index].
     */
    Flow elementAt(int index);
}
