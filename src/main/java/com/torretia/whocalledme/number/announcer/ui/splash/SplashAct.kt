/*
 * Runs the splash screen. setupViews paints the caller-name title with a gradient and builds the
 * splash ad callback and the notification permission helper. It also starts a Firebase Remote
 * Config fetch, whose completion goes to a ClickActionLambda, and posts a SplashAction to the main
 * looper after 3000 ms. Each onResume gives Admob's splash check either the shortcut callback or
 * the regular one, depending on the launching intent. checkConsentAndShowAds,
 * updateLoadingProgress and openMultiLang are not called inside this class.
 */
package com.torretia.whocalledme.number.announcer.ui.splash

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import app.ui.BaseActivity
import app.intro.ClickActionLambda
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.notification.NotificationPermissionHelper
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import config.AppConfig
import app.databinding.SplashBinding
import app.splash.NotificationDeniedCallback
import app.splash.NotificationGrantedCallback
import app.splash.SplashAdCallback
import app.splash.SplashAction
import kotlinx.coroutines.delay

class SplashAct : BaseActivity<SplashBinding, SplashVM>() {
    override fun getViewModelClass(): Class<SplashVM> {
        return SplashVM::class.java
    }

    /**
     * Created in setupViews with code 1 and used by onResume whenever the intent has no
     * shortcut_value string. It is null before setupViews runs.
     */
    var splashAdLoader: SplashAdCallback? = null
    var shortcutSplashAdLoader: SplashAdCallback? = null
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    companion object {
        const val INITIAL_PROGRESS = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onAdLoaded() {
    }

    override fun setupViews() {
        Log.e("TAG", "loadNativeLanguage: -2")
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen insets, so the splash can
        // draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val textPaint: Paint = binding.callerName.paint
        val width = textPaint.measureText(binding.callerName.text.toString())
        // The gradient runs diagonally from (0,0) to (1.5 × text width, text size). With text 200
        // px wide it ends at x = 300, so the last letters stop short of the end colour, and CLAMP
        // holds that colour beyond the end point.
        val textShader = LinearGradient(
            0f, 0f, width * 1.5f, binding.callerName.textSize,
            intArrayOf(
                Color.parseColor("#16B0E2"),
                Color.parseColor("#F06E5AF0")
            ),
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )

        splashAdLoader = SplashAdCallback(this, 1)

        notificationPermissionHelper = NotificationPermissionHelper(
            this,
            false,
            NotificationGrantedCallback(this),
            NotificationDeniedCallback(this),
        )
        notificationPermissionHelper.register(this)

        val onConfigFetched = ClickActionLambda(this, 6)
        val index = AppConfig.index
        Log.e("TAG", "initRemoteConfig: $index")
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The minimum fetch interval is AppConfig.index seconds. With 3600, a fetch within an hour
        // of the last successful one returns cached values instead of going to the network.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(index)
            .build()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Passing the activity scopes the completion listener to it, so the listener is dropped
        // when the activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, androidx.core.view.inputmethod.a(onConfigFetched, 1))

        binding.callerName.paint.shader = textShader

        Handler(Looper.getMainLooper()).postDelayed(SplashAction(this, 2), 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same call in onStop and onDestroy keeps Admob's loading dialog from outliving the
        // visible splash.
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()

        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashAct::class.java)
        // getStringExtra yields null when the extra holds a non-String value, which also sends
        // control to the regular-callback branch.
        val shortcutValue: String? = if (intent.hasExtra("shortcut_value")) {
            intent.getStringExtra("shortcut_value")
        } else {
            null
        }

        if (shortcutValue != null) {
            Admob.getInstance()
                .onCheckShowSplashWhenFail(this, shortcutSplashAdLoader, 3000)
        } else {
            Admob.getInstance()
                .onCheckShowSplashWhenFail(this, splashAdLoader, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }

    // Asks for ad consent when online; otherwise continues after a short delay
    fun checkConsentAndShowAds() {
        if (BaseActivity.isNetworkConnected(this)) {
            val consentHelper = ConsentHelper.getInstance(this)
            // When current consent does not permit ads, the stored state is reset so
            // obtainConsentAndShow asks again instead of reusing it.
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            consentHelper.obtainConsentAndShow(this, SplashAction(this, 0))
        } else {
            // When offline, consent is skipped and SplashAction code 1 runs after 2000 ms through
            // the root view's message queue.
            binding.root.postDelayed(SplashAction(this, 1), 2000)
        }
    }

    // Advances the loading bar by 1% every 50 ms up to 99%
    suspend fun updateLoadingProgress() {
        // The loop stops at 99 and never reaches 100; 99 steps × 50 ms take about 4.95 s. It
        // touches views directly, so it must run in a main-thread coroutine, and cancelling that
        // coroutine ends the loop at the next delay.
        var progress = 0
        while (progress < 99) {
            progress++
            binding.loadingText.text =
                getString(R.string.loading_progress_label, progress.toString()) + " ($progress%)\u2026"
            binding.progressBar.progress = progress
            delay(50L)
        }
    }

    // Opens MultiLangAct so the user can choose the language
    fun openMultiLang() {
        Log.e("TAG", "loadNativeLanguage: -2")
        // MultiLangAct receives the extra MultiLangAct_Lang = 1. finish() then removes the splash
        // so Back does not return to it.
        startActivity(Intent(this@SplashAct, MultiLangAct::class.java).apply {
            putExtra("MultiLangAct_Lang", 1)
        })
        finish()
    }
}
