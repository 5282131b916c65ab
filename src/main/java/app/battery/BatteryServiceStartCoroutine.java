/*
 * A coroutine body that always starts BatteryService for the battery announcer activity and reads
 * no flag, unlike the body that checks isTtsEnabled. invoke makes a fresh instance through create
 * with the given continuation and runs it with Unit. The body never suspends, so it finishes
 * within that single call.
 */
package app.battery;

import android.content.Intent;

import com.torretia.whocalledme.number.announcer.service.BatteryService;
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.ActivityUtils;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BatteryServiceStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryAnnouncerAct this$0;

    public BatteryServiceStartCoroutine(BatteryAnnouncerAct batteryAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this$0 = batteryAnnouncerAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryServiceStartCoroutine(this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryServiceStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The intent names BatteryService explicitly, and the activity serves as the context the
        // service is started from.
        ActivityUtils.startServiceCompat(this.this$0, new Intent(this.this$0, BatteryService.class));
        return Unit.INSTANCE;
    }
}
