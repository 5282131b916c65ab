package dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.databinding.DialogRateBaseBinding
import app.ui.BaseDialogFragment
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R

/**
 * The rate dialog (layout dialog_rate), shown by the home screen (as [MainContract]) and by settings.
 * A rating stores "isRate", so home stops asking; 4 or 5 stars open the app's store page and run
 * [onRated], fewer stars run [onFeedback].
 */
class ThankYouDialog(private val host: Activity? = null) : BaseDialogFragment<DialogRateBaseBinding>() {
    /** Passed to the home screen when the dialog closes: true finishes the home screen. */
    var shouldDismiss = false
    var onFeedback: () -> Unit = { showMessage(getString(R.string.thank_you)) }
    var onRated: () -> Unit = { showMessage(getString(R.string.thank_you)) }

    override val layoutId: Int
        get() = R.layout.dialog_rate

    override fun initViews() {
        binding.btnRate.setOnClickListener {
            val stars = binding.ratingBar.rating
            if (stars <= 0f) return@setOnClickListener
            AppPrefs.setBooleanPref("isRate", true)
            if (stars >= 4f) {
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)))
                }.exceptionOrNull()?.printStackTrace()
                onRated()
            } else {
                onFeedback()
            }
            if (isAdded) dismiss()
            (host as? MainContract)?.onRateSubmitted(shouldDismiss)
        }
        binding.tvExit.setOnClickListener {
            dismiss()
            (host as? MainContract)?.onRateDismissed(shouldDismiss)
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
