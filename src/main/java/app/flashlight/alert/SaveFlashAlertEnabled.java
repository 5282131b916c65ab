/*
 * Coroutine body that saves the activity's shouldShowAds flag under KEY_SHARED_ENABLE_FLASH_ALERT.
 * LoadFlashAlertSettings reads that same key, so the switch state survives restarts of the screen.
 */
package app.flashlight.alert;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveFlashAlertEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;
    public SaveFlashAlertEnabled(FlashlightAlertsAct activity2, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveFlashAlertEnabled(this.activity, continuation2);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFlashAlertEnabled) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The field is read when this body runs, not when the lambda is built. A toggle made
        // between the launch and the run is therefore the value that gets saved.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_FLASH_ALERT", this.activity.shouldShowAds);
        return Unit.INSTANCE;
    }
}
