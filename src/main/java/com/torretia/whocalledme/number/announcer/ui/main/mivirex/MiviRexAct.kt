/*
 * Activity that runs a screen bound to SettingsScreenBaseBinding and keeps a native ad slot in
 * binding.container up to date. It follows the same ad flow as the battery screen: a sticky
 * AdEvent on the main thread calls refreshNativeAd, and back presses go through the interstitial
 * call. It differs in three ways. The UI setup task goes on the inherited handler, which onDestroy
 * clears. When consent allows, two coroutines run in parallel. It also registers an
 * activity-result launcher as a field.
 */
package com.torretia.whocalledme.number.announcer.ui.main.mivirex

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.a
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import events.EventBusHelper
import events.AdEvent
import app.async.UiSetupTask
import app.util.ActivityHelper
import mivirex.MiviRexBase
import app.battery.ParallelTasksCoroutine
import app.databinding.SettingsScreenBaseBinding
import app.intro.ClickActionLambda
import app.announce.DefaultMoreAction
import app.main.callbacks.NativeAdCallback
import app.ui.BaseActivity
import app.util.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mivirex.LoadBannerCoroutine
import mivirex.RefreshUiCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MiviRexAct : BaseActivity<SettingsScreenBaseBinding, MiviRexBase>() {

    companion object {
        @JvmField
        var isShowing = false
    }

    /** The master switch (KEY_SHARED_ENABLE_TTS_CALL), read and written by the mivirex coroutine bodies. */
    @JvmField
    var ttsEnabled = false
    /**
     * Posted 50 ms after initViews on the inherited handler; built with a different argument than
     * the battery screen's task.
     */
    val uiSetupTask = UiSetupTask(this, 4)
    /**
     * Starts true; nothing in this class changes it.
     */
    var firstRun = true

    override fun getViewModelClass(): Class<MiviRexBase> = MiviRexBase::class.java

    override fun getLayoutId(): Int = R.layout.activity_call_announcer


    /**
     * Same gating as the other screens: the ad flag needs full ads on, KEY_IS_LOAD_INTER_BACK true
     * (true when unset) and recent app events. The continuation is ClickActionLambda built with 3.
     * super is not called, so the activity is not finished here.
     */
    override fun onBackPressed() {
        AppPrefs.showInterstitialAd(
            this,
            getString(R.string.inter_back),
            Admob.getInstance()
                .isLoadFullAds() && AppPrefs.getBooleanPref("KEY_IS_LOAD_INTER_BACK", true) && AppPrefs.isAppEventsRecent(),
            ClickActionLambda(this, 3),
            DefaultMoreAction
        )
    }

    /**
     * Clearing every pending callback drops uiSetupTask if the activity is destroyed within its 50
     * ms delay, so it cannot run against a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Typed Any, so every bus event reaches this method. The sticky AdEvent is removed after the
     * refresh so the next registration does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is AdEvent) {
            refreshNativeAd()
            EventBusHelper.removeStickyEvent(event)
        }
    }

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
        ActivityHelper.setStatusBarColor(this@MiviRexAct, "#F6F7F8")

        // The same handler that onDestroy clears, which ties this delayed task to the activity's
        // life.
        handler!!.postDelayed(uiSetupTask, 50)

        if (ConsentHelper.getInstance(this@MiviRexAct).canRequestAds()) {

            // Background task of this screen, started in the lifecycle scope with default context and start
            lifecycleScope.launch {
                // Both coroutines start at once as async children of the launch. awaitAll suspends
                // until both finish. If either one throws, the exception propagates and the
                // sibling is cancelled by structured concurrency. Each body is cast to a suspend
                // lambda with a CoroutineScope receiver and invoked with the child scope.
                awaitAll(async { (LoadBannerCoroutine(this@MiviRexAct, null) as suspend CoroutineScope.() -> Any?)(this) },
                    async { (RefreshUiCoroutine(this@MiviRexAct, null) as suspend CoroutineScope.() -> Any?)(this) })
            }
        }
    }

    /**
     * Registered in a field initializer, during construction, which meets the rule that
     * registerForActivityResult be called before the activity is started. Each result is passed to
     * the callback object's onActivityResult.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            a(this, 3)::onActivityResult
        )

    /**
     * Reads KEY_NATIVE_CALL (true when unset) instead of the battery key. Otherwise it takes the
     * same three-way path: show the held ad, start a load, or clear and hide the container.
     */
    fun refreshNativeAd() {
        if (AppPrefs.getBooleanPref("KEY_NATIVE_CALL", true) && ConsentHelper.getInstance(
            this@MiviRexAct
        ).canRequestAds()
        ) {
            val nativeAd: NativeAd? = com.facebook.appevents.i_2.c
            if (nativeAd != null) {
                val adView: NativeAdView =
                    if (Admob.getInstance().isLoadFullAds()) LayoutInflater.from(this)
                        .inflate(
                            R.layout.ads_native_small_new_full,
                            null
                        ) as NativeAdView else LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                // Emptied first so the container never holds more than one ad view.
                binding.container.removeAllViews()
                com.google.android.gms.measurement.internal.a.k(binding.container, adView, nativeAd, adView)
            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this@MiviRexAct,
                    getString(R.string.native_all),
                    NativeAdCallback(this@MiviRexAct, 2)
                )
            }
        } else {
            // GONE removes the empty ad slot from layout.
            binding.container.removeAllViews()
            binding.container.visibility = View.GONE

        }
    }
}
