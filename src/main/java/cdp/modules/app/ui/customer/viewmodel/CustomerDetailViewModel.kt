/*
 * Loads and changes one customer's data through two sources and exposes each result as read-only
 * LiveData. Each method hands request a source call, made with business, and a handler for the
 * response. A handler writes its LiveData only when the response data is non-null, so an empty
 * response leaves the previous value in place.
 */
package cdp.modules.app.ui.customer.viewmodel

import actions.ActionsDatasource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.customer.city.CitiesData
import co.cyrobex.cdpModel.customer.detail.CustomerDetailData
import co.cyrobex.cdpModel.customer.language.LanguagesData
import co.cyrobex.cdpModel.note.CreateNoteData
import co.cyrobex.cdpModel.note.NoteReq
import co.cyrobex.model.activities.ActivityListData

/**
 * One customer: the profile and its changes, the notes written about the customer, the
 * customer's activities, and the cities and languages a profile can name.
 */
class CustomerDetailViewModel(
    private val repository: DataSourceHolder,
    private val actions: ActionsDatasource
) : CrmViewModel() {

    /**
     * Both fetchCustomer and saveCustomer write here, so observers of customerData see a saved
     * profile replace the fetched one.
     */
    private val customer = MutableLiveData<CustomerDetailData>()
    private val note = MutableLiveData<CreateNoteData>()
    private val activities = MutableLiveData<ActivityListData>()
    private val cities = MutableLiveData<CitiesData>()
    private val languages = MutableLiveData<LanguagesData>()

    fun fetchCustomer(code: String) {
        request({ repository.getCustomerDetail(business, code) }) { res -> res.data?.let { customer.value = it } }
    }

    /**
     * Sends only the given profile fields; the changed customer comes back in customerData.
     */
    fun saveCustomer(code: String, fields: HashMap<String, Any>) {
        request({ repository.editCustomerDetail(business, code, fields) }) { res -> res.data?.let { customer.value = it } }
    }

    /**
     * Wraps the text in NoteReq. The created note goes to noteData; customer is not refetched, so
     * the profile LiveData is unchanged.
     */
    fun addNote(code: String, text: String) {
        request({ repository.createNote(business, code, NoteReq(text)) }) { res -> res.data?.let { note.value = it } }
    }

    fun fetchActivities(code: String) {
        // Activities come from ActionsDatasource, not from the DataSourceHolder.
        request({ actions.getActivities(business, code) }) { res -> res.data?.let { activities.value = it } }
    }

    /**
     * Makes two separate requests, each filling only its own LiveData. If one returns no data, the
     * other is still set.
     */
    fun fetchPlaces() {
        request({ repository.getCities(business) }) { res -> res.data?.let { cities.value = it } }
        request({ repository.getLanguages(business) }) { res -> res.data?.let { languages.value = it } }
    }

    /**
     * The getters widen to LiveData, so observers can read but not post values.
     */
    fun customerData(): LiveData<CustomerDetailData> = customer

    fun noteData(): LiveData<CreateNoteData> = note

    fun activitiesData(): LiveData<ActivityListData> = activities

    fun citiesData(): LiveData<CitiesData> = cities

    fun languagesData(): LiveData<LanguagesData> = languages
}
