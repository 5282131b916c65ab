/*
 * Worker that posts tasks to one Handler and can drop all of its pending tasks at once through
 * dispose; after dispose, schedule posts nothing and returns EmptyDisposable.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import app.core.Disposable;
import app.rx.disposable.EmptyDisposable;
import rx.Worker;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Worker {
    public final boolean async;
    /**
     * The field is volatile, so schedule sees a dispose made on another thread without locking.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledRunnable d1 = new ScheduledRunnable(this.handler, runnable);
        Message obtain = Message.obtain(this.handler, d1);
        // The worker is the message token so dispose() can drop all its messages at once.
        obtain.obj = this;
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(obtain, unit.toMillis(delay));
        // Checked again after sending: if dispose ran between the first check and the send, the
        // new message is removed here.
        if (this.disposed) {
            this.handler.removeCallbacks(d1);
            return EmptyDisposable.INSTANCE;
        }
        // The returned ScheduledRunnable cancels only this one task.
        return d1;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }
}
