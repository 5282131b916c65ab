/*
 * Shows the uninstall screen. setupViews routes five controls to UninstallClickListener with codes
 * 0–4. It loads a native ad only when Admob allows full ads, consent permits requests, the network
 * is up and i_2.m is true; otherwise the ad container is emptied.
 */
package com.torretia.whocalledme.number.announcer.ui.uninstall

import app.main.callbacks.NativeAdCallback
import android.view.View
import app.ui.BaseActivity
import app.ui.UninstallVM
import com.torretia.whocalledme.number.announcer.R
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.databinding.UninstallBinding
import app.uninstall.click.UninstallClickListener

class UninstallActivity : BaseActivity<UninstallBinding, UninstallVM>() {
    companion object {
        const val NO_REASON = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uninstall
    }

    override fun getViewModelClass(): Class<UninstallVM> {
        return UninstallVM::class.java
    }

    override fun setupViews() {
        // Selecting both reason TextViews lets marquee scrolling run, if the layout sets marquee
        // ellipsizing.
        binding.tvReason.isSelected = true
        binding.tvReason2.isSelected = true

        binding.imgBack.setOnClickListener(UninstallClickListener(this, NO_REASON))
        binding.btnStart.setOnClickListener(UninstallClickListener(this, 1))
        binding.btnStart2.setOnClickListener(UninstallClickListener(this, 2))
        binding.btnDontUninstall.setOnClickListener(
            UninstallClickListener(
                this,
                3
            )
        )
        // Visibility depends only on isLoadFullAds. When full ads are allowed but a later check
        // fails, the view stays VISIBLE but has its children removed.
        binding.adView.visibility =
            if (!Admob.getInstance().isLoadFullAds()) View.GONE else View.VISIBLE
        if (!Admob.getInstance().isLoadFullAds() || !ConsentHelper.getInstance(this)
                .canRequestAds() || !isNetworkConnected(this) || !i_2.m
        ) {
            binding.adView.removeAllViews()
        } else {
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                this,
                getString(R.string.native_uninstall),
                NativeAdCallback(this, 8)
            )
        }
        binding.tvStillUninstall.setOnClickListener(UninstallClickListener(this, 4))
    }
}
