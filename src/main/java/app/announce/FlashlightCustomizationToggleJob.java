/*
 * Sets the flashlight customization view's switch state to a fixed value and swaps its switch icon
 * to match, as a one-shot coroutine body. invoke builds a fresh copy through create, carrying the
 * view and the flag, and runs invokeSuspend on it with Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationFlashlight;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlashlightCustomizationToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied by create, so the state applied does not change between
     * instances.
     */
    public final boolean $enabled;
    public final CustomViewCustomizationFlashlight $view;

    public FlashlightCustomizationToggleJob(CustomViewCustomizationFlashlight customViewCustomizationFlashlight, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$view = customViewCustomizationFlashlight;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlashlightCustomizationToggleJob(this.$view, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlashlightCustomizationToggleJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only for a Result failure; invoke resumes with Unit.
        ResultKt.throwOnFailure(result);

        CustomViewCustomizationFlashlight view = this.$view;
        boolean enabled = this.$enabled;
        // The state reaches the view through setSwitchOn before the icon changes.
        CustomViewCustomizationFlashlight.setSwitchOn(view, enabled);

        // For example, enabled = true shows ic_switch_on and false shows ic_switch_off.
        view.binding.imSwitch.setImageResource(enabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        return Unit.INSTANCE;
    }
}
