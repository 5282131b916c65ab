/*
 * Coroutine body that opens SoundNoticeAct for a given caller sound through the activity's result
 * launcher. create copies the captured activity and string into a fresh instance, and invoke runs
 * that copy straight through with Unit as the resume value.
 */
package mivirex;

import android.content.Intent;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchSoundNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public LaunchSoundNoticeCoroutine(
            MiviRexAct activity,
            String result,
            Continuation completion
    ) {
        super(2, completion);
        this.activity = activity;
        this.result = result;
    }

    public final Continuation create(Object obj, Continuation completion) {
        return new LaunchSoundNoticeCoroutine(activity, result, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((LaunchSoundNoticeCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed value carries a failure, before any screen is opened.
        ResultKt.throwOnFailure(outcome);

        Intent i = new Intent(activity, SoundNoticeAct.class);
        i.putExtra("KEY_URI_CALLER_SOUND", result);
        i.putExtra("TYPE_SOUND_NOTICE", 6);
        // Going through resultLauncher means the result SoundNoticeAct returns is delivered to the
        // callback registered with that launcher in MiviRexAct.
        activity.resultLauncher.launch(i);

        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;

    public final String result;
}
