/*
 * Runnable whose run does nothing; toString reports EmptyRunnable.
 */
package app.rx.empty;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return "EmptyRunnable";
    }
}
