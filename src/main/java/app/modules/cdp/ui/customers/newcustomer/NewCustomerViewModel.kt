/*
 * Holds the new-customer form and sends it as a multipart request. The four inputs are text
 * LiveData written by the layout, the tags come from setSelectedTags, and save reads both at call
 * time. The created customer's detail is posted to customer. The server's errors are spread over
 * the four error LiveData by showFieldErrors, and clearErrors empties them before a retry.
 */
package app.modules.cdp.ui.customers.newcustomer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import app.util.JsonUtils
import co.cyrobex.caltenorRemote.CaltenorService
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.customer.detail.CustomerDetailData
import co.cyrobex.cdpModel.customer.detail.CustomerDetailRes
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.tags.Tag
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The new-customer form: the four inputs (bound by ActivityNewCustomerBinding), the chosen tags,
 * and the error the server gave for each input.
 */
class NewCustomerViewModel(
    private val repository: DataSourceHolder,
    private val caltenor: CaltenorService
) : CrmViewModel() {

    /**
     * Start as empty strings, so an untouched input is sent as an empty part, not left out.
     */
    val inviteFirstNameEdtContent = MutableLiveData("")
    val inviteEmailEdtContent = MutableLiveData("")
    val invitePhoneNumberEdtContent = MutableLiveData("")
    val inviteScoreEdtContent = MutableLiveData("")

    /**
     * A null value means the input shows no error.
     */
    val nameError = MutableLiveData<String?>()
    val emailError = MutableLiveData<String?>()
    val phoneError = MutableLiveData<String?>()
    val scoreError = MutableLiveData<String?>()

    private val customer = MutableLiveData<CustomerDetailData>()
    private var tags = ArrayList<Tag>()

    fun setSelectedTags(tags: ArrayList<Tag>) {
        // Keeps the caller's list itself, not a copy, so changes the caller makes later still
        // reach save.
        this.tags = tags
    }

    /**
     * Sends the inputs (each one, empty or not, as NewCustomerReq has them all) and tags as a
     * multipart form.
     */
    fun save() {
        val text = "text/plain".toMediaTypeOrNull()
        val parts = HashMap<String, RequestBody>()
        // Every input is sent under the server's key, trimmed, with null sent as an empty string;
        // " Ana " goes as "Ana".
        mapOf(
            "full_name" to inviteFirstNameEdtContent, "email" to inviteEmailEdtContent,
            "phone_number" to invitePhoneNumberEdtContent, "score" to inviteScoreEdtContent
        ).forEach { (key, input) -> parts[key] = input.value.orEmpty().trim().toRequestBody(text) }
        // Tag slugs are joined with commas, so two tags give "vip,new". Tags without a slug are
        // dropped, and the part is left out when no slug remains.
        tags.mapNotNull { it.slug }.takeIf { it.isNotEmpty() }?.let { parts["tags"] = it.joinToString(",").toRequestBody(text) }
        // A response without data leaves the last posted customer unchanged.
        request({ repository.handleResponse(caltenor.createCustomers(business, parts), { it }, CustomerDetailRes.empty()) }) { res ->
            res.data?.let { customer.value = it }
        }
    }

    fun showFieldErrors(formErrors: JSONObject?, helper: JsonUtils) {
        // Each error is read under the same key that save sends its input by.
        nameError.value = helper.getString(formErrors, "full_name")
        emailError.value = helper.getString(formErrors, "email")
        phoneError.value = helper.getString(formErrors, "phone_number")
        scoreError.value = helper.getString(formErrors, "score")
    }

    /**
     * Forgets the errors already handed to the inputs, so the next failure shows only its own.
     */
    fun clearErrors() {
        // Setting null clears the error shown on every input.
        listOf(nameError, emailError, phoneError, scoreError).forEach { it.value = null }
    }

    fun customerDetail(): LiveData<CustomerDetailData> = customer

    fun state(): LiveData<ResultState> = state
}
