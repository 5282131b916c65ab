/*
 * AtomicReference whose dispose swaps in DISPOSED and disposes whatever it held, at most once.
 */
package app.rx.disposable;

import app.core.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder extends AtomicReference implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public final void dispose() {
        DisposableHelper.disposeAtomic(this);
    }
}
