/*
 * Supplies a pager with one BillingFragment per page, built by BillingFragment.showSku from the
 * page index and the shared plans list. Every fragment handed to the pager receives planListener.
 * The fixed -2 from getItemPosition makes the pager drop and rebuild its pages whenever
 * notifyDataSetChanged is called.
 */
package app.billing.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.cyrobex.features.plan.biling.BillingFragment
import com.android.billingclient.api.ProductDetails
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current fragment is resumed
class PlanPagerAdapter(
    fm: FragmentManager,
    val pageCount: Int?,
    val plans: ArrayList<ProductDetails>,
    val planListener: SkuListCallback
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // A null pageCount yields zero pages, and the count does not depend on plans.size.
        return pageCount ?: 0
    }

    // -2 (POSITION_NONE) forces pages to be recreated on every data change
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass can return a fragment it already holds without calling getItem, so the
        // listener is attached here as well.
        val item = super.instantiateItem(container, position)
        (item as? BillingFragment)?.setBillingListener(planListener)
        return item
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        val bindingAdapter = (`object` as Fragment)
        return bindingAdapter.view == view
    }

    override fun getItem(position: Int): Fragment {

        val item = BillingFragment.showSku(position, plans)
        item.setBillingListener(planListener)
        return item

    }

}
