/*
 * Decides whether to show a banner ad on the MiviRexAct screen and of which kind, then either asks
 * the Admob helper to load it into the banner views or hides the container. Full-ads mode must be
 * on and the device must have Wi-Fi or mobile data. The collapse preference is checked before the
 * all-banner preference and wins when both are set. Both loading paths take the same remote-config
 * interval.
 */
package mivirex;

import android.view.View;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;

import app.databinding.SettingsScreenBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.BaseActivity;
import app.util.AppPrefs;

public final class LoadBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadBannerCoroutine(MiviRexAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object obj, Continuation completion) {
        return new LoadBannerCoroutine(activity, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((LoadBannerCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When full ads are off, neither preference is consulted and the container is hidden.
        if (Admob.getInstance().isLoadFullAds()) {
            // Both preferences default to false, so when neither is stored the banner is hidden.
            if (AppPrefs.getBooleanPref("KEY_BANNER_COLLAPSE", false)) {
                // Without a connection the container is hidden instead of attempting a load.
                if (BaseActivity.isWifiOrMobileConnected(activity)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    String string = activity.getString(R.string.banner_collapse);
                    config.defaultAdUnitId = string;
                    // The collapsible bottom type pairs with the banner_collapse unit, while the
                    // other path uses Adaptive with banner_all.
                    BannerPlugin.BannerType bannerType = BannerPlugin.BannerType.CollapsibleBottom;
                    config.defaultBannerType = bannerType;
                    // The remote long is narrowed to int, so a value beyond the int range would
                    // wrap; one value sets both the fetch interval and the refresh rate, for
                    // example 30 gives 30 and 30.
                    int cbFetchInterval = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");

                    config.defaultCBFetchIntervalSec = cbFetchInterval;
                    config.defaultRefreshRateSec = cbFetchInterval;

                    // The re_banner and banner views are looked up each time this runs, so the
                    // activity's layout must already be set.
                    Admob.getInstance().loadBannerPlugin(
                            activity,
                            activity.findViewById(R.id.re_banner),
                            activity.findViewById(R.id.banner),
                            config
                    );
                } else {
                    ((SettingsScreenBaseBinding)activity.getBinding()).rlContainer.setVisibility(View.GONE);
                }
            } else if (BaseActivity.isWifiOrMobileConnected(activity)) {
                // Reached only when the collapse preference is false and the device is connected.
                if (AppPrefs.getBooleanPref("KEY_BANNER_ALL", false)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    String string = activity.getString(R.string.banner_all);
                    config.defaultAdUnitId = string;
                    BannerPlugin.BannerType bannerType = BannerPlugin.BannerType.Adaptive;
                    config.defaultBannerType = bannerType;
                    int cbFetchInterval = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");

                    config.defaultCBFetchIntervalSec = cbFetchInterval;
                    config.defaultRefreshRateSec = cbFetchInterval;

                    Admob.getInstance().loadBannerPlugin(
                            activity,
                            activity.findViewById(R.id.re_banner),
                            activity.findViewById(R.id.banner),
                            config
                    );
                } else {
                    ((SettingsScreenBaseBinding)activity.getBinding()).rlContainer.setVisibility(View.GONE);
                }
            } else {
                ((SettingsScreenBaseBinding)activity.getBinding()).rlContainer.setVisibility(View.GONE);
            }
        } else {
            ((SettingsScreenBaseBinding)activity.getBinding()).rlContainer.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    public final MiviRexAct activity;
}
