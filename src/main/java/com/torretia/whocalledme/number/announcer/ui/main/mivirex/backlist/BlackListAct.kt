/*
 * Activity that shows the blacklist kept by BlackListVM, with a loading dialog, add and delete
 * dialogs, a contact-picker launcher and an optional banner. onPostInit starts the list load on
 * the IO dispatcher, then observes blackList and isNumberExist, and hands each change to a
 * callback. Because LiveData replays its latest value to a new observer, a result posted before
 * the observers attach is still delivered. The dialogs and the adapter are lazy, so each is built
 * on first use. The banner appears only with consent, full ads and KEY_BANNER_ALL.
 */
package com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.a
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import kotlinx.coroutines.Dispatchers
import app.databinding.BlackListBaseBinding
import app.announce.DefaultMoreAction
import app.blacklist.AdapterInitLambda
import app.blacklist.ListObserverLambda as BlackListCallbacks
import app.blacklist.blackListLoad
import app.blacklist.BlackListMenuActions
import app.blacklist.FunctionObserver
import app.ui.BaseActivity
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList
import app.util.ActivityHelper
import kotlinx.coroutines.launch
import app.view.ViewUtils

class BlackListAct : BaseActivity<BlackListBaseBinding, BlackListVM>() {

    /**
     * Built on the first adapter.value access, not at construction.
     */
    val adapter = lazy(AdapterInitLambda(this))

    /**
     * Null until other code assigns it; this class never sets it.
     */
    var selectedEntry: ItemBlackList? = null


    val location = IntArray(2)

    /** The busy indicator shown while a number is added or deleted; hidden when the list is shown. */
    var loadingDialog: AlertDialog? = null

    /**
     * The dialog is built once and reused afterwards, so repeated calls show the same instance
     * instead of stacking new ones.
     */
    fun showLoading() {
        loadingDialog = loadingDialog ?: AlertDialog.Builder(this).setView(ProgressBar(this)).create()
        loadingDialog?.show()
    }

    /**
     * Dismisses without clearing the reference, so the next showLoading reuses this dialog.
     * Nothing happens if it was never built.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0x00
    }

    /**
     * Each of these three dialogs is built only when its value is first read, so an unopened
     * dialog is never created.
     */
    val addNumberDialog = lazy(BlackListMenuActions(this, 5))

    val addOptionsDialog = lazy(BlackListMenuActions(this, 2))

    val deleteDialog = lazy(BlackListMenuActions(this, 4))

    /**
     * Registered during construction, before the activity starts, as the result API requires.
     */
    val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            a(this, 4) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Same ad-flag gating as the other screens. The continuation here is BlackListMenuActions
     * built with 6, and super is not called.
     */
    override fun onBackPressed() {
        AppPrefs.showInterstitialAd(
            this,
            getString(R.string.inter_back),
            Admob.getInstance()
                .isLoadFullAds() && AppPrefs.getBooleanPref("KEY_IS_LOAD_INTER_BACK", true) && AppPrefs.isAppEventsRecent(),
            BlackListMenuActions(this, 6) as Function0<Any>,
            DefaultMoreAction
        )
    }

    /**
     * Runs on every resume, so app-resume ads are re-enabled for this activity each time it
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(BlackListAct::class.java)

    }

    override fun getViewModelClass(): Class<BlackListVM> = BlackListVM::class.java

    override fun getLayoutId(): Int = R.layout.activity_black_list

    override fun onPostInit() {

        viewModel.apply {
            // viewModelScope ties the load to the view model, not the activity. IO keeps the load
            // off the main thread.
            viewModelScope.launch(Dispatchers.IO) { blackListLoad(this@apply) }

            // Observers use the activity as lifecycle owner, so callbacks fire only while it is
            // started and are removed when it is destroyed.
            this.blackList.observe(
                this@BlackListAct,
                FunctionObserver(BlackListCallbacks(this@BlackListAct, 3), 0)
            )

            this.isNumberExist.observe(
                this@BlackListAct,
                FunctionObserver(BlackListCallbacks(this@BlackListAct, 4), 0)
            )
        }
    }

    override fun initViews() {
        ActivityHelper.setStatusBarColor(this@BlackListAct, "#F6F7F8")

        ViewUtils.setClickListener(binding.imageBack, BlackListCallbacks(this@BlackListAct, 1) as (View) -> Unit)

        ViewUtils.setClickListener(binding.imageAdd, BlackListCallbacks(this@BlackListAct, 2) as (View) -> Unit)

        // Without consent or with full ads off, the banner frame is hidden and no banner request
        // is made.
        if (ConsentHelper.getInstance(this@BlackListAct).canRequestAds()
            && Admob.getInstance().isLoadFullAds()
        ) {
            // KEY_BANNER_ALL is false when unset, so the banner stays off until that pref is set
            // to true.
            if (AppPrefs.getBooleanPref("KEY_BANNER_ALL", false)) {
                val adSize = BannerPlugin.Config()

                val remoteConfig = FirebaseRemoteConfig.getInstance()

                adSize.defaultAdUnitId = getString(R.string.banner_all)
                adSize.defaultBannerType = BannerPlugin.BannerType.Adaptive
                // One remote value sets both intervals. If cb_fetch_interval is 60, refresh and
                // fetch are both 60 seconds. An unset key reads as 0 from Remote Config.
                adSize.defaultRefreshRateSec =
                    remoteConfig.getLong("cb_fetch_interval").toInt()
                adSize.defaultCBFetchIntervalSec = adSize.defaultRefreshRateSec

                // The banner and shimmer views are looked up by id in the inflated layout.
                Admob.getInstance().loadBannerPlugin(
                    this@BlackListAct,
                    findViewById(R.id.banner),
                    findViewById(R.id.shimmer),
                    adSize
                )
            } else {
                // GONE so the unused banner frame takes no space.
                binding.layoutFrame.visibility = View.GONE

            }


        } else {
            binding.layoutFrame.visibility = View.GONE

        }
    }
}
