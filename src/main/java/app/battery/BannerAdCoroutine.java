/*
 * A coroutine body that decides, each time it runs, whether the battery announcer screen shows a
 * banner and which kind. It takes the owning activity from this$0 and checks four things in a
 * fixed order: the ad library's full-ads flag, a stored collapse flag, network state and a stored
 * all-banner flag. When a branch matches, it builds a BannerPlugin config and gives the re_banner
 * and banner views to Admob. Every other outcome hides rlNative. create copies the activity into a
 * fresh instance, so invoke runs the body once per launch.
 */
package app.battery;

import android.view.View;
import android.view.ViewGroup;

import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.nlbn.ads.util.Helper;
import app.util.AppPrefs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryAnnouncerAct this$0;

    public BannerAdCoroutine(BatteryAnnouncerAct batteryAnnouncerAct, Continuation continuation) {
        super(2, continuation);
        this.this$0 = batteryAnnouncerAct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BannerAdCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BannerAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; otherwise the value is ignored,
        // because the body has no suspension points.
        ResultKt.throwOnFailure(result);
        BatteryAnnouncerAct activity = this.this$0;
        if (Admob.getInstance().isLoadFullAds()) {
            // The collapse flag takes priority: when it is true, KEY_BANNER_ALL is never read, and
            // an offline device hides the container instead of loading anything.
            if (AppPrefs.getBoolean("KEY_BANNER_COLLAPSE", false)) {
                if (Helper.isNetworkConnected(activity)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = activity.getString(R.string.banner_collapse);
                    config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom;
                    // One remote-config value sets both the refresh rate and the collapsible fetch
                    // interval; the long is narrowed to int by a plain cast.
                    config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = (int) FirebaseRemoteConfig.getInstance()
                            .getLong("cb_fetch_interval");
                    Admob.getInstance()
                            .loadBannerPlugin(activity, (ViewGroup) activity.findViewById(R.id.re_banner),
                            (ViewGroup) activity.findViewById(R.id.banner), config);
                } else {
                    activity.getBinding().rlNative.setVisibility(View.GONE);
                }
            } else if (Helper.isNetworkConnected(activity)) {
                if (AppPrefs.getBoolean("KEY_BANNER_ALL", false)) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = activity.getString(R.string.banner_all);
                    // An adaptive banner uses a different ad unit string from the collapsible one,
                    // but it is loaded into the same two views.
                    config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = (int) FirebaseRemoteConfig.getInstance()
                            .getLong("cb_fetch_interval");
                    Admob.getInstance()
                            .loadBannerPlugin(activity, (ViewGroup) activity.findViewById(R.id.re_banner),
                            (ViewGroup) activity.findViewById(R.id.banner), config);
                } else {
                    activity.getBinding().rlNative.setVisibility(View.GONE);
                }
            } else {
                activity.getBinding().rlNative.setVisibility(View.GONE);
            }
        } else {
            // When the ad library reports full ads off, no preference or network check runs at
            // all.
            activity.getBinding().rlNative.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
