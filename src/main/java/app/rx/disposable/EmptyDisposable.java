/*
 * Disposable and always-empty FusedQueue in two constants: dispose and clear do nothing, poll
 * returns null, offer always throws UnsupportedOperationException.
 */
package app.rx.disposable;

import app.core.Disposable;
import app.rx.queue.FusedQueue;

public enum EmptyDisposable implements FusedQueue, Disposable {
    INSTANCE,
    NEVER;

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}
