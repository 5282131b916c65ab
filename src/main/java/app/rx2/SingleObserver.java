/*
 * Callbacks for exactly one value or an error after subscription.
 */
package app.rx2;

import app.core.Disposable;

public interface SingleObserver {
    void onSubscribe(Disposable d);
    void onSuccess(Object t);
    void onError(Throwable e);
}
