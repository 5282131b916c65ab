/*
 * Base for a subscriber that buffers upstream items in a queue and leaves all delivery to drain.
 * On subscription it picks the queue. If the upstream reports mode 1 or 2 from c(), the upstream's
 * own queue is used. Otherwise a new queue of prefetch size is made and prefetch items are
 * requested. Items, completion and errors each only update state and call drain. The code casts
 * this to MapSubscriber, so MapSubscriber is the only subclass it works with.
 */
package flowable.ops;

import io.reactivex.rxjava3.exceptions.QueueOverflowException;

import j3.e_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueDrainSubscriber extends AtomicInteger implements u2.b {
    abstract void drain();

    private static final long serialVersionUID = -3214213361171757852L;
    public t4.c_2 upstream;
    public boolean fused;
    public j3.d queue;
    public volatile boolean done;
    public volatile boolean cancelled;
    public final i3.a errors;
    public final int mode;
    public final int prefetch;

    public QueueDrainSubscriber(int prefetch, int mode) {
        this.mode = mode;
        errors = new i3.a();
        this.prefetch = prefetch;
    }

    @Override
    public final void b(t4.c_2 subscription) {
        if (h3.d.f(upstream, subscription)) {
            upstream = subscription;
            if (subscription instanceof j3.c_2) {
                j3.b b = ((j3.c_2) subscription);
                int c = b.c();
                // In mode 1, done is set and drain runs at once with no request. In mode 2, items
                // still come in by request, prefetch at a time.
                if (c == 1) {
                    queue = b;
                    fused = true;
                    done = true;
                    ((MapSubscriber) this).downstream.b((MapSubscriber) this);
                    drain();
                    return;
                } else if (c == 2) {
                    queue = b;
                    ((MapSubscriber) this).downstream.b((MapSubscriber) this);
                    upstream.a(prefetch);
                    return;
                }
            }
            queue = new e_2(prefetch);
            ((MapSubscriber) this).downstream.b((MapSubscriber) this);
            upstream.a(prefetch);
        }
    }

    @Override
    public final void e(Object value) {
        // A null value skips the offer and only triggers drain. A rejected offer cancels upstream
        // and fails with QueueOverflowException.
        if (value == null || queue.offer(value)) {
            drain();
            return;
        }
        upstream.cancel();
        onError(new QueueOverflowException());
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable error) {
        // Continues only when errors.a accepts the error. In mode 1, y2.a.a is also applied to the
        // inner observer before drain sees done.
        if (errors.a(error)) {
            if (mode == 1) {
                y2.a.a(((MapSubscriber) this).inner);
            }
            done = true;
            drain();
        }
    }
}
