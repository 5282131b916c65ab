package dialog

import android.app.Activity
import android.widget.Toast
import app.databinding.DialogRateBaseBinding
import app.ui.BaseDialogFragment
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R

/**
 * The rate dialog (layout dialog_rate), shown by the home screen (as [MainContract]) and by settings.
 * Rating stores "isRate", so home stops asking; 4 or 5 stars run [onRated], fewer run [onFeedback].
 */
class ThankYouDialog(private val host: Activity) : BaseDialogFragment<DialogRateBaseBinding>() {
    /** Passed to the home screen when the dialog closes: true finishes the home screen. */
    var shouldDismiss = false
    var onFeedback: () -> Unit = { showMessage(getString(R.string.thank_you)) }
    var onRated: () -> Unit = { showMessage(getString(R.string.thank_you)) }

    override val layoutId: Int
        get() = R.layout.dialog_rate

    override fun initViews() {
        binding.btnRate.setOnClickListener {
            AppPrefs.setBooleanPref("isRate", true)
            if (binding.ratingBar.rating >= 4) onRated() else onFeedback()
            if (isAdded) dismiss()
            (host as? MainContract)?.onRateSubmitted(shouldDismiss)
        }
        binding.tvExit.setOnClickListener {
            dismiss()
            (host as? MainContract)?.onRateDismissed(shouldDismiss)
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show()
    }
}
