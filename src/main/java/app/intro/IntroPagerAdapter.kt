/*
 * Supplies four intro pages to a view pager. Each page is an IntroFragment whose argument counts
 * down from 3 to 0 as the position rises.
 */
package app.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.cyrobex.caltenor.intro.IntroFragment
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current fragment is resumed.
class IntroPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * This must stay equal to the number of positions handled in getItem.
     */
    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        // Position p maps to argument 3 - p; for example, position 1 gives newInstance(2). Any
        // position outside 0..3 throws.
        val result = when (position) {
            0 -> {
                IntroFragment.newInstance(3)
            }
            1 -> {
                IntroFragment.newInstance(2)
            }
            2 -> {
                IntroFragment.newInstance(1)
            }
            3 -> {
                IntroFragment.newInstance(0)
            }
            else -> throw IllegalStateException("Cannot place more than 5 fragments".toString())
        }
        return result
    }
}
