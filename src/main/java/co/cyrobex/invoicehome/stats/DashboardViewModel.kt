package co.cyrobex.invoicehome.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.profile.merchant.MerchantData
import co.cyrobex.invoicemodel.stat.StatsData

/**
 * The dashboard's merchant profile and invoice stats (monthly counts, income, balance and the
 * daily and monthly series of the charts).
 */
class DashboardViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val merchant = MutableLiveData<MerchantData>()
    private val stats = MutableLiveData<StatsData>()

    fun merchantLiveData(): LiveData<MerchantData> = merchant
    fun statsLiveData(): LiveData<StatsData> = stats
    fun errorLiveData(): LiveData<ResultState> = state

    fun fetchMerchant() = request(repository::getMerchant) { merchant.value = it.data }

    fun fetchStats() = request(repository::getStats) { stats.value = it.data }
}
