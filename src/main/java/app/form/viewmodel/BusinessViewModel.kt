/*
 * Keeps the businesses and business members shown on screen, filled from a local cache and from
 * the user repository's API calls. Fetched businesses are compared against the private
 * `businesses` list, and only a changed list is saved and published to businessUiState.
 * fetchCachedBusinesses waits for the cache load before calling the API, so that comparison list
 * is filled first. Failures set stateLiveData and reload the cache, and an Initial failure also
 * retries the request later.
 */
package app.form.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.util.AppConstants
import co.cyrobex.common.config.AdConfig
import co.cyrobex.common.state.ResultState

import app.result.Status2 as Failure
import co.cyrobex.model.business.Business
import co.cyrobex.model.business.BusinessListData
import co.cyrobex.model.business.BusinessServices
import co.cyrobex.model.business.BusinessListRes
import co.cyrobex.model.business.members.MemberListRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import co.cyrobex.common.Logger
import repository.UserRepository

class BusinessViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    /**
     * Holds the last list loaded from the cache or the API; handleBusinessesRes saves and
     * publishes a fetched list only when it differs from this one.
     */
    private var businesses : ArrayList<Business> = ArrayList()

    private val mutableBusinessUiState = MutableStateFlow(BusinessUiState())
    val businessUiState: StateFlow<BusinessUiState> = mutableBusinessUiState

    private val mutableMembersUiState = MutableStateFlow(BusinessMembersUiState())
    val membersUiState: StateFlow<BusinessMembersUiState> = mutableMembersUiState

    // The business list and the failures as the CRM screens observe them.
    private val businessListLiveData = MutableLiveData<BusinessListData>()
    private val stateLiveData = MutableLiveData<ResultState>()

    /**
     * Returns the same LiveData as getBusinessListData.
     */
    fun businessListData(): LiveData<BusinessListData> = businessListLiveData

    fun getBusinessListData(): LiveData<BusinessListData> = businessListLiveData

    fun getStateData(): LiveData<ResultState> = stateLiveData

    /**
     * Makes the chosen business's services the CRM's: its crm service names the company the CRM
     * works in, its actions service the business of the activities and stats.
     */
    fun setBusinessServices(services: ArrayList<BusinessServices>) {
        // Entries with any other source_service, or with a null source_slug, change nothing.
        services.forEach { service ->
            when (service.source_service) {
                "crm" -> service.source_slug?.let { AdConfig.saveSlug(it) }
                "actions" -> service.source_slug?.let { AdConfig.setBusinessIdentifier(it) }
            }
        }
    }

    fun fetchMembers() = viewModelScope.launch {
        // The device id is passed to getMembers as its tag.
        val tag = AppConstants.deviceId

        withContext(Dispatchers.IO) {
            userRepository.getMembers(tag)
        }.fold(::handleFailure, ::handleBusinessMembersRes)
    }

    fun fetchBusinessList() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            userRepository.getBusinessList()
        }.fold(::handleBusinessFailure, ::handleBusinessesRes)
    }

    fun fetchCachedBusinesses() = viewModelScope.launch {
        // join makes the API request start only after the cache has set businesses, so an API list
        // equal to the cached one is recognised and not saved again.
        loadCachedBusinesses().join()
        fetchBusinessList()
    }

    private fun loadCachedBusinesses() = viewModelScope.launch {
        val res = withContext(Dispatchers.IO) {
            userRepository.getCachedBusinesses()
        }
        businesses = ArrayList(res)
        updateBusinessUiState(ArrayList(res))
    }

    private fun saveBusinesses(businesses: List<Business>) = viewModelScope.launch {
        userRepository.saveBusinesses(businesses)
    }

    private fun updateBusinessUiState(businesses: ArrayList<Business>?) {
        businesses?.let{
            // compareAndSet against the value just read acts as a plain set, except that it leaves
            // the state unchanged if another write lands between the read and the set.
            mutableBusinessUiState.compareAndSet(
                mutableBusinessUiState.value,
                BusinessUiState(businessList = businesses)
            )
        }
    }

    private fun handleBusinessFailure(failure: Failure) {
        stateLiveData.value = if (failure is Failure.Initial) ResultState.NoInternetState else ResultState.FailureState(failure.text)
        // The cached businesses are reloaded without a new API request; network failures
        // schedule one retry after 2000 ms.
        loadCachedBusinesses() // Try fetching cached again
        // Each Initial failure schedules another retry, so while requests keep failing this way
        // the list is requested again every 2000 ms.
        if (failure is Failure.Initial) {
            Logger.log("handleBusinessFailure NetworkConnection")
            Handler(Looper.getMainLooper()).postDelayed({
                Logger.log("handleBusinessFailure 2000")
                fetchBusinessList() // Retry fetching from API
            }, 2000)
        }
    }

    private fun handleBusinessesRes(res: BusinessListRes?) {
        res?.data?.let { data ->
            businessListLiveData.value = data
            // If the data has no businesses, list is the current list and the check below is
            // false. Example: with the current list [A, B], a fetched [A, B] is equal and nothing
            // happens, while a fetched [A, C] is saved, published and becomes the current list.
            val list = data.businesses ?: businesses
            if (list != businesses) {
                saveBusinesses(list)
                updateBusinessUiState(list)
                businesses = list
            }
        }
    }

    private fun handleBusinessMembersRes(res: MemberListRes) {
        // A response without data or members leaves the members state as it was.
        res.data?.members?.let { list ->
            mutableMembersUiState.compareAndSet(
                mutableMembersUiState.value,
                BusinessMembersUiState(membersList = list)
                )
        }
    }
}
