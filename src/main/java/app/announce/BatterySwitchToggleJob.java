/*
 * Sets the battery view's switch state to a fixed value and swaps its switch icon to match, as a
 * one-shot coroutine body. invoke builds a fresh copy through create, carrying the view and the
 * flag, and runs invokeSuspend with Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewBattery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatterySwitchToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value to apply, fixed when the job is built, so every run of the job sets the same
     * state.
     */
    public final boolean $enabled;
    public final CustomViewBattery $view;

    public BatterySwitchToggleJob(CustomViewBattery customViewBattery, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$view = customViewBattery;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatterySwitchToggleJob(this.$view, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatterySwitchToggleJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only for a Result failure; invoke resumes with Unit, so it falls through.
        ResultKt.throwOnFailure(result);

        CustomViewBattery view = this.$view;
        boolean enabled = this.$enabled;
        // The flag goes to the view through setSwitchOn before the icon changes.
        CustomViewBattery.setSwitchOn(view, enabled);

        // For example, enabled = true shows ic_switch_on and false shows ic_switch_off.
        view.binding.imSwitch.setImageResource(enabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        return Unit.INSTANCE;
    }
}
