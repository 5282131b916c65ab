package mivirex;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import app.base.Unit;
import app.coroutine.ActivityUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.base.Continuation2;
import app.coroutine.impl.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;

/**
 * Runs activity.refreshUi() on whatever dispatcher the launcher supplies; all UI work lives in the
 * activity.
 */
public final class RefreshUiCoroutine extends SuspendLambdaBase implements Function2 {
    public RefreshUiCoroutine(MiviRexAct activity, Continuation2 completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new RefreshUiCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return create((CoroutineScope) p1, (Continuation2) p2).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, so refreshUi is skipped.
        ActivityUtils.throwOnFailure(result);

        activity.refreshUi();

        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
