package com.torretia.whocalledme.number.announcer.utils.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The five-star bar of the rate dialog: whole stars only, starting empty.
 */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle,
) : RatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        // A step of 1 snaps the rating to whole stars: a touch around 3.4 gives 3, never a
        // fraction.
        stepSize = 1f
    }
}
