package co.cyrobex.cdp.view.customers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import co.cyrobex.cdp.databinding.FragmentCustomerBinding
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.customer.CustomerSlugListReq
import co.cyrobex.cdpModel.customer.list.CustomerListData
import co.cyrobex.cdpModel.field.list.FieldsData
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.tags.Tag

/**
 * The customer list: the search, tag and page a screen sets, then a fetch. The first page comes in
 * firstPageData, later pages in nextPageData, every page in customerList.
 */
class CustomerListViewModel(private val repository: DataSourceHolder) : CrmViewModel() {

    private val firstPage = MutableLiveData<CustomerListData>()
    private val nextPage = MutableLiveData<CustomerListData>()
    private val customers = MutableLiveData<CustomerListData>()

    // The tag checked in the filter drawer; the customer list toggles it in its filter.
    private val checkedTag = MutableLiveData<Tag>()

    // Nothing posts here: the fields screen only observes it.
    val removeResult = MutableLiveData<FieldsData>()

    private var searchQuery: String? = null
    private var tagSlugs = ArrayList<String>()
    private var page = 1

    fun bind(binding: FragmentCustomerBinding) {
        binding.viewModel = this
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    fun setTagSlugs(slugs: ArrayList<String>) {
        tagSlugs = slugs
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun fetchCustomers() {
        val requested = page
        request({ repository.getCustomers(business, requested, tagSlugs, searchQuery ?: "") }) { res ->
            res.data?.let {
                (if (requested == 1) firstPage else nextPage).value = it
                customers.value = it
            }
        }
    }

    fun loadCustomers() = fetchCustomers()

    /**
     * Loads the first page again with the same search and tags.
     */
    fun refresh() {
        page = 1
        fetchCustomers()
    }

    // The answer (the customers left) comes in customerList.
    fun deleteCustomers(req: CustomerSlugListReq) {
        request({ repository.deleteCustomers(business, req) }) { res -> res.data?.let { customers.value = it } }
    }

    fun firstPageData(): LiveData<CustomerListData> = firstPage

    fun nextPageData(): LiveData<CustomerListData> = nextPage

    fun customerList(): LiveData<CustomerListData> = customers

    fun tagData(): MutableLiveData<Tag> = checkedTag

    fun networkState(): LiveData<ResultState> = state

    fun state(): LiveData<ResultState> = state
}
