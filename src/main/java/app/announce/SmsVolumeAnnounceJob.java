/*
 * Runs once as a coroutine body: for non-empty text, it passes the SMS volume view's getSbPercent
 * value and that text to AppPrefs.announceAtVolume. invoke asks create for a fresh instance bound
 * to the continuation and runs invokeSuspend with Unit. A throwable from the call is caught,
 * wrapped as a Result failure and only printed, so it does not escape the job.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeSms;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SmsVolumeAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent together with the percent; when it is empty, the call is skipped.
     */
    public final String $text;
    public final CustomViewVolumeSms $view;

    public SmsVolumeAnnounceJob(String str, CustomViewVolumeSms customViewVolumeSms, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewVolumeSms;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsVolumeAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsVolumeAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text means no call, and the job returns Unit.
        if (str.length() > 0) {
            CustomViewVolumeSms customViewVolumeSms = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                // The percent is read at run time. For example, a view reporting 30 passes 30 with
                // the text.
                AppPrefs.announceAtVolume(customViewVolumeSms.getSbPercent(), str);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // On success, outcome is Unit, so error stays null.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
