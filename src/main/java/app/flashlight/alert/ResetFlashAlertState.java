/*
 * Coroutine body whose only effect is to call loadNativeAd on the captured FlashlightAlertsAct and
 * then return Unit. create and invoke just rebuild it around each new continuation.
 */
package app.flashlight.alert;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetFlashAlertState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;

    /**
     * The activity is the only captured state, and create copies it into each new instance.
     */
    public ResetFlashAlertState(FlashlightAlertsAct activity2, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResetFlashAlertState(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlashAlertState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume throws here, so loadNativeAd is skipped in that case.
        ResultKt.throwOnFailure(obj);
        boolean flashlightAlertShown = FlashlightAlertsAct.isFlashlightAlertShown;
        FlashlightAlertsAct activity2 = this.activity;
        activity2.loadNativeAd();
        return Unit.INSTANCE;
    }
}
