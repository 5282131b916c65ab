/*
 * Runs the home screen, which opens the feature screens, shows a native ad in adFrame and shows
 * rating or exit dialogs. setupViews gives each card and button a numbered click handler, and the
 * seven result launchers each pass their own number to a shared result callback. A native ad load
 * can start from setupViews, from loadHomeData or from a sticky EventBus event. onResume checks
 * static flags that the feature screens set, and onBackPressed checks a counter in preferences, to
 * decide when the rating dialog appears. The rating dialog is saveVoiceDialog, which is only built
 * at the end of setupViews; until then its safe calls do nothing.
 */
package com.torretia.whocalledme.number.announcer.ui.main

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.text.input.b
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.FragmentHomeBaseBinding
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.measurement.internal.a
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import app.ui.BaseActivity
import app.coroutine.ActivityUtils
import kotlinx.coroutines.Dispatchers
import dialog.ExitDialog
import dialog.MainContract
import dialog.ThankYouDialog
import events.EventBusHelper
import events.NativeAdLoadedEvent
import app.util.ActivityHelper
import app.ads.nativefull.ClickHandler
import app.main.callbacks.MainDismissListener as DialogDismissListener
import app.main.callbacks.MainNavigationAction as HomeInterCallback
import app.main.callbacks.MainClickHandler as HomeItemClickListener
import app.main.callbacks.MainActResultCallback as HomeResultCallback
import main.MainViewModel
import app.main.callbacks.NativeAdCallback
import main.QueueNode
import app.util.AppPrefs
import extensions.hide
import extensions.setOnClick as setClick
import extensions.show
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The suppression covers the deprecated onBackPressed override below.
 */
@Suppress("DEPRECATION")
class MainAct : BaseActivity<FragmentHomeBaseBinding, MainViewModel>(), MainContract {

    companion object {
        /**
         * Used as the click index for the settings button. The feature cards use the literal
         * indices 1 to 4.
         */
        const val ZERO_INDEX = 0
    }

    /**
     * Stays null until setupViews runs, so any show call made earlier is skipped by the safe call.
     */
    var saveVoiceDialog: ThankYouDialog? = null

