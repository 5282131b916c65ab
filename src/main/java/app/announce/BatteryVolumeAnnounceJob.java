/*
 * Runs once as a coroutine body: for non-empty text, it passes the battery volume view's current
 * seek bar progress and that text to AppPrefs.setIntPref. invoke asks create for a fresh instance
 * bound to the continuation and runs invokeSuspend with Unit. Any throwable from that call is
 * caught, wrapped as a Result failure and printed, so the failure does not escape the job.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewVolumeBattery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppPrefs;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatteryVolumeAnnounceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The text sent with the progress; when it is empty, nothing is stored.
     */
    public final String $text;
    public final CustomViewVolumeBattery $view;

    public BatteryVolumeAnnounceJob(String str, CustomViewVolumeBattery customViewVolumeBattery, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$view = customViewVolumeBattery;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryVolumeAnnounceJob(this.$text, this.$view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BatteryVolumeAnnounceJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String str = this.$text;
        // An empty text skips the call entirely.
        if (str.length() > 0) {
            CustomViewVolumeBattery customViewVolumeBattery = this.$view;
            // A failure is wrapped as a result and only printed
            Object outcome;
            try {
                // Progress is read when the coroutine executes, not when the job was built. For
                // example, a bar at 60 passes 60 together with the text.
                AppPrefs.setIntPref(customViewVolumeBattery.binding.sbPercent.getProgress(), str);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                outcome = ResultKt.createFailure(throwable);
            }
            // On success, outcome is Unit, so error stays null and nothing is printed.
            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
