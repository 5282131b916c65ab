/*
 * Activity that runs a screen bound to BatteryInfoBinding and keeps a native ad slot in
 * binding.adView up to date. initViews posts a delayed UI setup task and, only when ad consent
 * allows, starts a background coroutine in the lifecycle scope. An AdEvent arrives through the
 * event bus on the main thread and triggers refreshNativeAd, which fills, reloads or hides the ad
 * slot. The bus subscription lives only between onStart and onStop, so a sticky AdEvent posted
 * while the screen is stopped is delivered on the next start.
 */
package com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import events.EventBusHelper
import events.AdEvent
import app.util.ActivityHelper
import app.async.UiSetupTask
import app.battery.BatteryAnnouncerCoroutineBase
import app.battery.ParallelTasksCoroutine
import app.databinding.BatteryInfoBinding
import app.intro.ClickActionLambda
import app.announce.DefaultMoreAction
import app.main.callbacks.NativeAdCallback
import app.ui.BaseActivity
import app.util.AppPrefs
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatteryAnnouncerAct : BaseActivity<BatteryInfoBinding, BatteryAnnouncerCoroutineBase>() {

    /**
     * Runnable that initViews posts 50 ms after setup; its work is defined in UiSetupTask.
     */
    val uiSetupTask = UiSetupTask(this, 3)
    var firstRun = true
    /** The master switch (KEY_SHARED_ENABLE_TTS_BATTERY); BatteryServiceCoroutine starts or stops the service by it. */
    @JvmField
    var isTtsEnabled = false

    companion object {
        @JvmField
        var isShowing = false
    }

    override fun getViewModelClass(): Class<BatteryAnnouncerCoroutineBase> = BatteryAnnouncerCoroutineBase::class.java

    override fun getLayoutId(): Int = R.layout.activity_battery_announcer


    /**
     * super is not called, so this method does not finish the activity; leaving the screen is left
     * to the ClickActionLambda passed as the continuation. The ad flag is true only when full ads
     * are on, KEY_IS_LOAD_INTER_BACK is true (true when unset) and isAppEventsRecent holds; if any
     * one of these is false, the flag is false.
     */
    override fun onBackPressed() {
        AppPrefs.showInterstitialAd(
            this,
            getString(R.string.inter_back),
            Admob.getInstance()
                .isLoadFullAds() && AppPrefs.getBooleanPref("KEY_IS_LOAD_INTER_BACK", true) && AppPrefs.isAppEventsRecent(),
            ClickActionLambda(this, 2),
            DefaultMoreAction
        )
    }

    /**
     * The parameter is typed Any, so the bus delivers every posted event type here and only
     * AdEvent is acted on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is AdEvent) {
            refreshNativeAd()
            // The sticky event is removed after use so the next onStart registration does not
            // deliver the same event again and refresh twice.
            EventBusHelper.removeStickyEvent(event)
        }
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the subscriber off the bus while
     * the screen is not visible.
     */
    override fun onStart() {
        super.onStart()
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    override fun onPostInit() {
    }

    override fun initViews() {
        ActivityHelper.setStatusBarColor(this@BatteryAnnouncerAct, "#F6F7F8")

        // Posting to the main looper with a delay lets initViews return before the setup task
        // runs.
        Handler(Looper.getMainLooper()).postDelayed(uiSetupTask, 50)

        // When consent is missing, no background work starts at all. lifecycleScope cancels the
        // coroutine when the activity is destroyed.
        if (ConsentHelper.getInstance(this).canRequestAds()) {

            // Background task of this screen, started in the lifecycle scope with default context and start
            lifecycleScope.launch { ParallelTasksCoroutine(this@BatteryAnnouncerAct).run(this) }
        }
    }

    /**
     * Three outcomes: the native pref (true when unset) and consent both pass and an ad is held,
     * so it is shown; they pass but no ad is held, so a load starts; or either check fails, so the
     * slot is cleared and hidden.
     */
    fun refreshNativeAd() {
        if (AppPrefs.getBooleanPref("KEY_NATIVE_BATTERY", true) && ConsentHelper.getInstance(
            this@BatteryAnnouncerAct
        ).canRequestAds()
        ) {
            val nativeAd: NativeAd? = com.facebook.appevents.i_2.c
            if (nativeAd != null) {
                // The full-ads setting picks the larger layout; otherwise the small one is
                // inflated.
                val adView: NativeAdView =
                    if (Admob.getInstance().isLoadFullAds()) LayoutInflater.from(this)
                        .inflate(
                            R.layout.ads_native_small_new_full,
                            null
                        ) as NativeAdView else LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                // The container is emptied first so it never holds more than one ad view.
                binding.adView.removeAllViews()
                com.google.android.gms.measurement.internal.a.k(binding.adView, adView, nativeAd, adView)
            } else {
                // Nothing is added to the container on this pass; only a load request is made.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this,
                    getString(R.string.native_all), NativeAdCallback(this, 1))
            }
        } else {
            // GONE, not INVISIBLE, so the empty slot takes no layout space.
            binding.adView.removeAllViews()
            binding.adView.visibility = View.GONE

        }

    }
}
