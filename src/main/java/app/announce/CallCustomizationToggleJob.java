/*
 * Sets the call customization view's switch state to a fixed value and shows the matching switch
 * icon, as a one-shot coroutine body. invoke builds a fresh copy through create, keeping the view
 * and the flag, and runs invokeSuspend with Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationCall;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallCustomizationToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; create copies it, so every instance applies the same state.
     */
    public final boolean $enabled;
    public final CustomViewCustomizationCall $view;

    public CallCustomizationToggleJob(CustomViewCustomizationCall customViewCustomizationCall, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$view = customViewCustomizationCall;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallCustomizationToggleJob(this.$view, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallCustomizationToggleJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CustomViewCustomizationCall view = this.$view;
        boolean enabled = this.$enabled;
        // The state goes to the view through setSwitchOn before the image is swapped.
        CustomViewCustomizationCall.setSwitchOn(view, enabled);

        // For example, enabled = true picks ic_switch_on and false picks ic_switch_off.
        view.binding.imSwitch.setImageResource(enabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        return Unit.INSTANCE;
    }
}
