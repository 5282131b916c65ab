/*
 * Coroutine body that opens SoundNoticeAct from the permission screen, passing it the captured
 * sound URI string. create carries the activity and URI into each copy made for a new
 * continuation; invoke runs that copy's invokeSuspend once with Unit and returns Unit.
 * invokeSuspend first rethrows any failure passed in, then builds and starts the intent.
 */
package app.permission;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity;
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;

public final class StartSoundNoticeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionInAppActivity activity;
    public final String soundUri;

    public StartSoundNoticeJob(PermissionInAppActivity activity, String soundUri, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.soundUri = soundUri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartSoundNoticeJob(activity, soundUri, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StartSoundNoticeJob job = (StartSoundNoticeJob) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent(this.activity, SoundNoticeAct.class);
        // The URI travels under KEY_URI_CALLER_SOUND; a null soundUri is stored as a null extra.
        intent.putExtra("KEY_URI_CALLER_SOUND", this.soundUri);
        // TYPE_SOUND_NOTICE is always 6 for launches from this job.
        intent.putExtra("TYPE_SOUND_NOTICE", 6);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
