package dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.databinding.DialogRateBaseBinding
import app.ui.BaseDialogFragment
import app.view.ViewUtils
import com.torretia.whocalledme.number.announcer.R

/**
 * The rate dialog (dialog_rate): 4 or 5 stars open the app's store page and run [onRated], fewer
 * stars run [onFeedback]; exit closes it. [shouldDismiss] says whether the dialog closes itself
 * after a rating.
 */
class ThankYouDialog(val host: Activity? = null) : BaseDialogFragment<DialogRateBaseBinding>() {
    override val layoutId: Int = R.layout.dialog_rate
    var shouldDismiss = true
    var onFeedback: () -> Unit = {}
    var onRated: () -> Unit = {}

    override fun initViews() {
        ViewUtils.setOnClick(binding.tvExit) { dismiss() }
        ViewUtils.setOnClick(binding.btnRate) {
            val stars = binding.ratingBar.rating
            if (stars <= 0f) return@setOnClick
            if (stars >= 4f) {
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)))
                }.exceptionOrNull()?.printStackTrace()
                onRated()
            } else {
                onFeedback()
            }
            if (shouldDismiss) dismiss()
        }
    }

    fun showMessage(message: String) = showToast(message)
}
