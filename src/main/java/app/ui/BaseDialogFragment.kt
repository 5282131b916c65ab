/*
 * Base for data-binding dialogs: onCreateView inflates layoutId into binding and gives the dialog
 * window sticky immersive flags with the navigation bar hidden. onViewCreated runs initViews and
 * then applies those flags again. showToast keeps one toast and cancels it after 1500 ms through
 * handler, whose queue onDestroy clears.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {
    lateinit var binding: B
    var toast: Toast? = null
    val handler = Handler(Looper.getMainLooper())
    abstract val layoutId: Int
    fun showToast(msg: String?) {
        if (toast != null) {
            toast?.cancel()
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast?.show()
        // The lambda cancels whatever toast is current when it runs, which may be a newer one
        // shown after this call.
        handler.postDelayed({ toast?.cancel() }, 1500)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The window is marked not focusable while the visibility flags are set, and the mark is
        // cleared right after, so the dialog ends up focusable. With no dialog, the safe calls
        // skip all three steps.
        dialog?.window
            ?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    abstract fun initViews()
    companion object {
        const val NO_FLAGS = 0
    }
}
