/*
 * Coroutine body that loads the saved TTS-message switch for an SmsAnnouncerAct, stores it on the
 * activity, and launches ApplyTtsSetting with the same value in the activity's lifecycle scope. It
 * runs once per invoke on a fresh copy from create and does not suspend. SaveTtsSetting writes the
 * same field back to the same key.
 */
package announcer.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadTtsSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsAnnouncerAct activity;

    public LoadTtsSetting(SmsAnnouncerAct smsAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.activity = smsAnnouncerAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTtsSetting(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadTtsSetting loadTtsSetting = (LoadTtsSetting) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadTtsSetting.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Defaults to true, so a switch that was never saved counts as enabled.
        boolean booleanPref = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_TTS_MESSAGE", true);
        SmsAnnouncerAct smsAnnouncerAct = this.activity;
        // The value is stored on the activity as well as passed to ApplyTtsSetting; SaveTtsSetting
        // persists this field.
        smsAnnouncerAct.shouldShowAds = booleanPref;
        // lifecycleScope ties the launched job to the activity's lifecycle and cancels it when the
        // activity is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(smsAnnouncerAct);
        // Apply the loaded setting on the main dispatcher.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyTtsSetting(smsAnnouncerAct, booleanPref, null));
        return Unit.INSTANCE;
    }
}
