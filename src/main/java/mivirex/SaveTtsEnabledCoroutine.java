package mivirex;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import app.base.Unit;
import app.coroutine.ActivityUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.base.Continuation2;
import app.coroutine.impl.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;

/**
 * Writes activity.ttsEnabled to prefs under the key LoadTtsSettingCoroutine reads, so the value
 * stored is the one held when this runs.
 */
public final class SaveTtsEnabledCoroutine extends SuspendLambdaBase implements Function2 {

    public SaveTtsEnabledCoroutine(MiviRexAct activity, Continuation2 completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new SaveTtsEnabledCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return create((CoroutineScope) p1, (Continuation2) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before anything is written.
        ActivityUtils.throwOnFailure(result);
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_CALL", activity.ttsEnabled);

        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
