package co.cyrobex.invoicehome.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State
import co.cyrobex.invoicemodel.profile.company.CompanyData
import org.json.JSONObject
import java.io.File

/**
 * The merchant's invoice company: its title and logo on the dashboard, and the company form
 * (title, contact fields, address with state and city, the web and social addresses, a new logo).
 * The form fields are bound to the layout's inputs.
 */
class SummaryViewModel(private val repository: InvoiceRepository) : InvoiceBaseViewModel() {
    private val company = MutableLiveData<CompanyData>()
    private val updated = MutableLiveData<CompanyData>()
    private val states = MutableLiveData<List<State>>()
    private val cities = MutableLiveData<List<City>>()
    private val logo = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private var stateSlug: String? = null
    private var citySlug: String? = null
    private var newLogoPath: String? = null

    val title = MutableLiveData<String?>()
    val phoneNumber = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val website = MutableLiveData<String?>()
    val twitter = MutableLiveData<String?>()
    val instagram = MutableLiveData<String?>()
    val telegram = MutableLiveData<String?>()

    fun companyLiveData(): LiveData<CompanyData> = company
    fun companyData(): LiveData<CompanyData> = company
    fun updateData(): LiveData<CompanyData> = updated
    fun stateList(): LiveData<List<State>> = states
    fun cityList(): LiveData<List<City>> = cities
    fun logoPath(): LiveData<String> = logo
    fun result(): LiveData<ResultState> = state
    fun networkState(): LiveData<Boolean> = offline
    fun loading(): MutableLiveData<Boolean> = loading

    fun fetchCompany() = request(repository::getCompany) { company.value = it.data }

    /** Loads the company and fills the form with it. */
    fun loadCompany() = request(repository::getCompany) { res ->
        res.data?.company?.let {
            title.value = it.title
            phoneNumber.value = it.phone_number
            email.value = it.email
            address.value = it.address
            website.value = it.website
            twitter.value = it.twitter
            instagram.value = it.instagram
            telegram.value = it.telegram
            it.logo?.let { path -> logo.value = path }
            stateSlug = it.state?.slug
            citySlug = it.city?.slug
        }
        company.value = res.data
        // a state list that came first is handed on again, now that the company's state is known
        states.value?.let { states.value = it }
    }

    fun loadStates() = request(repository::getStates) { states.value = it.data?.states }

    fun selectState(slug: String?) {
        stateSlug = slug
    }

    /** The cities of the selected state; none while no state is selected. */
    fun loadCities() {
        val slug = stateSlug ?: return
        request({ repository.getCities(slug) }) { cities.value = it.data?.cities }
    }

    fun selectCity(slug: String?) {
        citySlug = slug
    }

    /** A new logo file to upload with the next edit; null keeps the current logo. */
    fun updatePhotoPath(path: String?) {
        newLogoPath = path
    }

    /** Saves the form, then the new logo if one was picked. */
    fun editCompany() {
        val slug = company.value?.company?.slug ?: return
        loading.value = true
        val fields = mapOf(
            "title" to title.value, "phone_number" to phoneNumber.value, "email" to email.value,
            "address" to address.value, "website" to website.value, "twitter" to twitter.value,
            "instagram" to instagram.value, "telegram" to telegram.value, "state" to stateSlug, "city" to citySlug
        )
        request({ repository.editCompany(slug, fields) }) { res ->
            val path = newLogoPath
            if (path == null) {
                done(res.data)
            } else {
                request({ repository.editCompanyLogo(slug, title.value.orEmpty(), File(path)) }) {
                    newLogoPath = null
                    it.data?.company?.logo?.let { path -> logo.value = path }
                    done(it.data)
                }
            }
        }
    }

    private fun done(data: CompanyData?) {
        company.value = data
        updated.value = data
        loading.value = false
    }

    fun handleFormErrors(formErrors: JSONObject?, helper: JsonUtils) = fillFieldErrors(formErrors, helper)
}
