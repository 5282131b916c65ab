/*
 * Static helpers that gate native and interstitial ad loading on user consent, build intro pages,
 * make the window's system bars transparent, and read and write the app's SharedPreferences
 * through PrefsStorage. The ad helpers check their conditions first and call Admob only when every
 * condition passes. The interstitial helper falls back to calling its first callback when it
 * cannot show an ad. Several methods are aliases that delegate to the typed preference getters and
 * setters.
 */
package app.util

import adcallback.InterAdCallback
import adcallback.NativeAdCallback
import adlistener.NativeAdLoadListener
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ads.nativefull.IntroPageFragments
import app.ui.BaseActivity
import com.torretia.whocalledme.number.announcer.App
import com.torretia.whocalledme.number.announcer.R
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.jvm.internal.Ref.ObjectRef as x_2
import storage.PrefsStorage

class AppPrefs private constructor() {
    companion object {
        // True when the flag is set or more than 15 seconds have passed since the stored time.
        @JvmStatic
        fun isAppEventsRecent(): Boolean {
            // When this flag is set, the method returns at once and the elapsed time is not
            // computed.
            if (i_2.p) {
                return true
            }

            // The difference is in milliseconds, so 10,000 ms gives false, exactly 15,000 gives
            // false, and 15,001 gives true.
            val t = System.currentTimeMillis() - i_2.b

            return t > 15L * 1000
        }




        /**
         * The value goes into the fragment's arguments under "VALUE_INTRO_KEY", and Android keeps
         * these arguments when it recreates the fragment.
         */
        @JvmStatic
        fun newIntroFragment(value: Int) : IntroPageFragments {
            return IntroPageFragments().apply {
                arguments = bundleOf("VALUE_INTRO_KEY" to value)
            }
        }
        // The intro lays out behind the system bars (FLAG_LAYOUT_NO_LIMITS), so they are made
        // transparent.
        @JvmStatic
        fun setupWindow(activity: Activity) {
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT
        }

        @JvmStatic
        fun getAppInstance() : App {
            return App.instance
        }
        @JvmStatic
        fun loadNativeAllAd(context: Context) {
            // The load starts only while i_2.c is null and consent allows ad requests; otherwise
            // the call does nothing.
            if (i_2.c == null && ConsentHelper.getInstance(context).canRequestAds()){
                val adRef = x_2<Any?>()
                val id = context.getString(R.string.native_all)
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(context, id, NativeAdCallback(adRef, 0))
            }
        }

        @JvmStatic
        fun loadNativeHomeAd(context: Context) {
            // A missing "KEY_NATIVE_HOME" counts as true, so the home ad loads by default until
            // that preference is stored as false.
            if (i_2.d == null && getBooleanPref("KEY_NATIVE_HOME", true) && ConsentHelper.getInstance(context).canRequestAds()){
                val adRef = x_2<Any?>()
                val id = context.getString(R.string.native_home)
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(context, id, NativeAdLoadListener(1, adRef, context))
            }
        }

        @JvmStatic
        fun showInterstitialAd(context: AppCompatActivity, adId: String?, isShowAds: Boolean, isPremium: Function0<Any>, actionClose: Function0<Any>){
            // All three conditions must hold; if consent, network or isShowAds fails, only
            // isPremium runs and actionClose is never invoked.
            if (ConsentHelper.getInstance(context).canRequestAds() && BaseActivity.isNetworkConnected(context) && isShowAds){
                Admob.getInstance().apply {
                    // The full-ads mode shows the interstitial together with a native full-screen
                    // ad that uses the native_full_all id.
                    if (isLoadFullAds) {
                        loadAndShowInterWithNativeFullScreen(context, adId, context.getString(R.string.native_full_all), true,
                            InterAdCallback(isPremium, actionClose)
                        )
                    } else {
                        loadAndShowInter(context, adId, true, InterAdCallback(isPremium, actionClose))
                    }
                }
            } else {
                isPremium.invoke()
            }
        }

        @JvmStatic
        fun getPrefs(): SharedPreferences {
            return PrefsStorage.sharedPreferences
        }
        @JvmStatic
        fun setBooleanPref(key: String, value: Boolean) {
            getPrefs().edit().putBoolean(key, value).apply()
        }

        @JvmStatic
        fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
            return getPrefs().getBoolean(key, defaultValue)
        }

        /**
         * The value comes first here, unlike setBooleanPref where the key comes first.
         */
        @JvmStatic
        fun setIntPref(value: Int, key: String) {
            getPrefs().edit().putInt(key, value)?.apply()
        }

        @JvmStatic
        fun getIntPref(key: String, defaultValue: Int): Int {
            return getPrefs().getInt(key, defaultValue)
        }
        @JvmStatic
        fun getStringPref(key: String, defaultValue: String): String {
            // getString can return null for a stored null, so the default also covers that case.
            return getPrefs().getString(key, defaultValue) ?: defaultValue
        }

        // The names the services and screens call these preferences by.
        @JvmStatic
        fun getBoolean(key: String, defaultBoolean: Boolean): Boolean = getBooleanPref(key, defaultBoolean)

        @JvmStatic
        fun getInt(key: String, defaultInt: Int): Int = getIntPref(key, defaultInt)

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) = setBooleanPref(key, value)

        // The setting rows' jobs store a switch or slider value under their key.
        @JvmStatic
        fun announce(key: String, value: Boolean) = setBooleanPref(key, value)

        /**
         * The value is passed before the key, matching setIntPref.
         */
        @JvmStatic
        fun announceAtVolume(value: Int, key: String) = setIntPref(value, key)

        @JvmStatic
        fun increaseCount() {
            val count = getPrefs().getInt("KEY_INCREASE_COUNT_BACK", 0)
            // commit writes synchronously, unlike the apply used by the other setters; on first
            // use the count goes from the default 0 to 1.
            getPrefs().edit().putInt("KEY_INCREASE_COUNT_BACK", count + 1).commit()
        }
        @JvmStatic
        fun getIncreaseCount(): Int {
            // Returns 0 until increaseCount has run at least once.
            return getPrefs().getInt("KEY_INCREASE_COUNT_BACK", 0)
        }
    }
}
