/*
 * Random source that forwards every draw to RandomBase.platformRandom and serializes as
 * ReadResolvingRandom.instance, so a round trip returns RandomBase.fixedSeed.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {

    /**
     * The int argument is ignored.
     */
    public SerializableRandom(int i) {
    }

    private final Object writeReplace() {
        return ReadResolvingRandom.instance;
    }

    @Override
    public final double nextDouble2() {
        return RandomBase.platformRandom.nextDouble2();
    }

    @Override
    public final int nextInt2() {
        return RandomBase.platformRandom.nextInt2();
    }

    @Override
    public final int nextBoundedInt() {
        return RandomBase.platformRandom.nextBoundedInt();
    }
}
