/*
 * Loads the saved TTS-on-call setting into the activity, then hands the value to a second
 * coroutine on the main dispatcher to apply it. The field written here is the one
 * SaveTtsEnabledCoroutine later persists, so the two share MiviRexAct.ttsEnabled as their state.
 */
package mivirex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;

public final class LoadTtsSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadTtsSettingCoroutine(MiviRexAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object obj, Continuation completion) {
        return new LoadTtsSettingCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((LoadTtsSettingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A missing preference counts as enabled, since the default is true.
        boolean boolPref = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_TTS_CALL", true);
        // The field is set before the launch, so anything reading ttsEnabled after this point sees
        // the stored value even if the UI coroutine has not run yet.
        activity.ttsEnabled = boolPref;
        // apply the loaded setting on the main dispatcher
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new ApplyTtsSettingCoroutine(activity, boolPref, null)
        );
        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
