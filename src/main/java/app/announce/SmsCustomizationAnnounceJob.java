/*
 * Runs once as a coroutine body: for non-empty text, it passes that text and the SMS customization
 * view's switchOn flag to AppPrefs.announce. invoke gets a fresh instance from create, bound to
 * the continuation, and runs invokeSuspend with Unit. A throwable thrown by the call is caught,
 * wrapped as a Result failure and printed, so the job still returns Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SmsCustomizationAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    public final CustomViewCustomizationSms $view;

    /**
     * Unlike the other announce jobs, the view comes before the text here, and create keeps that
     * order.
     */
    public SmsCustomizationAnnounceJob(CustomViewCustomizationSms customViewCustomizationSms, String str, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewCustomizationSms;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The text is passed second to match the constructor's (view, text) order.
        String str = this.$text;
        return new SmsCustomizationAnnounceJob(this.$view, str, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsCustomizationAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text skips the announce call.
        if (str.length() > 0) {
            CustomViewCustomizationSms customViewCustomizationSms = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                // switchOn is read from the view at the moment the job runs.
                AppPrefs.announce(str, customViewCustomizationSms.switchOn);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // On success, outcome is Unit, so error is null and nothing is printed.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
