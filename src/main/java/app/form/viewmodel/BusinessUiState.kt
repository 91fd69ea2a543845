package app.form.viewmodel

import co.cyrobex.model.business.Business

// UI state for the business list
data class BusinessUiState(
    val businessList: ArrayList<Business> = ArrayList(),
    val loading: Boolean = false
)
