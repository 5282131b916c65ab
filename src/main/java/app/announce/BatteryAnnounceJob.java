/*
 * Runs once as a coroutine body: when its text is non-empty, it hands that text and the battery
 * view's switchOn flag to AppPrefs.announce. invoke asks create for a fresh instance bound to the
 * given continuation, then runs invokeSuspend on it with Unit. A throwable from the call is caught
 * and printed, so a failing call does not escape the job.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatteryAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    /**
     * switchOn is read from this view when the job runs, not when the job is built.
     */
    public final CustomViewBattery $view;

    public BatteryAnnounceJob(String str, CustomViewBattery customViewBattery, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewBattery;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast only as a type check and then ignored; the new instance runs straight
        // away.
        return ((BatteryAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only when the job is resumed with a Result failure; invoke resumes with
        // Unit, so execution goes on.
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text skips the announce call entirely and the job just returns Unit.
        if (str.length() > 0) {
            CustomViewBattery customViewBattery = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                AppPrefs.announce(str, customViewBattery.switchOn);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
