/*
 * Coroutine body that asks an SmsAnnouncerAct to load its native ad; each invoke builds a fresh
 * copy through create and runs it once without suspending.
 */
package announcer.tasks;

import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadSmsAnnouncer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsAnnouncerAct activity;

    public ReloadSmsAnnouncer(SmsAnnouncerAct smsAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.activity = smsAnnouncerAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadSmsAnnouncer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to CoroutineScope and Continuation, so other types throw
        // ClassCastException; the scope itself is not kept.
        ReloadSmsAnnouncer reloadSmsAnnouncer = (ReloadSmsAnnouncer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadSmsAnnouncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isSmsAlertShown = SmsAnnouncerAct.isSmsAlertShown;
        // loadNativeAd is called once per invocation, on whatever dispatcher the caller launched
        // this on.
        this.activity.loadNativeAd();
        return Unit.INSTANCE;
    }
}