    /**
     * Launchers are registered as property initializers so they exist before the activity is
     * started, which registerForActivityResult requires. Each launcher passes a different index, 0
     * to 6, so one callback class can tell which launcher returned.
     */
    val firstLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(0, this))

    val secondLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(1, this))

    val thirdLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(2, this))

    val fourthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(3, this))

    val fifthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(4, this))

    val sixthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(5, this))

    val seventhLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(6, this))

    /**
     * Both outcomes of the rating dialog hide the ad frame that was shown with it. The activity
     * closes only when the dialog asks for it.
     */
    override fun onRateSubmitted(finishScreen: Boolean) {
        binding.adFrame.hide()
        if (finishScreen) {
            finish()
        }
    }

    override fun onRateDismissed(finishScreen: Boolean) {
        binding.adFrame.hide()
        if (finishScreen) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * The back-press counter lives in the "PREF_NAME" preferences and starts at 1. It only
     * advances when the rating dialog is shown. Trace: the first press reads 1, shows the dialog
     * and stores 2, so the next press reads 2 and goes to the exit dialog. Once "isRate" is true,
     * every press goes straight to the exit dialog.
     */
    override fun onBackPressed() {
        val sharedPref = getSharedPreferences("PREF_NAME", MODE_PRIVATE)
        val number = sharedPref.getInt("NUMBER_BACK", 1)
        if (!AppPrefs.getBoolean("isRate", false)) {
            if (number == 1 || number == 3 || number == 5 || number == 7) {
                binding.adFrame.show()
                sharedPref.edit().putInt("NUMBER_BACK", number + 1).apply()
                // shouldDismiss is set before show so the dialog reads the mode for this showing.
                // Back presses use false, while returns from feature screens in onResume use true.
                saveVoiceDialog?.shouldDismiss = false
                saveVoiceDialog?.show(supportFragmentManager, "SaveVoiceActivity")
            } else {
                showExitDialog()
            }
        } else {
            showExitDialog()
        }
    }

    /**
     * The parameter is typed Any, so every posted event reaches this method and only
     * NativeAdLoadedEvent is acted on. Removing the sticky event keeps the next register call in
     * onStart from delivering it again and reloading the ad.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is NativeAdLoadedEvent) {
            loadNativeAd()
            EventBusHelper.removeStickyEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each feature screen sets its static flag, and the flag is cleared here so one return is
        // handled only once.
        if (MiviRexAct.isShowing) {
            MiviRexAct.isShowing = false
            AppPrefs.putBoolean("KEY_IS_SWITCH_SCREEN_CALL", false)
            if (!AppPrefs.getBoolean("isRate", false)) {

                // The dialog is shown only for counts 2, 4, 6 and 8; a count of 3, for example,
                // returns. That return ends onResume, so later flags and the enable call at the
                // end are not reached this time.
                val number = AppPrefs.getIncreaseCount()
                Log.d("HOMEDEBUG", "onResume: $number")
                if (number != 2 && number != 4 && number != 6 && number != 8) {
                    return
                }
                binding.adFrame.show()
                saveVoiceDialog?.shouldDismiss = true
                saveVoiceDialog?.show(supportFragmentManager, "")
            }

        }
        if (SmsAnnouncerAct.isSmsAlertShown) {
            SmsAnnouncerAct.isSmsAlertShown = false
            AppPrefs.putBoolean("KEY_IS_SWITCH_SCREEN_SMS", false)
            if (!AppPrefs.getBoolean("isRate", false)) {

                val number = AppPrefs.getIncreaseCount()
                Log.d("HOMEDEBUG", "onResume: $number")
                if (number != 2 && number != 4 && number != 6 && number != 8) {
                    return
                }
                binding.adFrame.show()
                saveVoiceDialog?.shouldDismiss = true
                saveVoiceDialog?.show(supportFragmentManager, "")
            }

        }

        if (BatteryAnnouncerAct.isShowing) {
            BatteryAnnouncerAct.isShowing = false
            AppPrefs.putBoolean("KEY_IS_SWITCH_SCREEN_BATTERY", false)
            if (!AppPrefs.getBoolean("isRate", false)) {

                val number = AppPrefs.getIncreaseCount()
                Log.d("HOMEDEBUG", "onResume: $number")
                if (number != 2 && number != 4 && number != 6 && number != 8) {
                    return
                }
                binding.adFrame.show()
                saveVoiceDialog?.shouldDismiss = true
                saveVoiceDialog?.show(supportFragmentManager, "")
            }

        }
        if (FlashlightAlertsAct.isFlashlightAlertShown) {
            FlashlightAlertsAct.isFlashlightAlertShown = false
            AppPrefs.putBoolean("KEY_IS_SWITCH_SCREEN_FLASH_LIGHT", false)
            if (!AppPrefs.getBoolean("isRate", false)) {

                val number = AppPrefs.getIncreaseCount()
                Log.d("HOMEDEBUG", "onResume: $number")
                if (number != 2 && number != 4 && number != 6 && number != 8) {
                    return
                }
                binding.adFrame.show()
                saveVoiceDialog?.shouldDismiss = true
                saveVoiceDialog?.show(supportFragmentManager, "")
            }

        }
        // Reached only when no flag block returned early.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainAct::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events arrive only while the
        // screen is visible. A sticky event posted in between is delivered on the next start.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    override fun loadHomeData() {
        // With no network nothing is requested, and adFrame keeps whatever state it already had.
        if (BaseActivity.isNetworkConnected(this)) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                this@MainAct.loadNativeAd()
            }
        }
    }

    override fun setupViews() {
        ActivityHelper.setStatusBarColor(this, "#FFFFFF")
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decor, under the status and
        // navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Dispatchers.Main dispatches rather than running in place, so the ad load runs after
        // setupViews returns.
        lifecycleScope.launch(Dispatchers.Main) {
            this@MainAct.loadNativeAd()
        }
        binding.run {

            imSetting.setClick(HomeItemClickListener(ZERO_INDEX, this@MainAct))
            cvMiviRex.setClick(HomeItemClickListener(1, this@MainAct))
            cvSMSAnnouncer.setClick(HomeItemClickListener(2, this@MainAct))
            cvBatteryAnnouncer.setClick(HomeItemClickListener(3, this@MainAct))
            cvFlashAnnouncer.setClick(HomeItemClickListener(4, this@MainAct))

            // The blacklist card uses ClickHandler with its own index instead of the home item
            // listener.
            cvBlackList.setOnClickListener(ClickHandler(this@MainAct, 2))

        }

        ConsentHelper.getInstance(this).let { consentHelper ->
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            consentHelper.obtainConsentAndShow(this, b(this, 12))
        }
        saveVoiceDialog = ThankYouDialog(this)

    }

    /** Keeps the app-open ad off while a screen opened from home is in front; onResume turns it back on. */
    fun onBeforeNavigate() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainAct::class.java)
    }

    fun showHomeInterstitial(index: Int) {
        // The interstitial is allowed only when three things all hold: there is a network
        // connection, more than 15000 ms (15 s) have passed since i_2.b, and "KEY_INTER_HOME" is
        // true. That flag defaults to false. For example, if i_2.b was 10 s ago, false is passed.
        // HomeInterCallback receives the index so it can continue to the matching screen.
        AppPrefs.showInterstitialAd(this, getString(R.string.inter_home), BaseActivity.isNetworkConnected(this)
                && System.currentTimeMillis() - i_2.b > 15000
                && AppPrefs.getBoolean("KEY_INTER_HOME", false),
            HomeInterCallback(index, this@MainAct)) { }
    }

    fun loadNativeAd() {
        // Three gates must all pass: the "KEY_NATIVE_HOME" flag (default true), ads being allowed
        // by consent, and isLoadFullAds. If any gate fails, the frame is emptied and set to GONE,
        // so the frame never shows stale content.
        if (AppPrefs.getBoolean("KEY_NATIVE_HOME", true)) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {

                if (Admob.getInstance().isLoadFullAds) {
                    binding.adFrame.visibility = View.VISIBLE

                    // When i_2.d is non-null, it is passed with a freshly inflated NativeAdView to
                    // a.k. Otherwise a new load is requested with NativeAdCallback.
                    if (i_2.d != null) {
                        val adView = LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView

                        // The frame is cleared first so that an earlier ad view is not left
                        // alongside the new one.
                        binding.adFrame.removeAllViews()
                        // i_2.d is read again through let because the null check above cannot
                        // smart-cast a property of another class.
                        i_2.d?.let {
                            a.k(
                                binding.adFrame,
                                adView,
                                it,
                                adView
                            )
                        }
                    } else {
                        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                            this,
                            getString(R.string.native_home),
                            NativeAdCallback(this, 0)
                        )
                    }
                } else {
                    binding.adFrame.removeAllViews()
                    binding.adFrame.visibility = View.GONE
                }
            } else {
                binding.adFrame.removeAllViews()
                binding.adFrame.visibility = View.GONE
            }
        } else {
            binding.adFrame.removeAllViews()
            binding.adFrame.visibility = View.GONE
        }
    }


    fun showExitDialog() {
        ExitDialog(this).apply {
            // Inside apply, this is the ExitDialog, so QueueNode receives both the dialog and the
            // activity.
            confirmListener = QueueNode(this, this@MainAct)
            // Both ad containers are hidden while the exit dialog is up. The dismiss listener gets
            // the activity so it can act after the dialog closes.
            this@MainAct.binding.adFrame.visibility = View.GONE
            this@MainAct.binding.nativeAdLayout.visibility = View.GONE
            setOnDismissListener(DialogDismissListener(this@MainAct))
            show()
        }
    }
}
