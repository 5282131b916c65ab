package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

/**
 * Holds the main-thread scheduler, built once when the class is first loaded.
 */
public abstract class AndroidSchedulers {
    public static final HandlerScheduler mainScheduler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Reading the field makes Schedulers run its static initializer first.
        Scheduler scheduler = Schedulers.scheduler;
        mainScheduler = new HandlerScheduler(new Handler(mainLooper));
    }
}
