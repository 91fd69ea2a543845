/*
 * Applies a selected business and ignores null. It writes the slug to AppConstants.deviceId, binds
 * the business, and reloads the account and home view models.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.model.business.Business
import app.util.AppConstants

class SelectedBusinessCoroutine(
    private val activity: NewHomeActivity
) {
    fun run(business: Business?) {
        if (business == null) return
        AppConstants.deviceId = business.getSlug()
        activity.callBindBusiness(business)
        co.cyrobex.caltenor.home.NewHomeActivity.getAccountViewModelOf(activity).reload()
        co.cyrobex.caltenor.home.NewHomeActivity.getHomeViewModelOf(activity).reload()
        // Passes true only when the access level equals AppConstants.guestRole.
        activity.callSetAppsEnabled(business.getAccess_level() == AppConstants.guestRole)
    }
}
