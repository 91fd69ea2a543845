package app.invoice.buyer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.Buyer
import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State

/** The merchant's buyers, and the states and the chosen state's cities of a buyer's address. */
class BuyerViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val buyers = MutableLiveData<List<Buyer>>()
    private val states = MutableLiveData<List<State>>()
    private val cities = MutableLiveData<List<City>>()
    private var stateSlug: String? = null

    fun buyers(): LiveData<List<Buyer>> = buyers
    fun states(): LiveData<List<State>> = states
    fun cities(): LiveData<List<City>> = cities

    fun loadBuyers() = request({ repository.getBuyers() }) { buyers.value = it.data?.buyers }

    fun fetchStates() = request(repository::getStates) { states.value = it.data?.states }

    fun selectState(slug: String?) {
        stateSlug = slug
    }

    /** The cities of the selected state; an empty list while no state is selected. */
    fun fetchCities() {
        val slug = stateSlug ?: return run { cities.value = emptyList() }
        request({ repository.getCities(slug) }) { cities.value = it.data?.cities }
    }
}
