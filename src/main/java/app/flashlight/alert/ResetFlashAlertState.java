package app.flashlight.alert;

import app.coroutine.ActivityUtils;
import app.coroutine.CoroutineScope;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import continuation.Continuation2;
import kotlin.jvm.functions.Function2;
import results.Unit;
import suspending.SuspendLambda;

/**
 * Coroutine body whose only effect is asking the activity to load its native ad. It reads and
 * writes no stored preference.
 */
public final class ResetFlashAlertState extends SuspendLambda implements Function2 {
    public final FlashlightAlertsAct activity;

    public ResetFlashAlertState(FlashlightAlertsAct activity2, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ResetFlashAlertState(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlashAlertState) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityUtils.throwOnFailure(obj);
        boolean flashlightAlertShown = FlashlightAlertsAct.isFlashlightAlertShown;
        FlashlightAlertsAct activity2 = this.activity;
        activity2.loadNativeAd();
        return Unit.INSTANCE;
    }
}
