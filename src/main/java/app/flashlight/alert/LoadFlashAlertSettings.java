/*
 * Coroutine body that reads the saved flash-alert switch, which defaults to true when it was never
 * saved, and stores it in the activity's shouldShowAds field. It then launches UpdateFlashAlertUi
 * in the activity's lifecycle scope on the main dispatcher to redraw the switch. Any throwable
 * from the pref read or the launch is caught, wrapped as a Result failure and printed. The body
 * itself always completes with Unit.
 */
package app.flashlight.alert;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.util.AppPrefs;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadFlashAlertSettings extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;

    public LoadFlashAlertSettings(FlashlightAlertsAct activity2, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadFlashAlertSettings(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFlashAlertSettings) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        FlashlightAlertsAct activity2 = this.activity;
        try {
            // With the default of true, a preference that was never written counts as the alert
            // being on.
            boolean booleanPref = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_FLASH_ALERT", true);
            // SaveFlashAlertEnabled writes this same field back under the same key.
            activity2.shouldShowAds = booleanPref;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity2);
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // The redraw runs as its own coroutine on Main, so the view changes happen on the main
            // thread and are cancelled together with the activity's lifecycle.
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateFlashAlertUi(activity2, booleanPref, null));
            obj = unit;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Only a caught throwable produces a Failure here; on success obj is Unit and nothing is
        // printed.
        Throwable exception = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exception != null) {
            exception.printStackTrace();
        }
        return unit;
    }
}
