package app.core.invoice.buyable

import androidx.lifecycle.MutableLiveData
import app.result.Status2
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.BuyableReq
import co.cyrobex.invoicemodel.buyable.createBuyable.CreateBuyableData
import org.json.JSONObject

/** The new product or service form; its fields are bound to the layout. */
class CreateBuyableViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    val error: MutableLiveData<ResultState> get() = state
    val noInternet: MutableLiveData<Boolean> get() = offline
    val created = MutableLiveData<CreateBuyableData>()
    val isLoading = MutableLiveData<Boolean>()
    val buyable = BuyableReq()

    fun create() {
        isLoading.value = true
        val fields = with(buyable) {
            mapOf("title" to title, "product_code" to product_code, "description" to description, "unit_price" to unit_price)
        }
        request({ repository.createBuyable(fields) }) {
            isLoading.value = false
            created.value = it.data
        }
    }

    /** A failure ends the loading as a success does; offline, the screen shows only a message. */
    override fun handleFailure(failure: Status2) {
        isLoading.value = false
        super.handleFailure(failure)
    }

    fun setFormErrors(formErrors: JSONObject?, helper: JsonUtils) = fillFieldErrors(formErrors, helper)
}
