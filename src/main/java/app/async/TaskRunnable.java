/*
 * Runs one of several small jobs chosen by taskType, so one Runnable class can be posted to
 * handlers, executors and dispatchers. Fields are typed as Object and cast per case, so the
 * constructor must put the right types into target and argument. The two three-argument
 * constructors order their parameters differently: one takes (argument, target, taskType) and the
 * other (taskType, target, argument). The billing cases report a timeout or cancel a slow Future,
 * case 0 finishes a WorkRunnable's background work, and cases 1 and 10 drain queues of further
 * Runnables.
 */
package app.async;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import contacts.AnalyticsService;
import contacts.PostDispatcher;
import contacts.QueueNode;

import app.coroutine.ResumableTask;
import app.coroutine.TaskDispatcher;

import app.os.handler.HandlerDispatcher;

import coroutines.DefaultContext;

import dispatch.SerialDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingResultCodes;
import billing.BillingResultListener;
import billing.ListCallback;
import billing.ListResultListener;
import billing.UpdateListener;

/**
 * 异步任务包装
 */
public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;
    /**
     * Not final: case 10 overwrites it with the next task, so a re-dispatched runnable resumes
     * with that task.
     */
    public Object argument;

    public TaskRunnable(PostDispatcher connection) {
        this.taskType = 11;
        this.target = connection;
        // Each runnable built this way gets its own new AnalyticsService, which the default case
        // polls.
        this.argument = new AnalyticsService();
    }

    public TaskRunnable(Object executor, Object result, int taskType) {
        this.taskType = taskType;
        this.argument = executor;
        this.target = result;
    }

    public TaskRunnable(int taskType, Object handler, Object params) {
        this.taskType = taskType;
        this.target = handler;
        this.argument = params;
    }

    @Override
    public void run() {
        int index = 0;
        QueueNode node;
        switch (this.taskType) {
            // Delivers the result that WorkRunnable kind 0 computed in doInBackground, running on
            // whichever thread the Handler posts to.
            case 0:
                ((AsyncTaskExecutor) ((WorkRunnable) this.target).executor).onPostExecute(this.argument);
                return;
            case 1:
                // run the given task, then keep taking tasks from the scheduler's queue
                ((SingleThreadCachedScheduler) this.target).tryExecuteRunnable((Runnable) this.argument);
                // Each task runs after the lock is released, so other threads can add to the queue
                // meanwhile.
                do {
                    Runnable next;
                    // The teardown check, the empty check and the removal of the head all happen
                    // under the queue's lock, so the task removed is the one just checked.
                    synchronized (((SingleThreadCachedScheduler) this.target).queue) {
                        // On teardown the loop exits without clearing isThreadProcessing.
                        if (((SingleThreadCachedScheduler) this.target).isTeardown) {
                            return;
                        }
                        if (((SingleThreadCachedScheduler) this.target).queue.isEmpty()) {
                            ((SingleThreadCachedScheduler) this.target).isThreadProcessing = false;
                            return;
                        }
                        else {
                            next = (Runnable) ((SingleThreadCachedScheduler) this.target).queue.get(0);
                            ((SingleThreadCachedScheduler) this.target).queue.remove(0);
                        }
                    }
                    ((SingleThreadCachedScheduler) this.target).tryExecuteRunnable(next);
                }
                while (true);
            // Cases 2, 4 and 6 are timeout paths: each logs TIMED_OUT through logResult(24, n,
            // ...), with n being 9, 7 or 3, before telling its listener.
            case 2:
                ((BillingClientImpl) this.argument).logResult(24, 9, BillingResultCodes.TIMED_OUT);
                ((ListResultListener) this.target).onResult(BillingResultCodes.TIMED_OUT, zzco.zzl());
                return;
            case 3:
                Future future = (Future) this.argument;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.target;
                    // cancel(true) may interrupt the task if it is running; the optional runnable
                    // runs only when the Future was still pending here.
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            case 4:
                final ListCallback result = (ListCallback) this.target;
                ((BillingClientImpl) this.argument).logResult(24, 7, BillingResultCodes.TIMED_OUT);
                // A timed-out list request yields a new, empty list rather than null.
                result.onResult(new ArrayList());
                return;
            case 5:
                final BillingResult billingResult = (BillingResult) this.target;
                if ((UpdateListener) ((BillingClientImpl) this.argument).broadcastManager.listener != null) {
                    ((UpdateListener) ((BillingClientImpl) this.argument).broadcastManager.listener).onUpdate(billingResult, (List) null);
                }
                else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 6:
                ((BillingClientImpl) this.argument).logResult(24, 3, BillingResultCodes.TIMED_OUT);
                ((BillingResultListener) this.target).onResult(BillingResultCodes.TIMED_OUT);
                return;
            case 7:
                // this task type always fails
                throw new NullPointerException();
            case 8:
                ((ResumableTask) this.target).resumeOn((TaskDispatcher) this.argument);
                return;
            case 9:
                ((ResumableTask) this.argument).resumeOnHandler((HandlerDispatcher) this.target);
                return;
            case 10:
                SerialDispatcher eventLoop;
                // run queued tasks, handing the worker back to the dispatcher after every 16 tasks when needed
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable error) {
                        // A failing task is handed to g_2.r and does not stop the loop.
                        com.facebook.appevents.g_2.r(DefaultContext.INSTANCE, error);
                    }

                    eventLoop = (SerialDispatcher) this.target;
                    Runnable nextTask = eventLoop.nextTask();
                    if (nextTask == null) {
                        return;
                    }
                    // Example: after the 16th task, index becomes 16. If isDispatchNeeded is true,
                    // the loop ends with the 17th task kept in argument, and dispatching this
                    // runnable runs it later. Otherwise draining continues on this thread.
                    this.argument = nextTask;
                } while (++index < 16 || !eventLoop.delegate.isDispatchNeeded(eventLoop));
                eventLoop.delegate.dispatch(eventLoop, this);
                return;
            default:
                // Exactly one pending node is consumed per run; an empty service is an error, not
                // a no-op.
                node = ((AnalyticsService) this.argument).poll();
                if (node == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((PostDispatcher) this.target).deliver(node);
                return;
        }
    }
}
