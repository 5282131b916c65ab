/*
 * Drives the language picker screen, which has two entry modes chosen by the "MultiLangAct_Lang"
 * intent extra. initData loads the language flags in the view model on IO and observes
 * languageFlags through a FunctionObserver wrapping LanguageClickAction(this, 0). In mode 1,
 * initView shows the splash-style header and requests a native ad behind connectivity and consent
 * checks. In mode 2, it shows the settings header with a back button and the settings native ad.
 * Both ad paths and both sticky events (LanguageEvent, AdEvent) render into the one
 * binding.frameLayout, so whichever runs last replaces the other's content.
 */
package com.torretia.whocalledme.number.announcer.ui.multilang

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.R
import app.databinding.LanguageBindingBase
import com.facebook.appevents.i_2
import com.facebook.internal.j_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.announcer.adapters.LanguageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LanguageVmFactory
import language.LanguageClickAction
import language.LanguageSelectCallback
import language.NativeAdLoadCallback
import app.ui.BaseActivity
import app.util.AppPrefs
import events.AdEvent
import events.EventBusHelper
import events.LanguageEvent
import app.util.ActivityHelper
import app.view.ViewUtils
import app.blacklist.FunctionObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Arrays

class MultiLangAct : BaseActivity<LanguageBindingBase, MultiLangVM>() {
    /**
     * Entry mode read from the intent in initView; modes 1 and 2 each configure the screen, and
     * any other value, including the default 0, leaves the views as inflated.
     */
    var langIndex = 0

    /**
     * Emptied in mode 1; in every other mode it is set from j_2.d(this) as a string.
     */
    var code = "en"

    /**
     * Copy of code taken in initView, so the two start out equal in every mode.
     */
    var oldCode = ""

    var isTurnOnAd = true


    /**
     * Created on first access; in mode 1, initView sets its onItemSelected callback.
     */
    val adHelperLazy: LanguageAdapter by lazy(LanguageVmFactory())

    public override fun getLayoutId(): Int {
        return R.layout.activity_multi_lang
    }


    public override fun getViewModelClass(): Class<MultiLangVM> {
        return MultiLangVM::class.java
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        // LanguageEvent refreshes the top ad and AdEvent refreshes the settings ad; each sticky
        // event is removed after use so it is handled only once, and other types are ignored.
        when (event) {
            is LanguageEvent -> {
                loadTopNativeAd()
                EventBusHelper.removeSticky(event)
            }

            is AdEvent -> {
                loadSettingsNativeAd()
                EventBusHelper.removeSticky(event)
            }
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
        val vm = viewModel as MultiLangVM
        // Loads the flags off the main thread; the LiveData observer below gets the latest value
        // once the activity is started, so a result that arrives before the observer is attached
        // is not lost.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.loadLanguageFlags()
        }
        (viewModel as MultiLangVM).languageFlags.observe(this,
            FunctionObserver(LanguageClickAction(this, 0), 1))
    }

    override fun initView() {
        ActivityHelper.setStatusBarColor(this, "#F6F7F8")
        langIndex = intent.getIntExtra("MultiLangAct_Lang", 0)
        Log.e("TAG", "loadNativeLanguage: -1")
        // Mode 1 clears both codes; every other mode copies j_2.d(this) into both.
        if (langIndex == 1) {
            code = ""
            oldCode = ""
        } else {
            code = j_2.d(this).toString()
            oldCode = code
        }

        Log.d("ntt", "code: $code")
        Log.d("ntt", "oldCode: " + j_2.d(this))
        Log.e("TAG", "loadNativeLanguage: 0")
        when (langIndex) {
            1 -> {
                // The mode 1 native ad needs full ads and KEY_IS_NATIVE_LANGUAGE_1, which defaults
                // to false, so without a stored true the container is set to gone.
                if (Admob.getInstance().isLoadFullAds() && AppPrefs.getBooleanPref("KEY_IS_NATIVE_LANGUAGE_1", false)) {
                    Log.e("TAG", "loadNativeLanguage: 1")
                    try {
                        // Requires network and consent; if either is missing, or any exception is
                        // thrown while requesting, the container is hidden instead.
                        if (BaseActivity.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(
                                this
                            ).canRequestAds()
                        ) {
                            // Both unit ids are passed to loadNativeAd in this order, and
                            // NativeAdLoadCallback(this, 1) receives the result.
                            Admob.getInstance()
                                .loadNativeAd(
                                    this,
                                    listOf(
                                        getString(R.string.native_language1_2),
                                        getString(
                                            R.string.native_language1
                                        )
                                    ),
                                    NativeAdLoadCallback(this, 1)
                                )


                        } else {
                            ViewUtils.hide(binding.frameLayout)
                        }
                    } catch (e: Exception) {
                        ViewUtils.hide(binding.frameLayout)
                    }
                } else {
                    ViewUtils.gone(binding.frameLayout)
                }
                ViewUtils.hide(binding.tvTitleSetting)
                ViewUtils.hide(binding.imBack)
                ViewUtils.show(binding.tvTitleSplash)
                ViewUtils.show(binding.imgChooseLang)
                // Mode 1 enables the choose button straight away and gives it the enabled tint;
                // its click goes to LanguageClickAction(this, 1).
                binding.imgChooseLang.isEnabled = true
                binding.imgChooseLang.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.button_enable))
                ViewUtils.setClick(binding.imgChooseLang, LanguageClickAction(this, 1))
                adHelperLazy.onItemSelected = LanguageSelectCallback(this, 1)

            }

