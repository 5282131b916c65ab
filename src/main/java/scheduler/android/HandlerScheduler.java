/*
 * Scheduler that runs tasks on the thread of one Android Handler by posting messages; createWorker
 * gives each caller a HandlerWorker that shares the handler and the async flag.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.core.Disposable;
import rx.Scheduler;
import rx.Worker;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // This constructor always sets async, so posted messages are not held by synchronization
        // barriers.
        this.async = true;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // TimeUnit.toMillis truncates, so 900 microseconds becomes 0 ms and the task is posted
        // with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }
}
