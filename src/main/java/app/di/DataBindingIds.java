/*
 * Maps integer id zero to the string "_all" in a sparse array.
 */
package app.di;

import android.util.SparseArray;

public abstract class DataBindingIds {
    public static final SparseArray idToName = new SparseArray(1);
    static {
        idToName.put(0, "_all");
    }
}