            2 -> {
                // Mode 2 shows the settings ad at once rather than waiting for an AdEvent.
                loadSettingsNativeAd()
                ViewUtils.show(binding.tvTitleSetting)
                ViewUtils.show(binding.imBack)
                ViewUtils.hide(binding.tvTitleSplash)
                ViewUtils.show(binding.imgChooseLang)
                ViewUtils.setClick(binding.imgChooseLang, LanguageClickAction(this, 2))
                ViewUtils.setClick(binding.imBack, LanguageClickAction(this, 3))
            }


        }


    }

    companion object {
        const val DEFAULT_LANG_INDEX = 0
    }

    fun loadTopNativeAd() {
        // Nothing is shown unless i_2.f is true and consent allows ads; each failing case hides
        // the container.
        if (i_2.f) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                ViewUtils.show(binding.frameLayout)
                // A non-null i_2.e is pushed into a freshly inflated view; when it is null, a load
                // is requested with the two language-select ids and NativeAdLoadCallback(this, 0)
                // handles it.
                if (i_2.e != null) {

                    val adView: NativeAdView =
                        if (Admob.getInstance().isLoadFullAds()) {
                            LayoutInflater.from(this)
                                .inflate(R.layout.layout_native_button_top_full, null) as NativeAdView
                        } else {
                            LayoutInflater.from(this)
                                .inflate(R.layout.layout_native_button_bot, null) as NativeAdView
                        }
                    // Existing children are removed first, so only the new ad view stays in the
                    // shared container.
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(i_2.e, adView)
                } else {
                    Admob.getInstance().loadNativeAd(
                        this,
                        Arrays.asList(
                            getString(R.string.native_language_select_2),
                            getString(R.string.native_language_select)
                        ),
                        NativeAdLoadCallback(this, 0)
                    )

                }

            } else {
                ViewUtils.hide(binding.frameLayout)
            }
        } else {
            ViewUtils.hide(binding.frameLayout)
        }
    }

    fun loadSettingsNativeAd() {
        // KEY_IS_NATIVE_LANGUAGE_SETTINGS defaults to true; if it is off or consent is missing,
        // the container is hidden.
        if (AppPrefs.getBooleanPref("KEY_IS_NATIVE_LANGUAGE_SETTINGS", true) && ConsentHelper.getInstance(
                this
            ).canRequestAds()
        ) {
            // Makes the same two-way choice as loadTopNativeAd but checks i_2.c, uses the small
            // layouts, and sends an auto-reloading request through NativeAdLoadCallback(this, 2).
            if (i_2.c != null) {
                val nativeAd = i_2.c
                val adView: NativeAdView = if (Admob.getInstance().isLoadFullAds()) LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_new_full, null) as NativeAdView else
                    LayoutInflater.from(this).inflate(R.layout.ads_native_small_new, null) as NativeAdView
                binding.frameLayout.removeAllViews()
                binding.frameLayout.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    getString(R.string.native_all),
                    NativeAdLoadCallback(this, 2)
                )
            }
        } else {
            ViewUtils.hide(binding.frameLayout)
        }
    }


}
