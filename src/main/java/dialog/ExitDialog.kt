package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogYesNoBaseBinding
import com.torretia.whocalledme.number.announcer.R

/** The home screen's exit dialog (layout dialog_exit): yes runs [confirmListener], no closes the dialog. */
class ExitDialog(activity: Activity) : Dialog(activity) {
    var confirmListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogYesNoBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit, null, false)
        setContentView(binding.root)
        binding.btnYes.setOnClickListener { confirmListener() }
        binding.btnNo.setOnClickListener { dismiss() }
    }
}
