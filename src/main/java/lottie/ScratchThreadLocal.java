/*
 * Gives each thread its own lazily created scratch object, chosen by the type fixed at
 * construction, so repeated get() calls on one thread reuse one instance.
 */
package lottie;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Random;

public final class ScratchThreadLocal extends ThreadLocal {
    public final int type;
    public ScratchThreadLocal(int type) { this.type = type; }

    @Override
    public final Object initialValue() {
        // Type 0 yields a PathMeasure, types 1 and 2 a Path, type 3 a four-element float array,
        // and any other value a Random.
        switch (type) {
            case 0:
                return new PathMeasure();
            case 1:
                Path path0;
                switch (type) {
                    default:
                        path0 = new Path();
                        break;
                    case 1:
                        path0 = new Path();
                        break;
                }
                return path0;
            case 2:
                Path path1;
                switch (type) {
                    default:
                        path1 = new Path();
                        break;
                    case 1:
                        path1 = new Path();
                        break;
                }
                return path1;
            case 3:
                // The array starts zeroed and is shared by every caller on the same thread.
                return new float[4];
            default:
                return new Random();
        }
    }
}
