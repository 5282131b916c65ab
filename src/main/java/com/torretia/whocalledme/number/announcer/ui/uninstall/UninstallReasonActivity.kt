/*
 * Lets the user pick an uninstall reason. setupViews routes eight controls to
 * UninstallReasonClickListener and builds a two-colour title. selectReason first returns all five
 * reason rows to their unselected look, then highlights the chosen one; reason 5 also opens the
 * free-text field. Each onResume turns AppOpenManager's resume handling on for this activity.
 */
package com.torretia.whocalledme.number.announcer.ui.uninstall

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.BaseActivity
import app.ui.UninstallVM
import com.torretia.whocalledme.number.announcer.R
import com.nlbn.ads.util.AppOpenManager
import app.databinding.UninstallReasonBinding
import app.uninstall.click.UninstallReasonClickListener
import app.style.TypefaceStyleSpan
import text.SpanBuilder
import app.view.ViewUtils

class UninstallReasonActivity : BaseActivity<UninstallReasonBinding, UninstallVM>() {
    /**
     * Starts at -1. selectReason does not write this field, so any recorded choice has to be
     * stored here separately.
     */
    var selectedReason = -1
    companion object {
        const val NO_REASON_CODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uninstall_reason
    }

    override fun getViewModelClass(): Class<UninstallVM> {
        return UninstallVM::class.java
    }

    override fun onResume() {
        super.onResume()
        // This is re-enabled on every resume, the opposite of SplashAct, which disables it for
        // itself.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(UninstallReasonActivity::class.java)
    }

    override fun setupViews() {
        // Code 0 goes to the back icon; codes 1–5 go to the reason rows, 6 to tvUnInstallNow and 7
        // to tvReasonUninstallCancel.
        binding.ivReasonUninstallBack.setOnClickListener(
            UninstallReasonClickListener(this, NO_REASON_CODE)
        )
        binding.llReasonUninstall1.setOnClickListener(
            UninstallReasonClickListener(this, 1)
        )
        binding.llReasonUninstall2.setOnClickListener(
            UninstallReasonClickListener(this, 2)
        )
        binding.llReasonUninstall3.setOnClickListener(
            UninstallReasonClickListener(this, 3)
        )
        binding.llReasonUninstall4.setOnClickListener(
            UninstallReasonClickListener(this, 4)
        )
        binding.llReasonUninstall5.setOnClickListener(
            UninstallReasonClickListener(this, 5)
        )
        binding.tvUnInstallNow.setOnClickListener(
            UninstallReasonClickListener(this, 6)
        )
        binding.tvReasonUninstallCancel.setOnClickListener(
            UninstallReasonClickListener(this, 7)
        )

        // The title text and the app name, joined by a space, are each followed by their own
        // setSpan calls. Both use sf_pro_medium, but the title gets color_404040 and the app name
        // gets color_2C9CE6.
        val title1 = SpanBuilder()
        title1.append(getString(R.string.reason_uninstall_title))
        title1.setSpan(TypefaceStyleSpan(ResourcesCompat.getFont(this, R.font.sf_pro_medium)))
        title1.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.color_404040)
            )
        )
        title1.append(" " + getString(R.string.app_name))
        title1.setSpan(TypefaceStyleSpan(ResourcesCompat.getFont(this, R.font.sf_pro_medium)))
        title1.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.color_2C9CE6)
            )
        )

        binding.tvReasonUninstallTitle.text = title1.builder
    }

    /**
     * Every call resets all five rows before the when, so exactly one row ends up highlighted for
     * reasons 1–5. Any other value, such as 0 or -1, leaves every row unselected and so clears the
     * selection.
     */
    fun selectReason(reason: Int) {
        binding.ivReasonUninstall1.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall2.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall3.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall4.setImageResource(R.drawable.ic_radio_inselect)
        binding.ivReasonUninstall5.setImageResource(R.drawable.ic_radio_inselect)
        // The other-reason field is cleared and disabled on every call, even when 5 is chosen
        // again, so text typed there is lost on any reselection.
        binding.edtReasonUninstallOther.isEnabled = false
        binding.edtReasonUninstallOther.setText("")
        ViewUtils.hideKeyboard(binding.edtReasonUninstallOther)
        setTextFont(binding.tvReasonUninstall1, R.font.sf_pro_regular)
        setTextFont(binding.tvReasonUninstall2, R.font.sf_pro_regular)
        setTextFont(binding.tvReasonUninstall3, R.font.sf_pro_regular)
        setTextFont(binding.tvReasonUninstall4, R.font.sf_pro_regular)
        setTextFont(binding.tvReasonUninstall5, R.font.sf_pro_regular)
        binding.llReasonUninstall1.background = getDrawable(R.drawable.shape_bg_white_stroke_ededed_corner_16)
        binding.llReasonUninstall2.background = getDrawable(R.drawable.shape_bg_white_stroke_ededed_corner_16)
        binding.llReasonUninstall3.background = getDrawable(R.drawable.shape_bg_white_stroke_ededed_corner_16)
        binding.llReasonUninstall4.background = getDrawable(R.drawable.shape_bg_white_stroke_ededed_corner_16)
        binding.llReasonUninstall5.background = getDrawable(R.drawable.shape_bg_white_stroke_ededed_corner_16)
        // For example, reason 3 gives row 3 the ic_radio_select icon, the medium font and the
        // 2c9ce6 stroke background. The text field stays disabled and empty.
        when (reason) {
            1 -> {
                binding.ivReasonUninstall1.setImageResource(R.drawable.ic_radio_select)
                setTextFont(binding.tvReasonUninstall1, R.font.sf_pro_medium)
                binding.llReasonUninstall1.background =
                    getDrawable(R.drawable.shape_bg_color_white_stroke_color_2c9ce6_corner_10)
            }

            2 -> {
                setTextFont(binding.tvReasonUninstall2, R.font.sf_pro_medium)
                binding.ivReasonUninstall2.setImageResource(R.drawable.ic_radio_select)
                binding.llReasonUninstall2.background =
                    getDrawable(R.drawable.shape_bg_color_white_stroke_color_2c9ce6_corner_10)
            }

            3 -> {
                setTextFont(binding.tvReasonUninstall3, R.font.sf_pro_medium)
                binding.ivReasonUninstall3.setImageResource(R.drawable.ic_radio_select)
                binding.llReasonUninstall3.background = getDrawable(R.drawable.shape_bg_color_white_stroke_color_2c9ce6_corner_10)
            }
            4 -> {
                setTextFont(binding.tvReasonUninstall4, R.font.sf_pro_medium)
                binding.ivReasonUninstall4.setImageResource(R.drawable.ic_radio_select)
                binding.llReasonUninstall4.background = getDrawable(R.drawable.shape_bg_color_white_stroke_color_2c9ce6_corner_10)
            }
            5 -> {
                setTextFont(binding.tvReasonUninstall5, R.font.sf_pro_medium)
                binding.ivReasonUninstall5.setImageResource(R.drawable.ic_radio_select)
                binding.llReasonUninstall5.background = getDrawable(R.drawable.shape_bg_color_white_stroke_color_2c9ce6_corner_10)
                // Only reason 5 enables the text field and raises the keyboard for it.
                binding.edtReasonUninstallOther.isEnabled = true
                ViewUtils.showKeyboard(binding.edtReasonUninstallOther)
            }
        }
    }

    fun setTextFont(view: TextView, font: Int) {
        // getFont may return null, and assigning null to typeface makes the TextView use its
        // default typeface.
        val fonts: Typeface? = ResourcesCompat.getFont(this, font)
        view.typeface = fonts
    }
}
