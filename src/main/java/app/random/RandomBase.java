/*
 * Base for random sources with three abstract draws, holding a shared SerializableRandom and the
 * PlatformSupport default source.
 */
package app.random;

import app.platform.PlatformSupport;

public abstract class RandomBase {

    public static final SerializableRandom fixedSeed = new SerializableRandom(0);
    public static final RandomBase platformRandom = PlatformSupport.instance.defaultRandom();

    public abstract double nextDouble2();

    public abstract int nextInt2();

    public abstract int nextBoundedInt();
}
