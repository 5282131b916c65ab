/*
 * Coroutine body that writes a whole-number percentage into the settings screen's textLabel; for
 * example, percent 45 becomes the text "45%". The value is fixed at construction, and create
 * copies it into each new instance.
 */
package app.flashlight.alert;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.FlashlightSettingsBaseBinding;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowProgressPercent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;
    /**
     * Plain int with no range check, so -5 or 150 would be shown as "-5%" or "150%".
     */
    public final int percent;

    public ShowProgressPercent(FlashlightAlertsAct activity2, int i, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
        this.percent = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowProgressPercent(this.activity, this.percent, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressPercent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // There is no exception handling: a failed resume or any throwable from setText propagates
        // to the caller, unlike in ShowProgressPercentSafe.
        ResultKt.throwOnFailure(obj);
        ((FlashlightSettingsBaseBinding) this.activity.getBinding()).textLabel.setText(this.percent + "%");
        return Unit.INSTANCE;
    }
}
