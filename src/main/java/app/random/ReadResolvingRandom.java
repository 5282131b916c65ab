/*
 * Serialized form of SerializableRandom: readResolve turns every deserialized copy back into
 * RandomBase.fixedSeed.
 */
package app.random;

import java.io.Serializable;

public final class ReadResolvingRandom implements Serializable {

    public static final ReadResolvingRandom instance = new ReadResolvingRandom();
    private static final long serialVersionUID = 0L;

    private final Object readResolve() {
        return RandomBase.fixedSeed;
    }
}
