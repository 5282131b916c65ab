/*
 * Runs billing or background work selected by kind, and params, handler and executor hold
 * different types per kind that run casts as needed. Kind 0 computes an AsyncTaskExecutor's
 * doInBackground result on the current thread and posts a TaskRunnable of type 0 to the Handler,
 * which calls onPostExecute there. Kind 1 reports a timed-out response. Kinds 2 to 4 forward a
 * request and its listener to BillingRequests.
 */
package app.async;

import android.os.Handler;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;

import billing.BillingClientImpl;
import billing.BillingParams;
import billing.BillingRequests;
import billing.BillingResult;
import billing.BillingResultCodes;
import billing.BillingResultListener;
import billing.ListCallback;
import billing.QueryParams;
import billing.ResponseListener;

public final class WorkRunnable implements Runnable {
    public final int kind;
    public final Object params;
    public final Object handler;
    public final Object executor;

    public WorkRunnable(BillingClientImpl params, Object handler, Object executor, int kind) {
        this.kind = kind;
        this.params = params;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((Handler) this.handler).post(
                        new TaskRunnable(
                                0, this,
                                ((AsyncTaskExecutor) this.executor)
                                    .doInBackground(((Object[]) this.params)))
                );
                return;
            case 1:
                BillingResult billingResult;
                // The timeout is logged before the listener is told, so it is recorded even if
                // onResponse throws.
                billingResult = BillingResultCodes.TIMED_OUT;
                  ((BillingClientImpl) this.params)
                      .logResult(24, 4, billingResult);

                ((ResponseListener) this.handler).onResponse(billingResult);
                return;
            case 2:
                ((BillingRequests) this.params).runListQuery(((QueryParams) this.handler), (ListCallback) this.executor);
                return;
            case 3:
                ((BillingRequests) this.params).runResponseRequest(((BillingParams) this.handler), ((ResponseListener) this.executor));
                return;
            // Any kind other than 0 to 3 runs a result request.
            default:
                ((BillingRequests) this.params).runResultRequest(((BillingParams) this.handler), ((BillingResultListener) this.executor));
                return;
        }
    }

    /**
     * Only this constructor sets kind 0; params is the argument array passed to doInBackground.
     */
    public WorkRunnable(AsyncTaskExecutor executor, Object[] params, Handler handler) {
        this.kind = 0;
        this.executor = executor;
        this.params = params;
        this.handler = handler;
    }
}
