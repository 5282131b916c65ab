package app.flashlight.alert;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.ActivityUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import app.util.AppPrefs;

import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;

import continuation.Continuation2;
import kotlin.jvm.functions.Function2;
import launching.CoroutineLauncher;
import maindispatch.MainDispatcherHolder;
import results.ResultExceptions;
import results.Unit;
import scheduling.BackgroundScheduler;
import suspending.SuspendLambda;

public final class LoadFlashAlertSettings extends SuspendLambda implements Function2 {
    public final FlashlightAlertsAct activity;

    public LoadFlashAlertSettings(FlashlightAlertsAct activity2, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new LoadFlashAlertSettings(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFlashAlertSettings) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivityUtils.throwOnFailure(obj);
        FlashlightAlertsAct activity2 = this.activity;
        try {
            // Defaults to true, so the alert shows as enabled when no value has been saved yet.
            boolean booleanPref = AppPrefs.getBooleanPref("KEY_SHARED_ENABLE_FLASH_ALERT", true);
            // Cached on the activity because SaveFlashAlertEnabled writes this field back under
            // the same key.
            activity2.shouldShowAds = booleanPref;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity2);
            BackgroundScheduler defaultScheduler = Dispatchers.defaultScheduler;
            // View changes are handed to the main dispatcher in the activity's lifecycle scope, so
            // they are tied to that activity's lifecycle.
            CoroutineLauncher.coroutineLauncher(lifecycleScope, MainDispatcherHolder.main, 0, new UpdateFlashAlertUi(activity2, booleanPref, null), 2);
            obj = unit;
        } catch (Throwable th) {
            obj = ActivityUtils.createFailure(th);
        }
        Throwable exception = ResultExceptions.exceptionOrNull(obj);
        if (exception != null) {
            exception.printStackTrace();
        }
        return unit;
    }
}
