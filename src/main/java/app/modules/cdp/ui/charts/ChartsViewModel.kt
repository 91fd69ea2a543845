package app.modules.cdp.ui.charts

import actions.ActionsDatasource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.model.actions.stat.StatData

/**
 * The business stats of the CRM home: counts and their daily and monthly series.
 */
class ChartsViewModel(private val actions: ActionsDatasource) : CrmViewModel() {

    private val stats = MutableLiveData<StatData>()

    fun loadData() {
        request({ actions.getStats(business) }) { res -> res.data?.let { stats.value = it } }
    }

    fun statsData(): LiveData<StatData> = stats

    fun resultState(): LiveData<ResultState> = state
}
