package app.intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct
import kotlin.math.abs

class IntroPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {

        IntroAct.INITIAL_PAGE_INDEX

        // Scale runs from 1.0 at the center to 0.8 one page away; at position 0.5 it is 0.9. Only
        // height is scaled.
        val scale = 0.8f + (1 - abs(position)) * 0.2f
        page.scaleY = scale

        // Pages fade out as they move away from the center
        page.alpha = 1.0f - abs(position) * 0.7f
    }
}
