package com.torretia.whocalledme.number.announcer.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text button: a text view that shows the platform's touch ripple over its own
 * (rounded) background, and is clickable and focusable from the start.
 */
class RippleCornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        val ripple = TypedValue()
        // The ripple goes in the foreground so the view's own rounded background stays. A missing
        // attribute or a 0 resource id leaves the view without a ripple.
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, ripple, true) && ripple.resourceId != 0) {
            foreground = context.getDrawable(ripple.resourceId)
        }
    }
}
