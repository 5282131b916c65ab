package app.util

import adcallback.InterAdCallback
import adcallback.NativeAdCallback
import adlistener.NativeAdLoadListener
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import animation.KeyframeProvider
import app.ads.nativefull.IntroPageFragments
import app.fensatix.FensaTix
import kotlin.jvm.functions.Function0
import com.torretia.whocalledme.number.announcer.App
import com.torretia.whocalledme.number.announcer.R
import com.facebook.FacebookException
import com.facebook.a
import com.facebook.appevents.i_2
import com.facebook.b
import com.facebook.h_2
import com.facebook.internal.n0_2
import com.facebook.q_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzlk
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import core.AppComponent
import keyframe.AnimationKeyframe
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.x_2
import org.json.JSONException
import org.json.JSONObject
import pricing.PricingPhaseList
import storage.PrefsStorage
import viewtree.ViewTreeUtils

class AppPrefs private constructor() : KeyframeProvider, Transformer<Any?, Any?>, AppComponent {
    private class SingletonHolder{
        companion object {
            val INSTANCE = AppPrefs()
        }
    }

    constructor(value: Int) : this()

    // Reads the fields so that a malformed object fails with a JSONException; the values are not kept.
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        jsonObject.getString("type")
        val thresholdsArray = jsonObject.optJSONArray("balanceThresholds")
        val thresholds = ArrayList<Int>()
        if (thresholdsArray != null) {
            for (index in 0 until thresholdsArray.length()) {
                thresholds.add(thresholdsArray.getInt(index))
            }
        }
        PricingPhaseList(jsonObject.getJSONArray("pricingPhases"))
    }

    companion object {
        /**
         * SHARED and DEFAULT below are separate instances, not the same object as INSTANCE.
         */
        val INSTANCE: AppPrefs by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { SingletonHolder.INSTANCE })
        val SHARED = AppPrefs()
        val DEFAULT = AppPrefs()

        // True when the flag is set or more than 15 seconds have passed since the stored time.
        fun isAppEventsRecent(): Boolean {
            if (i_2.p) {
                return true
            }

            val t = System.currentTimeMillis() - i_2.a_2

            // 15000 ms elapsed still gives false. 15001 ms gives true.
            return t > 15L * 1000
        }




        @Throws(JSONException::class)
        fun parseAccessToken(jsonObject: JSONObject): a {
            val version = jsonObject.getInt("version")
            // Versions 1 and below, including 0 and negative values, are accepted.
            if (version > 1) {
                // Newer version than us -- we don't know what this is.
                throw FacebookException("Unknown AccessToken serialization format.")
            }

            val token = jsonObject.getString("token")
            val expires = jsonObject.getLong("expires_at")
            val expiresDate = Date(expires)
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val optExpiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = jsonObject.getLong("last_refresh")
            val lastRefreshDate = Date(lastRefresh)
            val source = jsonObject.getString("source")
            // An unknown source name makes valueOf throw IllegalArgumentException, not
            // JSONException.
            val accessTokenSource = com.facebook.i_2.valueOf(source)
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing expiration time becomes Date(0), the epoch, not null.
            val dataAccessExpirationTimeLong = jsonObject.optLong("data_access_expiration_time", 0L)
            val dataAccessExpirationTime = Date(dataAccessExpirationTimeLong)
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = n0_2.F(permissionsArray)
            val declinedPermissions = n0_2.F(declinedPermissionsArray)
            // Only expired_permissions is optional and gives an empty list when absent. The two
            // other permission arrays are required.
            val expiredPermissions = optExpiredPermissionsArray?.let {
                n0_2.F(it)
            } ?: run {
               ArrayList<String>()
            }
            return a(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                accessTokenSource,
                expiresDate,
                lastRefreshDate,
                dataAccessExpirationTime,
                graphDomain)
        }

        @Throws(JSONException::class)
        fun optStringField(key : String, jsonObject: JSONObject): String? {
            // Gives null only when the key is absent. A present key goes through getString and can
            // still throw.
            return if (jsonObject.has(key))
                jsonObject.getString(key)
            else null
        }

        fun newIntroFragment(value: Int) : IntroPageFragments {
            return IntroPageFragments().apply {
                // The value rides in the arguments bundle, which Android restores when it
                // recreates the fragment.
                arguments = bundleOf("VALUE_INTRO_KEY" to value)
            }
        }
        fun getAppInstance() : App {
            return App.instance
        }
        fun loadNativeAllAd(context: Context) {
            // Loads only while i_2.c is null, so repeated calls do nothing once an ad is held.
            if (i_2.c == null && ConsentHelper.getInstance(context).canRequestAds()){
                val adRef = x_2<Any?>()
                val id = context.getString(R.string.native_all)
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(context, id, NativeAdCallback(adRef, 0))
            }
        }

        fun loadNativeHomeAd(context: Context) {
            // A missing KEY_NATIVE_HOME counts as true, so the home ad loads by default.
            if (i_2.d == null && getBooleanPref("KEY_NATIVE_HOME", true) && ConsentHelper.getInstance(context).canRequestAds()){
                val adRef = x_2<Any?>()
                val id = context.getString(R.string.native_home)
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(context, id, NativeAdLoadListener(1, adRef, context))
            }
        }

        fun showInterstitialAd(context: AppCompatActivity, adId: String?, isShowAds: Boolean, isPremium: Function0<Any>, actionClose: Function0<Any>){
            if (ConsentHelper.getInstance(context).canRequestAds() && l_2.t(context) && isShowAds){
                Admob.getInstance().apply {
                    // isLoadFullAds picks the variant that also loads the native_full_all unit
                    // alongside the interstitial.
                    if (isLoadFullAds) {
                        loadAndShowInterWithNativeFullScreen(context, adId, context.getString(R.string.native_full_all), true,
                            InterAdCallback(isPremium, actionClose)
                        )
                    } else {
                        loadAndShowInter(context, adId, true, InterAdCallback(isPremium, actionClose))
                    }
                }
            } else {
                // When consent, l_2.t or isShowAds blocks the ad, only isPremium runs here.
                // actionClose is reached only through the ad callback.
                isPremium.invoke()
            }
        }

        fun getPrefs(): SharedPreferences {
            return PrefsStorage.sharedPreferences
        }
        fun setBooleanPref(key: String, value: Boolean) {
            getPrefs().edit().putBoolean(key, value).apply()
        }

        fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
            return getPrefs().getBoolean(key, defaultValue)
        }

        /**
         * The value comes before the key, the reverse of the other setters.
         */
        fun setIntPref(value: Int, key: String) {
            getPrefs().edit().putInt(key, value)?.apply()
        }

        fun getIntPref(key: String, defaultValue: Int): Int {
            return getPrefs().getInt(key, defaultValue)
        }
        fun getStringPref(key: String, defaultValue: String): String {
            // A stored null falls back to defaultValue, so the result is never null.
            return getPrefs().getString(key, defaultValue) ?: defaultValue
        }

        fun hasValidAccessToken() : Boolean {
            val accessToken = h_2.f.getAccessTokenManager().c
            return accessToken?.let {
                // after() is strict, so a token expiring at exactly this millisecond still counts
                // as valid. A missing token gives false.
                if (Date().after(it.a_2)) {
                   false
                } else {
                    true
                }
            } ?: false
        }
        fun getCurrentAccessToken() : a? {
           return h_2.f.getAccessTokenManager().c
        }
        fun increaseCount() {
            val count = getPrefs().getInt("KEY_INCREASE_COUNT_BACK", 0)
            // commit writes synchronously on the calling thread, unlike apply in the other
            // setters.
            getPrefs().edit().putInt("KEY_INCREASE_COUNT_BACK", count + 1).commit()
        }
        fun getIncreaseCount(): Int {
            return getPrefs().getInt("KEY_INCREASE_COUNT_BACK", 0)
        }

        fun collectViewKeywords(view: View): ArrayList<String>? {
            // After FensaTix marks this class, the method returns null at once. A Throwable is
            // reported to FensaTix and also gives null.
            if (FensaTix.isShielded(AppPrefs::class.java)) return null
            try {
                val keywords: ArrayList<String> = ArrayList()
                keywords.add(ViewTreeUtils.describe(view))
                //tag:
                val tag = view.tag
                if (tag != null) {
                    keywords.add(tag.toString())
                }

                //content-desc:
                val contentDescription = view.contentDescription
                if (contentDescription != null) {
                    keywords.add(contentDescription.toString())
                }

                //view IDs:
                try {
                    if (view.id != View.NO_ID) {
                        val resourceName = view.resources.getResourceName(view.id)
                        // A resource name has the form "package:type/entry".
                        // "com.example:id/submit" splits into two tokens and keeps "submit". Any
                        // other token count adds nothing.
                        val tokens =
                            resourceName.split("/".toRegex()).toTypedArray()
                        if (tokens.size == 2) {
                            keywords.add(tokens[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                    //  ignore
                }
                val filteredKeywords: ArrayList<String> = ArrayList()
                for (keyword in keywords) {
                    val len = keyword.length
                    // Empty keywords and those over 100 characters are dropped. The rest are
                    // lowercased.
                    if (len == 0 || len > 100) {
                        continue
                    }
                    filteredKeywords.add(keyword.lowercase())
                }
                return filteredKeywords
            } catch (e: Throwable) {
                FensaTix.shieldException(AppPrefs::class.java, e)
                return null
            }
        }

        fun collectSiblingTexts(view: View): ArrayList<String>? {
            if (FensaTix.isShielded(AppPrefs::class.java)) return null
            try {
                val texts: ArrayList<String> = ArrayList()
                val parent = ViewTreeUtils.getParentOf(view)
                if (parent != null) {
                    for (child in ViewTreeUtils.getChildrenOf(parent)) {
                        // The identity check skips the view itself, so only its siblings are
                        // scanned.
                        if (view === child) {
                            continue
                        }
                        val childTexts =
                            INSTANCE.collectTextKeywords(child)
                        // When a child's collection returns null, the !! throws, and the outer
                        // catch turns the whole result into null.
                        texts.addAll(childTexts!!)
                    }
                }
                return texts
            } catch (e: Throwable) {
                FensaTix.shieldException(AppPrefs::class.java, e)
                return null
            }
        }

        fun containsAnyKeyword(
            indicators: ArrayList<String>,
            keys: ArrayList<String>
        ): Boolean {
            if (FensaTix.isShielded(AppPrefs::class.java)) return false
            try {
                for (text in indicators) {
                    // Returns true on the first indicator containing any key. An empty list of
                    // indicators or keys gives false.
                    if (INSTANCE.matchesAnyKey(text, keys)) {
                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                FensaTix.shieldException(AppPrefs::class.java, e)
                return false
            }
        }
    }

    override fun hasValueChanged(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun apply(input: Any?): Any? {
        // Any input that is not a zzlk throws ClassCastException.
        return (input as zzlk).zzh()
    }

    override fun currentKeyframe(): AnimationKeyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isCacheEnabled(progress: Float): Boolean {
        return false
    }

    /**
     * The progress range is fixed at 0 to 1, isEmpty is always true, and caching is off for every
     * progress.
     */
    override fun startProgress(): Float {
        return 0.0f
    }

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    // Lazily creates the shared manager with double-checked locking.
    fun getAccessTokenManager(): h_2 {
        val instance = h_2.g
        if (instance == null) {
            synchronized(this) {
                // Read again under the lock, because another thread may have set h_2.g after the
                // first check. The lock is this AppPrefs object, so INSTANCE, SHARED and DEFAULT
                // each lock a different monitor.
                var manager = h_2.g
                if (manager == null) {
                    val localBroadcastManager = LocalBroadcastManager.getInstance(q_2.a())
                    val accessTokenCache = b()
                    manager = h_2(localBroadcastManager, accessTokenCache)
                    h_2.g = manager
                }
                return manager
            }
        }
        return instance
    }

    fun collectTextKeywords(view: View): ArrayList<String>? {
        if (FensaTix.isShielded(this)) return null
        return try {
            val keywords: ArrayList<String> = ArrayList()

            // EditText extends TextView and is checked first, so typed input is never collected
            // and its children are not walked.
            if (view is EditText) {
                return keywords
            }
            if (view is TextView) {
                val text: String = view.text.toString()
                val len = text.length
                // Keeps 1 to 99 characters. A 100-character text is dropped here but kept by the
                // 1-to-100 filter in collectViewKeywords.
                if (len > 0 && len < 100) {
                    keywords.add(text.lowercase())
                }
                return keywords
            }
            // Any other view is walked recursively through all its descendants.
            for (child in ViewTreeUtils.getChildrenOf(view)) {
                val childKeywords = collectTextKeywords(child)
                keywords.addAll(childKeywords!!)
            }
            keywords
        } catch (e: Throwable) {
            FensaTix.shieldException(this, e)
            null
        }
    }

    private fun matchesAnyKey(indicator: String, keys: ArrayList<String>): Boolean {
        if (FensaTix.isShielded(this)) return false
        return try {
            for (key in keys) {
                // The match is case-sensitive and the collected texts are lowercased, so keys with
                // uppercase letters never match. An empty key matches every indicator.
                if (indicator.contains(key, ignoreCase = false)) {
                    return true
                }
            }
            false
        } catch (e: Throwable) {
            FensaTix.shieldException(this, e)
            false
        }
    }
}
