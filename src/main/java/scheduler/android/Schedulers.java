/*
 * Holds one Scheduler, created in the static initializer by calling new p_2(1).call(); a null
 * result or any throwable is rethrown through Exceptions.propagate, which fails class
 * initialization. getScheduler returns it after a null check.
 */
package scheduler.android;

import com.facebook.p_2;

import errors.Exceptions;
import rx.Scheduler;

public abstract class Schedulers {
    public static final Scheduler scheduler;

    public static Scheduler getScheduler() {
        Scheduler scheduler2 = scheduler;
        if (scheduler2 == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler2;
    }

    static {
        p_2 callable = new p_2(1);
        Scheduler s;
        try {
            s = (Scheduler) callable.call();
            if (s == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
        scheduler = s;
    }
}
