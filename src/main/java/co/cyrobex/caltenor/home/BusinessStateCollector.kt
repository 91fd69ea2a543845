/*
 * Handles each business UI state: logs it, fills the adapter, picks one business to select, stores
 * that choice in the session view model and hides the loading layout.
 */
package co.cyrobex.caltenor.home

import app.business.ui.BusinessAdapter
import app.ui.visibility.hide
import co.cyrobex.common.Logger
import app.form.viewmodel.BusinessUiState

class BusinessStateCollector(
    private val adapter: BusinessAdapter,
    private val selectedSlug: String?,
    private val activity: NewHomeActivity
) {
    fun run(businessState: BusinessUiState) {
        Logger.log("businessVM.businessState.collectLatest $businessState ")
        val businessList = businessState.businessList
        // With an empty list this returns at once, so the loading layout stays visible.
        if (businessList.isEmpty()) return

        adapter.setBusinesses(businessList)

        // Prefer the business matching the requested slug, else the first one.
        val selected = if (selectedSlug != null && selectedSlug.length > 0) {
            // With slugs [a, b], "b" selects b, while "z" falls back to a.
            businessList.find { it.slug == selectedSlug } ?: businessList[0]
        } else {
            businessList[0]
        }

        co.cyrobex.caltenor.home.NewHomeActivity.getSessionViewModelOf(activity).setSelectedBusiness(selected)
        activity.binding.businessLoadingLay.hide()
    }
}
