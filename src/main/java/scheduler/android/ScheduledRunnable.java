/*
 * Wraps a task posted to a Handler: dispose removes it from the queue if it has not run yet, and
 * run passes any throwable to ActivityUtils.reportUndeliverable instead of rethrowing it.
 */
package scheduler.android;

import android.os.Handler;

import app.coroutine.ActivityUtils;
import app.core.Disposable;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } catch (Throwable e) {
            ActivityUtils.reportUndeliverable(e);
        }
    }
}
