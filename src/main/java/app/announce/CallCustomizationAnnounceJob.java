/*
 * Runs once as a coroutine body: when its text is non-empty, it passes that text and the call
 * customization view's switchOn flag to AppPrefs.announce. invoke gets a fresh instance from
 * create, bound to the given continuation, and runs invokeSuspend on it with Unit. A throwable
 * thrown by the call is caught, turned into a Result failure and printed, so the job still returns
 * Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallCustomizationAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    /**
     * switchOn is read from this view at run time, so a toggle made before the job runs is seen
     * here.
     */
    public final CustomViewCustomizationCall $view;

    public CallCustomizationAnnounceJob(String str, CustomViewCustomizationCall customViewCustomizationCall, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewCustomizationCall;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallCustomizationAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallCustomizationAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the job is resumed with a Result failure; invoke resumes with
        // Unit.
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text means no announce call and no output.
        if (str.length() > 0) {
            CustomViewCustomizationCall customViewCustomizationCall = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                AppPrefs.announce(str, customViewCustomizationCall.switchOn);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // This unwraps the failure's exception. On success, outcome is Unit and error stays
            // null.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
