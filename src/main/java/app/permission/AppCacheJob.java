/*
 * Coroutine body that loads contacts through the app's contact repository using the captured
 * Context. create copies the job for a new continuation, and invoke builds that copy and runs its
 * invokeSuspend once with Unit, returning Unit.
 */
package app.permission;

import android.content.Context;

import com.torretia.whocalledme.number.announcer.App;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppPrefs;

public final class AppCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AppCacheJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppCacheJob(context, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AppCacheJob job = (AppCacheJob) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if obj carries a failure, so contacts are not loaded after an error was resumed
        // into this job.
        ResultKt.throwOnFailure(obj);
        App app = App.instance;
        AppPrefs.getAppInstance().getContactRepository().loadContacts(this.context);
        return Unit.INSTANCE;
    }
}
