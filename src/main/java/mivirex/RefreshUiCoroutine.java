/*
 * Coroutine body that asks MiviRexAct to refresh its native ad once; create rebuilds it around the
 * same activity, and invoke runs the fresh copy immediately with Unit as the resume value.
 */
package mivirex;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshUiCoroutine(MiviRexAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object obj, Continuation completion) {
        return new RefreshUiCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((RefreshUiCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so refreshNativeAd is skipped in that case.
        ResultKt.throwOnFailure(result);

        activity.refreshNativeAd();

        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
