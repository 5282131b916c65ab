/*
 * Implements each draw by delegating to the java.util.Random returned by random().
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random random();

    @Override
    public final double nextDouble2() {
        return random().nextDouble();
    }

    @Override
    public final int nextInt2() {
        return random().nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        // Returns a value from 0 up to 2147418111 inclusive.
        return random().nextInt(2147418112);
    }
}
