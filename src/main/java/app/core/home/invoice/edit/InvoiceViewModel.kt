package app.core.home.invoice.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.Buyer
import co.cyrobex.invoicemodel.Invoice
import co.cyrobex.invoicemodel.InvoiceItems
import co.cyrobex.invoicemodel.Product
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData
import org.json.JSONObject

/**
 * One invoice being edited: its fields (bound to the layout), its buyer, and its line items,
 * which are added, changed and removed on the server one at a time. Every answer that carries
 * the invoice shows it again, so its items and total follow the server.
 */
class InvoiceViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val invoice = MutableLiveData<Invoice>()
    private val saved = MutableLiveData<InvoiceDetailData?>()
    private val updated = MutableLiveData<InvoiceDetailData?>()
    private val itemSaved = MutableLiveData<InvoiceDetailData?>()
    private val buyer = MutableLiveData<Buyer>()
    private val fillStarts = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val invoiceDate = MutableLiveData<String?>()
    private val deadline = MutableLiveData<String?>()
    private var slug: String? = null
    private var buyerSlug: String? = null
    private var itemSlug: String? = null

    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val discount = MutableLiveData<String?>()

    /** The line item open in the edit panel. */
    val itemTitle = MutableLiveData<String?>()
    val itemQuantity = MutableLiveData<String?>()
    val itemUnitPrice = MutableLiveData<String?>()
    val itemTotal = MutableLiveData<String?>()

    fun invoice(): LiveData<Invoice> = invoice
    fun invoiceSaved(): LiveData<InvoiceDetailData?> = saved
    fun invoiceUpdated(): LiveData<InvoiceDetailData?> = updated
    fun buyableOnInvoice(): LiveData<InvoiceDetailData?> = itemSaved
    fun selectedBuyer(): LiveData<Buyer> = buyer
    fun fillStartsField(): LiveData<Boolean> = fillStarts
    fun noInternet(): LiveData<Boolean> = offline
    fun resultState(): LiveData<ResultState> = state
    fun isLoading(): MutableLiveData<Boolean> = loading
    fun invoiceDateField(): MutableLiveData<String?> = invoiceDate
    fun deadlineField(): MutableLiveData<String?> = deadline

    /** Shows the invoice and fills the form with it. */
    fun loadInvoice(invoice: Invoice) {
        slug = invoice.slug
        this.invoice.value = invoice
        title.value = invoice.title
        description.value = invoice.description
        discount.value = invoice.discount?.toString()
        invoiceDate.value = invoice.date
        deadline.value = invoice.payment_deadline
        invoice.buyer?.let {
            buyerSlug = it.slug
            buyer.value = it
        }
    }

    /** Shows the invoice as the server has it now; the form keeps what was typed into it. */
    fun fetchInvoice() {
        val slug = slug ?: return
        request({ repository.getInvoice(slug) }) { res ->
            res.data?.invoice?.let { invoice.value = it }
            loading.value = false
        }
    }

    fun selectBuyer(slug: String?) {
        buyerSlug = slug
    }

    /** Saves the form; the buyer and the invoice date are required. */
    fun saveInvoice() {
        val slug = slug ?: return
        if (buyerSlug == null || invoiceDate.value.isNullOrBlank()) {
            fillStarts.value = true
            return
        }
        loading.value = true
        val fields = mapOf(
            "title" to title.value, "buyer" to buyerSlug, "date" to invoiceDate.value,
            "payment_deadline" to deadline.value, "description" to description.value,
            "discount" to discount.value?.takeIf { it.isNotBlank() }
        )
        request({ repository.editInvoice(slug, fields) }) {
            loading.value = false
            saved.value = it.data
        }
    }

    /** Adds one of this product, at its own price, as a new line item. */
    fun addBuyable(product: Product) {
        val slug = slug ?: return
        request({ repository.addBuyable(mapOf("invoice" to slug, "buyable" to product.slug, "quantity" to 1)) }) {
            it.data?.invoice?.let { inv -> invoice.value = inv }
            updated.value = it.data
        }
    }

    fun selectItem(slug: String) {
        itemSlug = slug
    }

    fun deleteSelectedItem() {
        val slug = itemSlug ?: return
        request({ repository.removeBuyable(slug) }) {
            it.data?.invoice?.let { inv -> invoice.value = inv }
            updated.value = it.data
        }
    }

    /** Opens this line item in the edit panel. */
    fun saveItem(item: InvoiceItems) {
        itemSlug = item.slug
        itemTitle.value = item.title
        itemQuantity.value = item.quantity?.toString()
        itemUnitPrice.value = item.unit_price?.toString()
        itemTotal.value = item.total_price?.toString()
    }

    /** Sends the edit panel's quantity and unit price for its line item. */
    fun updateItem() {
        val slug = itemSlug ?: return
        val fields = mapOf("quantity" to itemQuantity.value, "unit_price" to itemUnitPrice.value)
        request({ repository.updateBuyable(slug, fields) }) {
            it.data?.invoice?.let { inv -> invoice.value = inv }
            itemSaved.value = it.data
        }
    }

    fun showFormErrors(formErrors: JSONObject?, helper: JsonUtils) = fillFieldErrors(formErrors, helper)
}
