package app.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro pager's pages, in the order IntroAct built them. */
class IntroPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    /**
     * The page count is fixed by the list given at construction.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Positions run from 0 to size - 1, and the list order is the page order.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
