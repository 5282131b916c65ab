/*
 * Runs once as a coroutine body: when its text is non-empty, it passes that text and the
 * flashlight customization view's switchOn flag to AppPrefs.announce. invoke asks create for a new
 * instance tied to the supplied continuation and runs invokeSuspend on it with Unit. Any throwable
 * from the call is caught, turned into a Result failure and printed, so the job finishes with Unit
 * instead of failing.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlashlightCustomizationAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    /**
     * The flag is taken from this view when the job runs, not when it is created.
     */
    public final CustomViewCustomizationFlashlight $view;

    public FlashlightCustomizationAnnounceJob(String str, CustomViewCustomizationFlashlight customViewCustomizationFlashlight, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewCustomizationFlashlight;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlashlightCustomizationAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast as a type check and not used further.
        return ((FlashlightCustomizationAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text skips the announce call entirely.
        if (str.length() > 0) {
            CustomViewCustomizationFlashlight customViewCustomizationFlashlight = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                AppPrefs.announce(str, customViewCustomizationFlashlight.switchOn);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // This unwraps the failure's exception. A successful call leaves outcome as Unit, so
            // error is null.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
