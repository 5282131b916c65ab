/*
 * Hosts the flashlight alert settings screen and connects its ads and battery-threshold row to app
 * events. initView posts startRunnable to the main looper. If consent allows ad requests, initView
 * also loads the banner and runs ResetFlashAlertState in parallel. Between onStart and onStop the
 * activity is registered on the event bus. A sticky AdEvent fills the native ad slot. A
 * MutableIntHolder with value 1 re-reads the stored battery percent on IO and shows it on the main
 * thread. Back presses go through AppPrefs.showInterstitialAd, with FlashlightAlertsActions(this,
 * 1) passed as the follow-up action.
 */
package com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import alert.AlertHost
import app.async.UiSetupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.flashlight.alert.LoadBannerAds
import app.flashlight.alert.ResetFlashAlertState
import app.flashlight.alert.ShowProgressPercent
import flashlight.FlashlightAlertsActions
import app.flashlight.alert.FlashlightAlertsJobBase
import app.ui.BaseActivity
import app.util.AppPrefs
import app.announce.DefaultMoreAction
import app.main.callbacks.NativeAdCallback
import app.rx.holder.MutableIntHolder
import com.torretia.whocalledme.number.announcer.R
import app.databinding.FlashlightSettingsBaseBinding
import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.util.ActivityHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.AdEvent
import events.EventBusHelper

class FlashlightAlertsAct : BaseActivity<FlashlightSettingsBaseBinding, FlashlightAlertsJobBase>(), AlertHost {
    companion object {
        @JvmField var isFlashlightAlertShown = false
    }


    /**
     * Built once per activity, so the instance posted in initView is always this same one.
     */
    val startRunnable = UiSetupTask(this, 5)

    @JvmField var shouldShowAds = true


    val batteryBottomSheet by lazy(FlashlightAlertsActions(this, 0))


    override fun getLayoutId(): Int {
        return R.layout.activity_flashlight_alerts
    }


    override fun getViewModelClass(): Class<FlashlightAlertsJobBase> {
        return FlashlightAlertsJobBase::class.java
    }

    override fun onBackPressed() {
        // The flag passed to showInterstitialAd is true only when full ads are on,
        // KEY_IS_LOAD_INTER_BACK is set (default true) and isAppEventsRecent() holds; apart from
        // that flag, the two branches pass identical arguments.
        if (Admob.getInstance()
                .isLoadFullAds() && AppPrefs.getBooleanPref(
                "KEY_IS_LOAD_INTER_BACK",
                true
            ) && AppPrefs.isAppEventsRecent()
        ) {
            AppPrefs.showInterstitialAd(
                this,
                getString(R.string.inter_back),
                true,
                FlashlightAlertsActions(this, 1),
                DefaultMoreAction.DEFAULT
            )
        } else {
            AppPrefs.showInterstitialAd(
                this,
                getString(R.string.inter_back),
                false,
                FlashlightAlertsActions(this, 1),
                DefaultMoreAction.DEFAULT
            )
        }
    }

    /**
     * Sticky delivery means an event posted before onStart still arrives once this activity
     * registers, and ThreadMode.MAIN keeps the view work on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is AdEvent) {
            loadNativeAd()
            // Removing the sticky copy stops the same AdEvent from reloading the native ad on
            // every later onStart.
            EventBusHelper.removeSticky(event)
        } else if (event is MutableIntHolder) {
            // Only value 1 triggers the refresh; other values and other event types are ignored.
            if (event.value == 1) {
                // The preference is read on IO, and launchFlashlightAlertsFlow switches back to
                // Main by itself for the view update.
                lifecycleScope.launch(Dispatchers.IO) {
                    this@FlashlightAlertsAct.launchFlashlightAlertsFlow()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events are received only while the screen is
        // started.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    override fun initData() {

    }

    override fun initView() {
        ActivityHelper.setStatusBarColor(this, "#F6F7F8")
        // The 50 ms delay on the main looper makes the setup task run after initView returns
        // rather than inside it.
        Handler(Looper.getMainLooper()).postDelayed(startRunnable, 50)

        // Without ad consent, neither the banner load nor ResetFlashAlertState runs, because both
        // share the single launch below.
        if (!ConsentHelper.getInstance(this).canRequestAds()) return
        lifecycleScope.launch {
            this@FlashlightAlertsAct.loadFlashlightAdsFlow()
        }
    }

    /** Shows the stored "battery below" threshold (the one FlashHelper reads) on the row. */
    suspend fun launchFlashlightAlertsFlow() {
        // Falls back to 15 when the preference has never been stored.
        val percent = AppPrefs.getIntPref("KEY_SHARED_PROGRESS_BATTERY_FLASH", 15)
        withContext(Dispatchers.Main) { (ShowProgressPercent(this@FlashlightAlertsAct, percent, null) as suspend CoroutineScope.() -> Any?)(this) }
    }

    /** Loads the banner and the native ad side by side. */
    suspend fun loadFlashlightAdsFlow() = coroutineScope {
        // Both tasks start together and awaitAll waits for both; if one fails, coroutineScope
        // cancels the other and rethrows.
        awaitAll(async { (LoadBannerAds(this@FlashlightAlertsAct, null) as suspend CoroutineScope.() -> Any?)(this) },
            async { (ResetFlashAlertState(this@FlashlightAlertsAct, null) as suspend CoroutineScope.() -> Any?)(this) })
    }

    fun loadNativeAd() {
        // The slot is filled only when KEY_NATIVE_FLASH (default true) is set and consent allows
        // ads; otherwise it is emptied and set to GONE.
        if (AppPrefs.getBooleanPref("KEY_NATIVE_FLASH", true) && ConsentHelper.getInstance(
                this
            ).canRequestAds()
        ) {

            // A non-null i_2.c is shown at once through a.k with a freshly inflated view; when it
            // is null, a new load is requested and NativeAdCallback(this, 3) handles the result.
            if (i_2.c != null) {
                val nativeAd = i_2.c
                // The full layout is used when Admob reports full ads, and the smaller layout
                // otherwise.
                val adView: NativeAdView = if (Admob.getInstance()
                        .isLoadFullAds()
                ) LayoutInflater.from(this)
                    .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView else
                    LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                // Clears earlier content so a repeated AdEvent does not leave an older view in the
                // container.
                binding.frameContainer.removeAllViews()
                com.google.android.gms.measurement.internal.a.k(binding.frameContainer, adView, nativeAd, adView)
            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    getString(R.string.native_all),
                    NativeAdCallback(this, 3)
                )
            }
        } else {
            binding.frameContainer.removeAllViews()
            binding.frameContainer.visibility = View.GONE
        }
    }

}
