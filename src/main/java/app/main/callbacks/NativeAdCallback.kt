/*
 * Puts a loaded native ad into the ad container of the screen that created this callback, or
 * empties that container when loading fails. adType picks the screen: 0 MainAct, 1
 * BatteryAnnouncerAct, 2 MiviRexAct, 3 FlashlightAlertsAct, 4 SmsAnnouncerAct, 5 PermissionAct, 6
 * PermissionInAppActivity, 7 SoundNoticeAct, and any other value UninstallActivity. Both callbacks
 * cast host and its binding to that screen's types, so adType must match the host's real class or
 * the cast throws ClassCastException. On load, a layout is inflated as a NativeAdView, the
 * container is cleared and given that view, and then Admob.pushAdsToViewCustom is given the ad and
 * the same view.
 */
package app.main.callbacks

import android.view.LayoutInflater
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity
import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import app.databinding.SmsSettingsBaseBinding
import app.databinding.BatteryInfoBinding
import app.databinding.FlashlightSettingsBaseBinding
import app.databinding.FragmentHomeBaseBinding
import app.databinding.PermissionBinding
import app.databinding.PermissionLayoutBinding
import app.databinding.SettingsScreenBaseBinding
import app.databinding.NotificationSoundsBaseBinding
import app.databinding.UninstallBinding
import app.ui.BaseActivity

/**
 * Shows a loaded native ad in the ad container of the hosting screen;
 * adType selects which screen the host is.
 */
class NativeAdCallback(
    private val host: BaseActivity<*, *>,
    private val adType: Int
) : NativeCallback() {
    /**
     * Called when no ad loads: the branch for adType empties that screen's ad container, so no
     * earlier ad view stays in it.
     */
    override fun onAdFailedToLoad() {
        // The branches are listed as 0, 2, 4, 1, 3, 6, 5, 7, but each value matches exactly one
        // branch, so the order has no effect.
        when (adType) {
            // MainAct's container is adFrame, the same view MainDismissListener makes visible
            // again.
            0 -> {
                ((host as MainAct).binding as FragmentHomeBaseBinding).adFrame.removeAllViews()
            }

            // Cases 2, 4, 1, 3 and 7 also set i_2.c to null; cases 0, 6, 5 and the default case
            // only empty the container.
            2 -> {
                ((host as MiviRexAct).binding as SettingsScreenBaseBinding).container.removeAllViews()
                i_2.c = null
            }

            4 -> {
                ((host as SmsAnnouncerAct).binding as SmsSettingsBaseBinding).frameLayout.removeAllViews()
                i_2.c = null
            }

            1 -> {
                ((host as BatteryAnnouncerAct).binding as BatteryInfoBinding).adView.removeAllViews()
                i_2.c = null
            }

            3 -> {
                ((host as FlashlightAlertsAct).binding as FlashlightSettingsBaseBinding).frameContainer.removeAllViews()
                i_2.c = null
            }

            6 -> {
                ((host as PermissionInAppActivity).binding as PermissionLayoutBinding).frameLayout.removeAllViews()
            }

            5 -> {
                ((host as PermissionAct).binding as PermissionBinding).frameLayout.removeAllViews()
            }

            7 -> {
                ((host as SoundNoticeAct).binding as NotificationSoundsBaseBinding).frameLayout.removeAllViews()
                i_2.c = null
            }

            else -> {
                ((host as UninstallActivity).binding as UninstallBinding).adView.removeAllViews()
            }
        }
    }

    /**
     * Called with the loaded ad. Each branch removes the container's views before adding the new
     * one, so a repeated load leaves a single ad view instead of stacking them.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (adType) {
            0 -> {
                // MainAct always gets the full layout, with no isLoadFullAds check. Inflating with
                // a null parent leaves the layout root's own layout_ attributes unapplied, and
                // addView then gives it the container's default layout params.
                val adView =
                    LayoutInflater.from(host as MainAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                (host.binding as FragmentHomeBaseBinding).adFrame.removeAllViews()
                (host.binding as FragmentHomeBaseBinding).adFrame.addView(adView)
                // The ad's assets are pushed into the same NativeAdView instance that was just
                // added to the container.
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, adView)
            }

            2 -> {
                // isLoadFullAds decides the layout: true gives ads_native_small_new_full and false
                // gives ads_native_small_new. Cases 4, 1, 3, 7 and 6 make the same choice for
                // their own screens.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as MiviRexAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as MiviRexAct)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as MiviRexAct).binding as SettingsScreenBaseBinding).container.removeAllViews()
                ((host as MiviRexAct).binding as SettingsScreenBaseBinding).container.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            4 -> {
                // Same layout choice as case 2, with the ad placed in SmsAnnouncerAct's
                // frameLayout.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as SmsAnnouncerAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as SmsAnnouncerAct)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as SmsAnnouncerAct).binding as SmsSettingsBaseBinding).frameLayout.removeAllViews()
                ((host as SmsAnnouncerAct).binding as SmsSettingsBaseBinding).frameLayout.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            1 -> {
                // Here the binding field named adView is the view group that receives the inflated
                // NativeAdView.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as BatteryAnnouncerAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as BatteryAnnouncerAct)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as BatteryAnnouncerAct).binding as BatteryInfoBinding).adView.removeAllViews()
                ((host as BatteryAnnouncerAct).binding as BatteryInfoBinding).adView.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            3 -> {
                // For FlashlightAlertsAct the container is frameContainer; for example,
                // isLoadFullAds false inflates ads_native_small_new into it.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as FlashlightAlertsAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as FlashlightAlertsAct)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as FlashlightAlertsAct).binding as FlashlightSettingsBaseBinding).frameContainer.removeAllViews()
                ((host as FlashlightAlertsAct).binding as FlashlightSettingsBaseBinding).frameContainer.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            7 -> {
                // Case 7 is SoundNoticeAct, whose frameLayout receives the ad.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as SoundNoticeAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as SoundNoticeAct)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as SoundNoticeAct).binding as NotificationSoundsBaseBinding).frameLayout.removeAllViews()
                ((host as SoundNoticeAct).binding as NotificationSoundsBaseBinding).frameLayout.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            6 -> {
                // Case 6 uses the same frameLayout field name as case 5, but on
                // PermissionLayoutBinding rather than PermissionBinding.
                val inflater = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(host as PermissionInAppActivity)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as PermissionInAppActivity)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                }
                ((host as PermissionInAppActivity).binding as PermissionLayoutBinding).frameLayout.removeAllViews()
                ((host as PermissionInAppActivity).binding as PermissionLayoutBinding).frameLayout.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }

            // PermissionAct, like MainAct and UninstallActivity, always uses the full layout.
            5 -> {
                val adView =
                    LayoutInflater.from(host as PermissionAct)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                (host.binding as PermissionBinding).frameLayout.removeAllViews()
                (host.binding as PermissionBinding).frameLayout.addView(adView)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, adView)
            }

            else -> {
                // Any adType outside 0 to 7, such as 8 or -1, lands here, so the host must then be
                // an UninstallActivity.
                val inflater =
                    LayoutInflater.from(host as UninstallActivity)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView
                ((host as UninstallActivity).binding as UninstallBinding).adView.removeAllViews()
                ((host as UninstallActivity).binding as UninstallBinding).adView.addView(inflater)
                Admob.getInstance()
                    .pushAdsToViewCustom(nativeAd, inflater)
            }
        }
    }
}
