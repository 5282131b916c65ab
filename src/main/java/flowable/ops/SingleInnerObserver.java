/*
 * Receives the single result for the current item of a MapSubscriber. A value is stored as the
 * parent's item with state 2. An error accepted by the parent's errors resets state to 0, and
 * cancels upstream unless mode is 3. Each path then calls drain.
 */
package flowable.ops;

import java.util.concurrent.atomic.AtomicReference;

import app.rx2.i_2;

public final class SingleInnerObserver extends AtomicReference implements i_2 {

    private static final long serialVersionUID = -3051469169682093892L;

    public final MapSubscriber parent;

    public SingleInnerObserver(MapSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void a(v2.b disposable) {
        y2.a.b(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        MapSubscriber subscriber = parent;
        if (subscriber.errors.a(error)) {
            if (subscriber.mode != 3) {
                subscriber.upstream.cancel();
            }
            subscriber.state = 0;
            subscriber.drain();
        }
    }

    @Override
    public final void onSuccess(Object value) {
        MapSubscriber subscriber = parent;
        subscriber.item = value;
        subscriber.state = 2;
        subscriber.drain();
    }
}
