/*
 * Sets the SMS customization view's switch state to a fixed value and swaps its switch icon to
 * match, as a one-shot coroutine body. invoke builds a fresh copy through create, carrying the
 * view and the flag, and runs invokeSuspend with Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SmsCustomizationToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied by create, so each run applies the same state.
     */
    public final boolean $enabled;
    public final CustomViewCustomizationSms $view;

    public SmsCustomizationToggleJob(CustomViewCustomizationSms customViewCustomizationSms, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$view = customViewCustomizationSms;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsCustomizationToggleJob(this.$view, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsCustomizationToggleJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the job is resumed with a Result failure; invoke passes Unit.
        ResultKt.throwOnFailure(result);

        CustomViewCustomizationSms view = this.$view;
        boolean enabled = this.$enabled;
        // The state goes to the view through setSwitchOn before the icon is changed.
        CustomViewCustomizationSms.setSwitchOn(view, enabled);

        // For example, enabled = true shows ic_switch_on and false shows ic_switch_off.
        view.binding.imSwitch.setImageResource(enabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        return Unit.INSTANCE;
    }
}
