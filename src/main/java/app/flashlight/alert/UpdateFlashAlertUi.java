/*
 * Coroutine body that redraws the flash-alert switch and the views that depend on it for a given
 * enabled state. LoadFlashAlertSettings launches it on the main dispatcher. Each view is fetched
 * again through the activity's current binding.
 */
package app.flashlight.alert;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.FlashlightSettingsBaseBinding;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateFlashAlertUi extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;
    /**
     * This is captured when the coroutine is built and copied by create, so later changes to the
     * activity's flag do not affect a redraw that is already queued.
     */
    public final boolean enabled;

    public UpdateFlashAlertUi(FlashlightAlertsAct activity2, boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UpdateFlashAlertUi(this.activity, this.enabled, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFlashAlertUi) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After rethrowing a failed resume, the steps below map the flag onto the views. For true,
        // they show the on icon, set the divider to GONE (8) and show the switches on the three
        // custom flashlight rows. For false, they show the off icon, set the divider to VISIBLE
        // (0) and hide those switches.
        ResultKt.throwOnFailure(obj);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).rightIcon.setImageResource(this.enabled ? R.drawable.ic_switch_on_2 : R.drawable.ic_switch_off_2);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).divider.setVisibility(this.enabled ? 8 : 0);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).customFlashlightOne.setSwitchVisible(this.enabled);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).customFlashlightThree.setSwitchVisible(this.enabled);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).customFlashlightTwo.setSwitchVisible(this.enabled);
        // The result carries no data; only the view state changes.
        return Unit.INSTANCE;
    }
}
