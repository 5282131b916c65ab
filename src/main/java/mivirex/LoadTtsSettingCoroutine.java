package mivirex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import app.base.Unit;
import app.coroutine.ActivityUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.base.Continuation2;
import app.coroutine.dispatch.MainDispatcherHolder;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.launch.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;

/**
 * Reads the TTS flag into the activity, then applies it from a second coroutine on the main
 * dispatcher.
 */
public final class LoadTtsSettingCoroutine extends SuspendLambdaBase implements Function2 {

    public LoadTtsSettingCoroutine(MiviRexAct activity, Continuation2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new LoadTtsSettingCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return create((CoroutineScope) p1, (Continuation2) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ActivityUtils.throwOnFailure(result);
        // Defaults to true, so TTS counts as enabled until a value is saved.
        boolean boolPref = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_TTS_CALL", true);
        // Stored on the activity before the apply step, so a later save reads the loaded value.
        activity.ttsEnabled = boolPref;
        // apply the loaded setting on the main dispatcher
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                MainDispatcherHolder.dispatcher,
                0,
                new ApplyTtsSettingCoroutine(activity, boolPref, null),
                2
        );
        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
