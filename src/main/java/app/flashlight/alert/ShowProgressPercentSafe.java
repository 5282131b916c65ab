/*
 * Performs the same label update as ShowProgressPercent, turning percent 7 into "7%". The
 * difference is that a throwable from the setText call is caught, wrapped as a Result failure and
 * printed instead of propagating. Unlike the other bodies in this package, it returns that Result
 * value rather than plain Unit.
 */
package app.flashlight.alert;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.FlashlightSettingsBaseBinding;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowProgressPercentSafe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;
    public final int percent;

    public ShowProgressPercentSafe(FlashlightAlertsAct activity2, int i, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
        this.percent = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowProgressPercentSafe(this.activity, this.percent, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressPercentSafe) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume failure sits outside the try, so it is rethrown rather than caught below.
        ResultKt.throwOnFailure(obj);
        FlashlightAlertsAct activity2 = this.activity;
        int i = this.percent;
        try {
            ((FlashlightSettingsBaseBinding) activity2.getBinding()).textLabel.setText(i + "%");
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            // Wrapping the throwable lets the check below pull it back out through Result.Failure.
            obj = ResultKt.createFailure(th);
        }
        // The throwable is extracted only on the failure path; on success obj is Unit and nothing
        // is printed.
        Throwable exception = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exception != null) {
            exception.printStackTrace();
        }
        // The outcome comes back as the Result value, holding either Unit or the caught failure, so
        // a caller can still inspect it.
        return obj;
    }
}
