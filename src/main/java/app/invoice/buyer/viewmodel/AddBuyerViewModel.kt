/*
 * Holds the new buyer being filled in and sends it to the repository. The layout's bindings write
 * the text fields into buyer, the chosen state and city arrive through setStateSlug and
 * setCitySlug, and save copies all eight values into a map keyed by the server's field names.
 * loading turns true when save starts and false in the success callback, which also posts the
 * created buyer to saved.
 */
package app.invoice.buyer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.buyer.BuyerReq
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerData
import org.json.JSONObject

/** The new-buyer form; its fields are bound to the layout, the state and city come from spinners. */
class AddBuyerViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val saved = MutableLiveData<AddBuyerData>()
    private val loading = MutableLiveData<Boolean>()
    val buyer = BuyerReq()

    fun savedBuyer(): LiveData<AddBuyerData> = saved
    fun failure(): LiveData<ResultState> = state
    fun checkInternet(): LiveData<Boolean> = offline
    fun loading(): MutableLiveData<Boolean> = loading

    fun setStateSlug(slug: String?) {
        buyer.state = slug
    }

    fun setCitySlug(slug: String?) {
        buyer.city = slug
    }

    fun save() {
        loading.value = true
        // The map is a snapshot taken at call time, and a field that was never filled goes in with
        // a null value.
        val fields = with(buyer) {
            mapOf(
                "first_name" to first_name, "phone_number" to phone_number, "email" to email,
                "postal_code" to postal_code, "company_name" to company_name, "address" to address,
                "state" to state, "city" to city
            )
        }
        request({ repository.createBuyer(fields) }) {
            loading.value = false
            saved.value = it.data
        }
    }

    /**
     * Hands the server's error object to the base class, which fills the fieldErrors the binding
     * shows on each input.
     */
    fun setFormErrors(formErrors: JSONObject?, helper: JsonUtils) = fillFieldErrors(formErrors, helper)
}
