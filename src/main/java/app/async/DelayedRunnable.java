/*
 * Waits, then runs a task, in one of two timing modes chosen by kind. The only shown constructor
 * sets kind 0. Kind 0 sleeps for delayMillis as a relative delay and then submits task to the
 * SingleThreadCachedScheduler rather than running it here. Any other kind treats delayMillis as an
 * absolute Clock time in milliseconds and runs task on the calling thread.
 */
package app.async;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

import app.coroutine.ActivityUtils;

import app.rx2.Clock;

import java.util.concurrent.TimeUnit;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object scheduler;
    public final Runnable task;
    public final long delayMillis;

    public DelayedRunnable(SingleThreadCachedScheduler scheduler, long delayMillis, Runnable task) {
        this.kind = 0;
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                try {
                    Thread.sleep(this.delayMillis);
                } catch (InterruptedException parameters) {
                    // An interrupted sleep is only logged, and the task is still submitted.
                    AdjustFactory
                            .getLogger()
                            .warn("Sleep delay exception: %s", parameters.getMessage());
                }

                ((SingleThreadCachedScheduler) this.scheduler)
                        .submit(this.task);
                return;
            default:
                final long now = Clock.now(TimeUnit.MILLISECONDS);
                // Example: delayMillis 5000 and now 3000 sleep 2000 ms, while a time already
                // passed runs the task at once.
                if (delayMillis > now) {
                    try {
                        Thread.sleep(this.delayMillis - now);
                    } catch (InterruptedException cause) {
                        // Restores the interrupt status that sleep cleared and skips the task
                        // entirely.
                        Thread.currentThread().interrupt();
                        ActivityUtils.reportUndeliverable(cause);
                        return;
                    }
                }

                this.task.run();
        }
    }
}
