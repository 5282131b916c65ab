package mivirex;

import android.view.View;

import app.databinding.SettingsScreenBaseBinding;
import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Main-thread body that shows the call screen's master switch state: the switch icon, the cover over the
 * rows while off, and each row's switch (as UpdateFlashAlertUi does for the flashlight screen).
 */
public final class ApplyTtsSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MiviRexAct activity;
    public final boolean enabled;

    public ApplyTtsSettingCoroutine(MiviRexAct activity, boolean enabled, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyTtsSettingCoroutine(activity, enabled, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ApplyTtsSettingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingsScreenBaseBinding binding = activity.getBinding();
        binding.imSwitchCall.setImageResource(enabled ? R.drawable.ic_switch_on_2 : R.drawable.ic_switch_off_2);
        binding.viewSwitchOf.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.viewOnRingerMode.setSwitchVisible(enabled);
        binding.viewOnVibrateMode.setSwitchVisible(enabled);
        binding.viewOnSilentMode.setSwitchVisible(enabled);
        binding.viewUnknownNumber.setSwitchVisible(enabled);
        binding.viewSoundNotice.setSwitchVisible(enabled);
        binding.viewBlackList.setSwitchVisible(enabled);
        return Unit.INSTANCE;
    }
}
