package com.torretia.whocalledme.number.announcer

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import app.di.AdCloseCallback
import app.flash.LogcatTree
import app.log.Logger
import app.receiver.TriggerReceiver
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct
import com.facebook.internal.j_2
import com.google.firebase.FirebaseApp
import com.nlbn.ads.util.Adjust
import com.nlbn.ads.util.AppOpenManager
import contacts.AnalyticsService
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    var initialized = false
    override fun onCreate() {
        // Set first, so anything reached from the later steps can read App.instance. Reading it
        // before onCreate throws, because the property is lateinit.
        instance = this
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Registered in code, because on newer Android versions connectivity broadcasts reach only
        // context-registered receivers. This registration lasts for the process lifetime.
        registerReceiver(
            TriggerReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // LogcatTree writes every Logger message at ERROR priority.
        Logger.plant(LogcatTree())

        FirebaseApp.initializeApp(this)

        // The splash screen is excluded from app-resume ads.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashAct::class.java)
        AppOpenManager.getInstance().setResumeCallback(AdCloseCallback())
    }

    override fun getKeyRemoteIntervalShowInterstitial(): String {
        return "interval_show_interstitial"
    }

    override fun enableAdsResume(): Boolean {
        return true
    }

    override fun buildDebug(): Boolean {
        return false
    }

    override fun getListTestDeviceId(): List<String>? {
        return null
    }

    override fun getIntentOpenNotification(): Intent {
        return Intent(applicationContext, SplashAct::class.java)
    }

    override fun getVersionCode(): Int {
        return 107
    }

    override fun getAdjustToken(): String {
        return getString(R.string.app_token)
    }

    override fun enableAdjustTracking(): Boolean {
        return true
    }

    override fun logRevenueAdjustWithCustomEvent(value: Double, currencyCode: String) {
        // Revenue is reported under a fixed custom event token.
        Adjust.getInstance()
            .logRevenueWithCustomEvent("nrb8ad", value, currencyCode)
    }

    override fun getResumeAdId(): String {
        return getString(R.string.openapp_resume)
    }

    companion object {
        lateinit var instance: App
    }
    lateinit var contactRepository: AnalyticsService

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        j_2.f(this)
    }

}
