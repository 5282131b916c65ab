/*
 * Holds an int array together with a parallel float array, level, whose length comes from
 * IntArrays.sizeOf(data) and is also stored in size.
 */
package app.storage.model;

import com.facebook.internal.IntArrays;

public final class ArrayBuffer {
    public int[] data;
    public float[] level;
    public int size;
    public static final int NONE;

    static {
        NONE = 0;
        new IntArrays(11, 0);
    }

    public ArrayBuffer(int[] data) {
        this.data = data;
        this.level = new float[this.size = IntArrays.sizeOf(data)];
    }
}
