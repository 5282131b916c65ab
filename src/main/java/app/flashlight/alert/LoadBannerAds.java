/*
 * Coroutine body that decides whether the flashlight alerts screen shows a banner ad, and which
 * kind. Full ads must be enabled and the device must have a Wi-Fi or mobile connection. If both
 * hold, a collapsible bottom banner is loaded when KEY_BANNER_COLLAPSE is set; otherwise an
 * adaptive banner is loaded when KEY_BANNER_ALL is set. Both banner kinds take their fetch
 * interval and refresh rate from the remote-config value cb_fetch_interval. In every other case
 * the binding's layoutContainer is set to GONE (8), so no empty ad slot stays on screen.
 */
package app.flashlight.alert;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.FlashlightSettingsBaseBinding;
import app.ui.BaseActivity;
import app.util.AppPrefs;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadBannerAds extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashlightAlertsAct activity;

    /**
     * The arity 2 passed to SuspendLambda matches Function2: the scope and the continuation that
     * invoke receives.
     */
    public LoadBannerAds(FlashlightAlertsAct activity2, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each continuation gets a fresh instance that carries over the captured activity; invoke
        // then runs that copy.
        return new LoadBannerAds(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBannerAds) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no ad or view work runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        boolean flashlightAlertShown = FlashlightAlertsAct.isFlashlightAlertShown;
        FlashlightAlertsAct activity2 = this.activity;
        // This is checked first: with full ads off, no pref or network check happens and the
        // container is simply hidden.
        if (Admob.getInstance().isLoadFullAds()) {
            if (AppPrefs.getBooleanPref("KEY_BANNER_COLLAPSE", false)) {
                // In the collapsible path the network is checked after the pref, and in the
                // adaptive path before it. Either way, a failed check hides the container.
                if (BaseActivity.isWifiOrMobileConnected(activity2)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = activity2.getString(R.string.banner_collapse);
                    config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom;
                    // The remote long is narrowed to int and used for both timings; for example,
                    // 60 sets defaultCBFetchIntervalSec and defaultRefreshRateSec both to 60.
                    int i = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
                    config.defaultCBFetchIntervalSec = i;
                    config.defaultRefreshRateSec = i;
                    // The ad loader gets the config plus both containers, re_banner and banner,
                    // looked up in the activity's current layout.
                    Admob.getInstance().loadBannerPlugin(activity2, (ViewGroup) activity2.findViewById(R.id.re_banner), (ViewGroup) activity2.findViewById(R.id.banner), config);
                } else {
                    ((FlashlightSettingsBaseBinding) activity2.getBinding()).layoutContainer.setVisibility(8);
                }
            } else if (BaseActivity.isWifiOrMobileConnected(activity2)) {
                // Reached only when the collapsible pref is off and the device is connected.
                if (AppPrefs.getBooleanPref("KEY_BANNER_ALL", false)) {
                    BannerPlugin.Config config2 = new BannerPlugin.Config();
                    config2.defaultAdUnitId = activity2.getString(R.string.banner_all);
                    config2.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    int i2 = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
                    config2.defaultCBFetchIntervalSec = i2;
                    config2.defaultRefreshRateSec = i2;
                    Admob.getInstance().loadBannerPlugin(activity2, (ViewGroup) activity2.findViewById(R.id.re_banner), (ViewGroup) activity2.findViewById(R.id.banner), config2);
                } else {
                    ((FlashlightSettingsBaseBinding) activity2.getBinding()).layoutContainer.setVisibility(8);
                }
            } else {
                ((FlashlightSettingsBaseBinding) activity2.getBinding()).layoutContainer.setVisibility(8);
            }
        } else {
            ((FlashlightSettingsBaseBinding) activity2.getBinding()).layoutContainer.setVisibility(8);
        }
        // The result carries no data; the only effects are the ad request or the hidden container.
        return Unit.INSTANCE;
    }
}
