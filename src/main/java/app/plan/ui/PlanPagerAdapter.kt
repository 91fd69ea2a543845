/*
 * Pages one PlanFragment per position up to count, and gives each fragment the shared plan list,
 * its own position and the listener. The listener is set both in getItem and in instantiateItem,
 * so fragments that the FragmentManager restores instead of creating also receive it. Only the
 * visible page is resumed.
 */
package app.plan.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.cyrobex.features.plan.view.PlanFragment
import co.cyrobex.model.plans.Plan

class PlanPagerAdapter(fm: FragmentManager, private val count: Int?,
                       private val plans: ArrayList<Plan>,
                       private val planListener: PlanListener) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * A null count means no pages, and the count is not checked against plans.size.
     */
    override fun getCount(): Int = count ?: 0


    /**
     * Returning POSITION_NONE makes notifyDataSetChanged drop every page and instantiate it again
     * instead of keeping the existing fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        (item as? PlanFragment)?.setPlanListener(planListener)
        return item
    }

    /**
     * Matches a page by comparing the fragment's own view by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as Fragment).view === view
    }

    override fun getItem(position: Int): Fragment {
        // Each page gets the full plan list plus its own position; the listener is also set in
        // instantiateItem for fragments restored by the fragment manager.
        val fragment = PlanFragment.newInstance(position, plans)
        fragment.setPlanListener(planListener)
        return fragment
    }
}
