/*
 * Global-layout listener that holds its activity weakly and, on each layout pass, runs a check on
 * the main thread. Each entry point returns early when c2.a.b(this) is true and hands any
 * Throwable to c2.a.a instead of letting it propagate.
 */
package app.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap listeners = new HashMap<>();
    /**
     * Weak, so the listener does not keep the activity reachable after it is released elsewhere.
     */
    public final WeakReference<Activity> activityRef;
    public final Handler mainHandler;
    public final AtomicBoolean posted;

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.posted = new AtomicBoolean(false);
    }

    public final void onGlobalLayout() {
        if (c2.a.b(this)) {
            return;
        }
        try {
            postLayoutCheck();
        } catch (Throwable th) {
            c2.a.a(this, th);
        }
    }

    // Runs the check directly on the main thread, otherwise posts it there.
    public final void postLayoutCheck() {
        if (c2.a.b(this)) {
            return;
        }
        try {
            androidx.compose.ui.text.input.b bVar = new androidx.compose.ui.text.input.b(this, 19);
            // Layout callbacks normally arrive on the main thread, so the check usually runs
            // within the same call.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                bVar.run();
            } else {
                // From other threads the check is deferred to the main message queue.
                this.mainHandler.post(bVar);
            }
        } catch (Throwable th) {
            c2.a.a(this, th);
        }
    }
}
