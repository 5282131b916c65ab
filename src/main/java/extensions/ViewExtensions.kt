package extensions

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and gives up its space. */
fun View.hide() {
    visibility = View.GONE
}

/** Runs [action] on every click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
