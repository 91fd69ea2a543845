package co.cyrobex.invoicehome.invoice.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.Buyer
import co.cyrobex.invoicemodel.InvoiceChat
import co.cyrobex.invoicemodel.InvoiceReq
import co.cyrobex.invoicemodel.Product
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerData
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData
import org.json.JSONObject

/**
 * The scripted chat that writes a new invoice (script: assets/CreateInvoiceJSON.json, whose
 * message ids are their positions). Each answer is kept for the step of the chat's last message;
 * a step that is done posts isChatFinished, so the screen goes on to the step's next message. The
 * line items are kept until the end; a new product is created at its price step, a new buyer at
 * its phone step, and the invoice is then sent with its items in one request.
 */
class ChatViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val mainMessageId = MutableLiveData<Int>()
    private val isChatFinished = MutableLiveData<Boolean>()
    private val errorText = MutableLiveData<String>()
    private val invoiceData = MutableLiveData<InvoiceDetailData>()
    private val addBuyerData = MutableLiveData<AddBuyerData>()
    private val buyers = MutableLiveData<List<Buyer>>()
    private val buyables = MutableLiveData<List<Product>>()
    val navigateToSuccessScreen = MutableLiveData<Boolean>()

    private val invoice = InvoiceReq()
    private val items = arrayListOf<Map<String, Any?>>()
    private var item = Product()
    private var buyerName: String? = null

    init {
        request({ repository.getBuyers() }) { buyers.value = it.data?.buyers }
        request({ repository.getBuyables() }) { buyables.value = it.data?.products }
    }

    fun getMainMessageId(): LiveData<Int> = mainMessageId
    fun getIsChatFinished(): LiveData<Boolean> = isChatFinished
    fun getErrorText(): LiveData<String> = errorText
    fun getFailure(): LiveData<ResultState> = state
    fun getInvoiceData(): LiveData<InvoiceDetailData> = invoiceData
    fun getAddBuyerData(): LiveData<AddBuyerData> = addBuyerData
    fun buyers(): LiveData<List<Buyer>> = buyers
    fun buyables(): LiveData<List<Product>> = buyables

    /** Today's date, the invoice date until the chat asks for it. */
    fun setSubmitDate(date: String) {
        invoice.date = date
    }

    /**
     * The answer to the last message of the chat; slug is the buyer or product picked from a
     * list (fromSpinner), null for a typed answer.
     */
    fun setAnswer(messages: ArrayList<InvoiceChat>, answer: String, fromSpinner: Boolean, slug: String?) {
        val text = answer.trim()
        when (messages.last().id) {
            TITLE -> invoice.title = text
            DATE -> invoice.date = text
            DESCRIPTION -> invoice.description = text
            ORDER_CODE -> invoice.order_code = text
            DISCOUNT -> invoice.discount = text
            DEADLINE -> invoice.payment_deadline = text
            PRODUCT -> item = Product(slug = if (fromSpinner) slug else null, title = text)
            QUANTITY -> item.quantity = text.toIntOrNull()
            UNIT_PRICE -> return addItem(text)
            BUYER -> if (fromSpinner) {
                invoice.buyer = slug
                return sendInvoice()
            } else buyerName = text
            BUYER_PHONE -> return createBuyer(text)
        }
        isChatFinished.value = true
    }

    /** A product picked from the list keeps its slug; a new one is created at this price first. */
    private fun addItem(price: String) {
        val product = item
        fun add(slug: String?) {
            items.add(mapOf("buyable" to slug, "quantity" to product.quantity, "unit_price" to price))
            isChatFinished.value = true
        }
        if (product.slug != null) add(product.slug)
        else request({ repository.createBuyable(mapOf("title" to product.title, "unit_price" to price)) }) {
            add(it.data?.product?.slug)
        }
    }

    private fun createBuyer(phone: String) {
        request({ repository.createBuyer(mapOf("first_name" to buyerName, "phone_number" to phone)) }) {
            invoice.buyer = it.data?.buyer?.slug
            addBuyerData.value = it.data
        }
    }

    /** Sends the invoice with its line items; the chat then goes on to its last message. */
    fun sendInvoice() {
        val fields = with(invoice) {
            mapOf(
                "title" to title, "buyer" to buyer, "date" to date, "payment_deadline" to payment_deadline,
                "description" to description, "order_code" to order_code, "discount" to discount, "items" to items
            )
        }
        request({ repository.createInvoice(fields) }) {
            invoiceData.value = it.data
            mainMessageId.value = READY
            isChatFinished.value = true
        }
    }

    /** The form errors, one a line, as the error of the step that was answered. */
    fun fillErrorText(formErrors: JSONObject?, helper: JsonUtils) {
        val text = formErrors?.keys()?.asSequence()?.mapNotNull { helper.getString(formErrors, it) }?.joinToString("\n")
        if (!text.isNullOrEmpty()) errorText.value = text
    }

    private companion object {
        // the ids of the script's steps
        const val TITLE = 1
        const val DATE = 2
        const val DESCRIPTION = 3
        const val ORDER_CODE = 4
        const val DISCOUNT = 5
        const val DEADLINE = 6
        const val PRODUCT = 7
        const val QUANTITY = 8
        const val UNIT_PRICE = 9
        const val BUYER = 11
        const val BUYER_PHONE = 12
        const val READY = 13
    }
}
