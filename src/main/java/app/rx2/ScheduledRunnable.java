/*
 * Runs a task once and always disposes its resource when the task ends, whether the task returns
 * or throws.
 */
package app.rx2;

import app.core.Disposable;

import f3.k_2;
import app.coroutine.d0_2;

public final class ScheduledRunnable implements Runnable, Disposable {
    public Thread runner;
    public final Runnable task;
    public final e_2 m_resource;

    public ScheduledRunnable(Runnable task, e_2 resource) {
        this.task = task;
        this.m_resource = resource;
    }

    public final void run() {
        // Recording the thread lets dispose tell a call from inside the task apart from an outside
        // one.
        runner = Thread.currentThread();

        try {
            task.run();
        } catch (Throwable e) {
            // The throwable goes to d0_2.D first and is then rethrown unchanged.
            d0_2.D(e);
            throw e;
        } finally {
            // Runs while runner still holds this thread, so a k_2 resource takes the
            // direct-shutdown branch.
            dispose();
            runner = null;
        }
    }

    public final void dispose() {
        if (runner == Thread.currentThread() && m_resource instanceof k_2) {
            // Disposing from the task's own thread shuts the worker's executor down directly.
            k_2 worker = (k_2) m_resource;
            // The flag makes repeated disposal shut the executor down only once.
            if (!worker.b_2) {
                worker.b_2 = true;
                worker.a.shutdown();
            }
        } else {
            m_resource.dispose();
        }
    }
}
