/*
 * Coroutine body, bound to an SmsAnnouncerAct, that either starts a banner ad load into the
 * activity's banner views or hides the banner container. invoke builds a fresh copy through create
 * and runs invokeSuspend once with Unit, and the body never suspends. The choice depends on
 * Admob's full-ads flag, two saved preferences and the network state, and the collapsible banner
 * is checked before the adaptive one.
 */
package announcer.tasks;

import android.view.View;
import android.view.ViewGroup;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.util.AppPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.BaseActivity;

public final class LoadBannerAds extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose views, strings and binding the body uses; create hands it to each new copy.
     */
    public final SmsAnnouncerAct activity;

    public LoadBannerAds(SmsAnnouncerAct smsAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.activity = smsAnnouncerAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBannerAds(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create keeps only the activity, so each call runs on its own instance.
        LoadBannerAds loadBannerAds = (LoadBannerAds) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadBannerAds.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isSmsAlertShown = SmsAnnouncerAct.isSmsAlertShown;
        SmsAnnouncerAct smsAnnouncerAct = this.activity;
        if (Admob.getInstance().isLoadFullAds()) {
            // KEY_BANNER_COLLAPSE takes priority over KEY_BANNER_ALL: when it is set, the adaptive
            // banner is never tried, and offline the container is just hidden.
            if (AppPrefs.getBooleanPref("KEY_BANNER_COLLAPSE", false)) {
                if (BaseActivity.isWifiOrMobileConnected(smsAnnouncerAct)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = smsAnnouncerAct.getString(R.string.banner_collapse);
                    config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom;
                    // The refresh rate and the fetch interval both take the remote
                    // cb_fetch_interval value, narrowed from long to int; for example, 60 gives 60
                    // for both.
                    config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
                    Admob.getInstance().loadBannerPlugin(smsAnnouncerAct, (ViewGroup) smsAnnouncerAct.findViewById(R.id.re_banner), (ViewGroup) smsAnnouncerAct.findViewById(R.id.banner), config);
                } else {
                    smsAnnouncerAct.getBinding().relativeLayout.setVisibility(View.GONE);
                }
            } else if (BaseActivity.isWifiOrMobileConnected(smsAnnouncerAct)) {
                // Reached only when connected with the collapse preference off; a missing
                // KEY_BANNER_ALL reads as false, so the container is hidden.
                if (AppPrefs.getBooleanPref("KEY_BANNER_ALL", false)) {
                    BannerPlugin.Config config2 = new BannerPlugin.Config();
                    config2.defaultAdUnitId = smsAnnouncerAct.getString(R.string.banner_all);
                    config2.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    config2.defaultCBFetchIntervalSec = config2.defaultRefreshRateSec = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
                    Admob.getInstance().loadBannerPlugin(smsAnnouncerAct, (ViewGroup) smsAnnouncerAct.findViewById(R.id.re_banner), (ViewGroup) smsAnnouncerAct.findViewById(R.id.banner), config2);
                } else {
                    smsAnnouncerAct.getBinding().relativeLayout.setVisibility(View.GONE);
                }
            } else {
                smsAnnouncerAct.getBinding().relativeLayout.setVisibility(View.GONE);
            }
        } else {
            // With full ads off, no preference or network check runs; this branch and every other
            // no-ad branch hides relativeLayout from the binding.
            smsAnnouncerAct.getBinding().relativeLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
