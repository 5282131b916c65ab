/*
 * Holds one public int that callers read and change.
 */
package app.rx.holder;

public final class MutableIntHolder {
    public int value;

    public MutableIntHolder(int value) {
        // Overwritten at once by the argument.
        this.value = -1;
        this.value = value;
    }
}
