/*
 * Runs the SMS announcer settings screen with the same ad wiring as the flashlight screen, but
 * without a battery refresh. initView posts startRunnable after 50 ms. If consent allows ads,
 * initView also runs LoadBannerAds and ReloadSmsAnnouncer at the same time in lifecycleScope.
 * Between onStart and onStop the activity is registered on the event bus, and a sticky AdEvent
 * fills binding.frameLayout with a native ad. Back presses go through AppPrefs.showInterstitialAd
 * with SmsBackAction(this, 4) as the follow-up action.
 */
package com.torretia.whocalledme.number.announcer.ui.main.smsannouncer

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.async.UiSetupTask
import app.announce.DefaultMoreAction
import app.intro.ClickActionLambda as SmsBackAction
import app.ui.BaseActivity
import app.util.AppPrefs
import announcer.tasks.AnnouncerBaseAction
import app.main.callbacks.NativeAdCallback
import com.torretia.whocalledme.number.announcer.R
import app.databinding.SmsSettingsBaseBinding
import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.util.ActivityHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import announcer.tasks.LoadBannerAds
import announcer.tasks.ReloadSmsAnnouncer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.AdEvent
import events.EventBusHelper

class SmsAnnouncerAct : BaseActivity<SmsSettingsBaseBinding, AnnouncerBaseAction>() {
    companion object {
       @JvmField var isSmsAlertShown = false
    }

    val startRunnable = UiSetupTask(this, 6)

    @JvmField var shouldShowAds = true


    public override fun getLayoutId(): Int {
        return R.layout.activity_sms_announcer
    }


    public override fun getViewModelClass(): Class<AnnouncerBaseAction> {
        return AnnouncerBaseAction::class.java
    }

    override fun onBackPressed() {
        // True only when full ads are on, KEY_IS_LOAD_INTER_BACK is set (default true) and
        // isAppEventsRecent() holds; the call below runs in either case and receives this flag.
        val shouldLoadAd = Admob.getInstance().isLoadFullAds() &&
                           AppPrefs.getBooleanPref("KEY_IS_LOAD_INTER_BACK", true) &&
                           AppPrefs.isAppEventsRecent()

        AppPrefs.showInterstitialAd(
            this,
            getString(R.string.inter_back),
            shouldLoadAd,
            SmsBackAction(this, 4),
            DefaultMoreAction.DEFAULT
        )
    }

    /**
     * Sticky delivery lets an AdEvent posted before onStart reach the screen once it registers;
     * other event types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is AdEvent) {
           loadNativeAd()
            // Dropping the sticky copy keeps the native ad from reloading on each later onStart.
            EventBusHelper.removeSticky(event)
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

    override fun initData() {

    }

    override fun initView() {
        ActivityHelper.setStatusBarColor(this, "#F6F7F8")
        Handler(Looper.getMainLooper()).postDelayed(startRunnable, 50)
        // Without consent, neither the banner load nor ReloadSmsAnnouncer starts.
        if (!ConsentHelper.getInstance(this).canRequestAds()) return
        lifecycleScope.launch {
            // lifecycleScope cancels both jobs when the activity is destroyed; awaitAll returns
            // only once both finish, and a failure in one cancels the other.
            awaitAll(async { (LoadBannerAds(this@SmsAnnouncerAct, null) as suspend CoroutineScope.() -> Any?)(this) },
                async { (ReloadSmsAnnouncer(this@SmsAnnouncerAct, null) as suspend CoroutineScope.() -> Any?)(this) })
        }
    }

    fun loadNativeAd() {
        // KEY_NATIVE_SMS defaults to true; if it is off or consent is missing, the container is
        // emptied and set to GONE instead.
        if (AppPrefs.getBooleanPref("KEY_NATIVE_SMS", true) && ConsentHelper.getInstance(
                this
            ).canRequestAds()
        ) {

            // A non-null i_2.c is rendered at once into a layout chosen by isLoadFullAds;
            // otherwise a load is requested and NativeAdCallback(this, 4) takes over.
            if (i_2.c != null) {
                val nativeAd = i_2.c
                val adView: NativeAdView = if (Admob.getInstance()
                        .isLoadFullAds()
                ) LayoutInflater.from(this)
                    .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView else
                    LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_new, null) as NativeAdView
                binding.frameLayout.removeAllViews()
                com.google.android.gms.measurement.internal.a.k(binding.frameLayout, adView, nativeAd, adView)
            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    getString(R.string.native_all),
                    NativeAdCallback(this, 4)
                )
            }

        } else {
            binding.frameLayout.removeAllViews()
            binding.frameLayout.visibility = View.GONE
        }
    }

}
