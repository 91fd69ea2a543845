/*
 * Keeps the pending page, slugs and invoice in fields. Each start method reads them and runs one
 * repository call through the base class's request, then puts the reply's data into its own live
 * data. The search text is read only when refresh runs, and state comes from the base class.
 */
package app.modules.invoice.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.Invoice
import co.cyrobex.invoicemodel.invoice.delete.InvoiceDeletelData
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData
import co.cyrobex.invoicemodel.invoice.invoiceList.InvoiceListData
import org.json.JSONObject

/**
 * The invoice list: one page at a time for the search text, deleting the checked invoices and
 * duplicating one. Each step is set first (page, slugs, invoice) and then started.
 */
class InvoicesViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val list = MutableLiveData<InvoiceListData>()
    private val deleted = MutableLiveData<InvoiceDeletelData>()
    private val detail = MutableLiveData<InvoiceDetailData>()
    /**
     * Starts at 1. loadPage only records the page, and refresh reads it.
     */
    private var page = 1
    private var slugsToDelete = arrayListOf<String>()
    private var invoiceToCopy: Invoice? = null

    /** The search text, bound to the list's search field. */
    val search = MutableLiveData<String?>("")

    fun listLiveData(): LiveData<InvoiceListData> = list
    fun deleteLiveData(): LiveData<InvoiceDeletelData> = deleted
    fun detailLiveData(): LiveData<InvoiceDetailData> = detail
    fun stateLiveData(): LiveData<ResultState> = state

    fun loadPage(page: Int) {
        this.page = page
    }

    fun refresh() {
        // The page and the search text are copied into locals before the request lambda is built,
        // so a later loadPage or edit doesn't change this call. A null search becomes "".
        val page = page
        val text = search.value.orEmpty()
        request({ repository.getInvoices(page, text) }) { list.value = it.data }
    }

    fun deleteInvoices(slugs: ArrayList<String>) {
        // The list is kept as given, not copied, so later changes by the caller reach
        // executeDelete.
        slugsToDelete = slugs
    }

    fun executeDelete() {
        // The slugs are read into a local so that the request uses the list that was current at
        // this call.
        val slugs = slugsToDelete
        request({ repository.deleteInvoices(slugs) }) { deleted.value = it.data }
    }

    fun copyInvoice(invoice: Invoice) {
        invoiceToCopy = invoice
    }

    fun startCopy() {
        // Nothing is requested when no invoice was stored or its slug is null.
        val slug = invoiceToCopy?.slug ?: return
        request({ repository.duplicateInvoice(slug) }) { detail.value = it.data }
    }

    fun handleFormErrors(formErrors: JSONObject?, helper: JsonUtils) = fillFieldErrors(formErrors, helper)
}
