/*
 * A coroutine body that keeps BatteryService in line with the activity's isTtsEnabled field. When
 * launched, it reads the flag once. If the flag is true, it starts the service with an explicit
 * intent through ActivityUtils.startServiceCompat. If the flag is false, it asks ActivityUtils to
 * stop the service if it is running. The flag is read when the body runs, not when the coroutine
 * is created, so any change must be made before launch.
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

public final class BatteryServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryAnnouncerAct this$0;

    public BatteryServiceCoroutine(BatteryAnnouncerAct batteryAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this$0 = batteryAnnouncerAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the activity reference is carried into the new instance; the value passed to create
        // is dropped.
        return new BatteryServiceCoroutine(this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryServiceCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.this$0.isTtsEnabled) {
            ActivityUtils.startServiceCompat(this.this$0, new Intent(this.this$0, BatteryService.class));
        } else {
            ActivityUtils.stopBatteryServiceIfRunning(this.this$0);
        }
        return Unit.INSTANCE;
    }
}
