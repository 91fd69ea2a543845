package co.cyrobex.cdp.viewmodel.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences2.PrefsHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.company.AddCompanyReq
import co.cyrobex.cdpModel.company.EditCompanyReq
import co.cyrobex.cdpModel.company.detail.CompanyDetailData
import co.cyrobex.common.state.ResultState

/**
 * The company (the active business): a new one, and the settings of the active one.
 */
class CompanyViewModel(private val repository: PrefsHolder) : CrmViewModel() {

    private val created = MutableLiveData<CompanyDetailData>()
    private val detail = MutableLiveData<CompanyDetailData>()
    private var edit = EditCompanyReq()
    private var logoPath: String? = null

    fun createCompany(req: AddCompanyReq) {
        request({ repository.addCompany(req) }) { res -> res.data?.let { created.value = it } }
    }

    /**
     * Clears the last failure, so a screen opened again does not show it anew.
     */
    fun resetState() {
        state.value = ResultState.IdleState
    }

    fun fetchCompanyDetail() {
        request({ repository.getCompanyDetail(business) }) { res -> res.data?.let { detail.value = it } }
    }

    /**
     * Keeps the changes (and a new logo file) for commitEdit.
     */
    fun editCompany(req: EditCompanyReq, logoPath: String?) {
        edit = req
        this.logoPath = logoPath
    }

    fun commitEdit() {
        val req = edit
        val logo = logoPath
        request({ repository.editCompany(business, req, logo) }) { res -> res.data?.let { detail.value = it } }
    }

    fun signUpData(): LiveData<CompanyDetailData> = created

    fun statusData(): LiveData<ResultState> = state

    fun companyDetail(): LiveData<CompanyDetailData> = detail

    fun resultState(): LiveData<ResultState> = state
}
