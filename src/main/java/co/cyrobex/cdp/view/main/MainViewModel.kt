package co.cyrobex.cdp.view.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences2.PrefsHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.company.detail.CompanyDetailData
import co.cyrobex.common.state.ResultState

/**
 * The CRM shell's view model: the active company shown in its header, and the failures its tabs
 * show.
 */
class MainViewModel(private val repository: PrefsHolder) : CrmViewModel() {

    private val companyDetail = MutableLiveData<CompanyDetailData?>()

    // Nothing signs out from the CRM shell, so this stays empty.
    private val exit = MutableLiveData<Boolean>()

    fun loadCompanyDetail() {
        request({ repository.getCompanyDetail(business) }) { res -> companyDetail.value = res.data }
    }

    fun companyDetailEvents(): LiveData<CompanyDetailData?> = companyDetail

    fun stateEvents(): LiveData<ResultState> = state

    fun statusLiveData(): LiveData<ResultState> = state

    fun exitEvents(): LiveData<Boolean> = exit
}
