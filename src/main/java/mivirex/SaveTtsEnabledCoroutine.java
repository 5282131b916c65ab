/*
 * Persists the activity's current ttsEnabled flag under the key LoadTtsSettingCoroutine reads,
 * completing the load and save pair around that field.
 */
package mivirex;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;

public final class SaveTtsEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SaveTtsEnabledCoroutine(MiviRexAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object obj, Continuation completion) {
        return new SaveTtsEnabledCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SaveTtsEnabledCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value, so nothing is written.
        ResultKt.throwOnFailure(result);
        // The flag is read when the body runs, not when the coroutine is constructed, so changes
        // made in between are the ones saved.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_CALL", activity.ttsEnabled);

        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
