package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView

/**
 * View helpers shared by the screens, dialogs and list adapters. Callers reach the click helper
 * and the visibility helpers under several names; each name does the same thing.
 */
object ViewUtils {
    /** Runs [action] with the clicked view on every click. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        // Replaces any click listener the view already had.
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setClick(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun show(view: View) {
        // show and visible are the same call; hide and gone set GONE, which also frees the view's
        // layout space.
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    /** The settings lists scroll without the over-scroll glow and start at the top. */
    @JvmStatic
    fun prepareScroll(scrollView: NestedScrollView) {
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        // Called on each entry, so the list always starts at the top.
        scrollView.scrollTo(0, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view should be attached to a window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Focus is cleared after hiding, so the field no longer holds it.
        view.clearFocus()
    }
}
