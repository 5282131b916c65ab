/*
 * Callbacks for at most one value, plain completion, or an error.
 */
package app.rx2;

import app.core.Disposable;

public interface MaybeObserver {
    void onSubscribe(Disposable d);
    void onSuccess(Object value);
    void onComplete();
    void onError(Throwable e);
}
