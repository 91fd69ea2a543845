package app.core.home.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.Product

/** The header of the invoice form: the merchant's products and services to add as line items. */
class HeaderViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val products = MutableLiveData<List<Product>>()

    fun products(): LiveData<List<Product>> = products

    fun loadHeader() = request({ repository.getBuyables() }) { products.value = it.data?.products }
}
