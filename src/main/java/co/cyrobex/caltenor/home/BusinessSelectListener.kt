/*
 * When a business is tapped, makes it the session's selected business and then closes the
 * activity's drawer.
 */
package co.cyrobex.caltenor.home

import app.business.ui.BusinessClickListener
import co.cyrobex.model.business.Business

class BusinessSelectListener(
    private val activity: NewHomeActivity
) : BusinessClickListener {
    override fun onBusinessSelected(business: Business) {
        co.cyrobex.caltenor.home.NewHomeActivity.getSessionViewModelOf(activity).setSelectedBusiness(business)
        activity.drawerLayout.close()
    }
}
