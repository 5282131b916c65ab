/*
 * Coroutine body that persists an SmsAnnouncerAct's shouldShowAds field under
 * KEY_SHARED_ENABLE_TTS_MESSAGE, the key LoadTtsSetting reads with a default of true.
 */
package announcer.tasks;

import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveTtsSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsAnnouncerAct activity;

    public SaveTtsSetting(SmsAnnouncerAct smsAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.activity = smsAnnouncerAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTtsSetting(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call carries only the activity, runs the body once with Unit, and
        // returns Unit.
        SaveTtsSetting saveTtsSetting = (SaveTtsSetting) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveTtsSetting.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value saved is whatever the field holds when this runs, not when it was launched, so
        // a change made in between is what gets stored.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_MESSAGE", this.activity.shouldShowAds);
        return Unit.INSTANCE;
    }
}
