package com.torretia.whocalledme.number.announcer.ui.setting

import app.databinding.RateUsLayoutBinding
import app.settings.SettingClickListener
import app.settings.SettingDialogProvider
import app.settings.SharedDefaultState
import app.ui.BaseActivity
import app.view.ViewUtils
import com.nlbn.ads.util.AppOpenManager
import com.torretia.whocalledme.number.announcer.R
import dialog.ThankYouDialog

/** Settings: language, rate, share, privacy policy and back. */
class SettingAct : BaseActivity<RateUsLayoutBinding, SharedDefaultState>() {

    /** The rate dialog, built on first use. */
    val rateDialog: Lazy<ThankYouDialog> = lazy { SettingDialogProvider(this, 1).invoke() as ThankYouDialog }

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getViewModelClass(): Class<SharedDefaultState> = SharedDefaultState::class.java

    override fun initViews() {
        // The second argument picks the row's action in SettingClickListener: 0 back, 1 language,
        // 2 rate, 3 share, 4 privacy policy. Keep these numbers in step with it.
        ViewUtils.setOnClick(binding.imBack, SettingClickListener(this, 0))
        ViewUtils.setOnClick(binding.tvLanguageOptions, SettingClickListener(this, 1))
        ViewUtils.setOnClick(binding.tvRateUs, SettingClickListener(this, 2))
        ViewUtils.setOnClick(binding.tvShareApp, SettingClickListener(this, 3))
        ViewUtils.setOnClick(binding.tvPrivacyPolicy, SettingClickListener(this, 4))
    }

    /** Each row blocks touches briefly so a double tap does not open it twice. */
    fun beforeItemClick() = disableTouchBriefly()

    override fun onResume() {
        super.onResume()
        // Share and privacy policy switch app-open ads off before leaving; they come back here.
        AppOpenManager.getInstance().enableAppResumeWithActivity(SettingAct::class.java)
    }
}
