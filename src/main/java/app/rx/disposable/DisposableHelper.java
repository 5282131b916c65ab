/*
 * Static helpers that manage a Disposable held in an AtomicReference, with the DISPOSED constant
 * as a terminal marker. Once a reference holds DISPOSED, replace and setOnce dispose any incoming
 * Disposable instead of storing it.
 */
package app.rx.disposable;

import app.core.Disposable;
import app.coroutine.ActivityUtils;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Returns true only for the caller whose getAndSet swapped out a non-DISPOSED value, and that
     * caller disposes it if non-null, so racing calls dispose it at most once.
     */
    public static boolean disposeAtomic(AtomicReference atomicReference) {
        Disposable current = (Disposable) atomicReference.get();
        DisposableHelper disposed = DISPOSED;
        if (current != disposed) {
            Disposable previous = (Disposable) atomicReference.getAndSet(disposed);
            if (previous != disposed) {
                if (previous != null) {
                    previous.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Retries the compare-and-set until the new value is installed; the replaced value is not
     * disposed.
     */
    public static boolean replace(AtomicReference atomicReference, Disposable disposable) {
        Disposable current;
        do {
            current = (Disposable) atomicReference.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
        } while (!atomicReference.compareAndSet(current, disposable));
        return true;
    }

    /**
     * Stores only into an empty reference; the loop repeats only when the CAS fails yet the
     * reference then reads null.
     */
    public static boolean setOnce(AtomicReference atomicReference, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        boolean stored;
        while (true) {
            if (atomicReference.compareAndSet(null, disposable)) {
                stored = true;
                break;
            } else if (atomicReference.get() != null) {
                stored = false;
                break;
            }
        }
        if (stored) {
            return true;
        }
        disposable.dispose();
        // A non-DISPOSED existing value means a second set and is reported; losing to disposal
        // stays silent.
        if (atomicReference.get() != DISPOSED) {
            ActivityUtils.reportUndeliverable(new ProtocolViolationException("Disposable already set!"));
        }
        return false;
    }

    @Override
    public final void dispose() {
    }
}
