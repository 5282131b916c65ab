/*
 * Shows a given volume on the battery volume view as a one-shot coroutine body. invoke builds a
 * fresh copy through create, carrying the view and the value, and invokeSuspend writes that value
 * both as percent text and as seek bar progress.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatteryVolumeUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomViewVolumeBattery $view;
    /**
     * The value written to the view. It is not clamped here, so the caller sets its range.
     */
    public final int volume;

    public BatteryVolumeUpdateJob(CustomViewVolumeBattery customViewVolumeBattery, int i, Continuation continuation) {
        super(2, continuation);
        this.$view = customViewVolumeBattery;
        this.volume = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryVolumeUpdateJob(this.$view, this.volume, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryVolumeUpdateJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CustomViewVolumeBattery customViewVolumeBattery = this.$view;
        int i = this.volume;
        // For volume 40, the label reads "40%" and the bar progress becomes 40. Both come from the
        // same int, so label and bar stay in step.
        customViewVolumeBattery.binding.tvPercent.setText(i + "%");
        customViewVolumeBattery.binding.sbPercent.setProgress(i);
        return Unit.INSTANCE;
    }
}
