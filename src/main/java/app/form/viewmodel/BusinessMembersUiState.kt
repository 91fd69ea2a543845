package app.form.viewmodel

import co.cyrobex.model.business.members.BusinessMember

// UI state for the business members list
data class BusinessMembersUiState(
    val membersList: ArrayList<BusinessMember> = ArrayList(),
    val loading: Boolean = false
)
