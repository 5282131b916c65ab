/*
 * Runs once as a coroutine body: for non-empty text, it passes the call volume view's current seek
 * bar progress and that text to AppPrefs.setIntPref. invoke obtains a fresh instance from create,
 * bound to the continuation, and runs invokeSuspend with Unit. A throwable from the call is
 * caught, wrapped as a Result failure and printed, so it does not leave the job.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeCall;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallVolumeAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent along with the progress; when it is empty, the store call is skipped.
     */
    public final String $text;
    public final CustomViewVolumeCall $view;

    public CallVolumeAnnounceJob(String str, CustomViewVolumeCall customViewVolumeCall, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewVolumeCall;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallVolumeAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallVolumeAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text skips the call and the job returns Unit at once.
        if (str.length() > 0) {
            CustomViewVolumeCall customViewVolumeCall = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                // The bar is read at run time. For example, progress 75 is passed as 75 with the
                // text.
                AppPrefs.setIntPref(customViewVolumeCall.binding.sbPercent.getProgress(), str);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // On success, outcome is Unit, so error is null and nothing prints.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
