/*
 * Coroutine body that writes one string value under one key into the app's SharedPreferences.
 * create copies key and value into a job for a new continuation, and invoke runs that copy's
 * invokeSuspend once with Unit.
 */
package app.sound.player;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppPrefs;

public final class SavePreferenceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final String value;

    public SavePreferenceJob(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePreferenceJob(this.key, this.value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SavePreferenceJob job = (SavePreferenceJob) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if result carries a failure, so nothing is written after an error.
        ResultKt.throwOnFailure(result);
        // apply saves to disk asynchronously, so the write may not be persisted when this returns;
        // a null value removes the key.
        AppPrefs.getPrefs().edit().putString(this.key, this.value).apply();
        return Unit.INSTANCE;
    }
}
