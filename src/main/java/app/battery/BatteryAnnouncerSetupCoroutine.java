/*
 * A coroutine body that asks the battery announcer activity to refresh its native ad. create binds
 * the same activity to a new continuation, and invoke builds that copy and runs it right away with
 * Unit. Each run therefore makes one call to refreshNativeAd on the activity that was captured.
 */
package app.battery;

import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BatteryAnnouncerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryAnnouncerAct this$0;

    public BatteryAnnouncerSetupCoroutine(BatteryAnnouncerAct batteryAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.this$0 = batteryAnnouncerAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryAnnouncerSetupCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryAnnouncerSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops here if the incoming result is a failure, before the activity is touched.
        ResultKt.throwOnFailure(result);
        this.this$0.refreshNativeAd();
        return Unit.INSTANCE;
    }
}
