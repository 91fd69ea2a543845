/*
 * Shows a paged list of customers for one tag taken from the intent, optionally narrowed to
 * customers whose rendered data carries a given field slug. onCreate reads the extras, starts the
 * first load and registers the observers, then builds the RecyclerView. The RecyclerView's scroll
 * listener advances currentPage and requests the next page. Each page arrives through
 * customersObserver, which restarts or extends the list and clears the loading flag. Failures
 * arrive through resultStateObserver.
 */
package co.cyrobex.cdp.view.customers

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cdp.modules.app.R
import co.cyrobex.cdp.view.customers.adapter.CustomersAdapter
import co.cyrobex.cdp.view.customers.adapter.CustomersAdapterListener
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.common.util.PaginationScrollListener
import co.cyrobex.common.state.ResultState
import co.cyrobex.cdp.view.base.applyPaddingStatusBar
import co.cyrobex.cdp.view.base.toolbarBack
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.customer.Customer
import co.cyrobex.cdpModel.customer.list.CustomerListData
import kotlinx.android.synthetic.main.activity_customer_list.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CustomersActivity : BaseActivity() {

    /**
     * Receives each loaded page; a null value skips list handling but still stops the refresh
     * spinner.
     */
    private val customersObserver = Observer<CustomerListData> {
        it?.let { res ->

            if (res.previous == null) {
                // A page with no previous link is treated as the first page, so customers held
                // from earlier pages are dropped before appending.
                customers = arrayListOf()
            }

            res.customers?.let {
                // Opened for a field, the list keeps the customers that have a value for it.
                customers.addAll(it.filter { c -> fieldSlug.isEmpty() || c.rendered_data.orEmpty().any { d -> d.slug == fieldSlug } })
                // The adapter gets the whole accumulated list, not only the new page.
                customersAdapter.updateItems(customers)
            }
            loading = false
            // Once currentPage reaches page_count, the scroll listener stops requesting; with
            // page_count 3, the response loaded while currentPage is 3 sets lastPageReached.
            res.page_count?.let {
                if (currentPage >= it) lastPageReached = true
            }

        }
        swipe_to_refresh.isRefreshing = false
    }

    private val resultStateObserver = Observer<ResultState> {
        Timber.d(it.toString())
        when (it) {
            is ResultState.IdleState -> {
            }
            is ResultState.LoadingState -> {

            }
            is ResultState.FailureState -> {
                renderFailure(it.message)
            }
            is ResultState.NoInternetState -> {
                displayMessage(getString(R.string.no_internet))
            }
            is ResultState.SuccessState -> {
            }
            else -> {}
        }

        // Every state, idle and loading included, ends by stopping the note button's loading
        // indicator.
        stopButtonLoading(customer_insert_note_btn)
    }

    companion object {
        /**
         * Keys for the intent extras read in readIntentExtras; a missing field slug leaves the
         * list unfiltered.
         */
        const val TAG_SLUG = "TAG_SLUG"
        const val TAG_NAME = "TAG_NAME"
        const val FIELD_SLUG = "field_SLUG"
    }

    private val viewModel: CustomerListViewModel by viewModel()
    private lateinit var customersAdapter: CustomersAdapter

    private var customerSlug = ""
    private var customerName = ""
    private var fieldSlug = ""

    private var customers = arrayListOf<Customer>()

    /**
     * Shared with the scroll listener: currentPage advances per request, loading blocks
     * overlapping requests and lastPageReached stops further ones.
     */
    private var currentPage: Int = PaginationScrollListener.PAGE_START
    private var lastPageReached = false
    private var loading = false

    /**
     * Requests the page held in currentPage, with the tag slugs set by the first load.
     */
    fun fetchCustomers() {

        viewModel.setPage(currentPage)
        viewModel.loadCustomers()
    }

    /**
     * Shows the spinner and loads customers for the single tag slug from the intent.
     */
    private fun loadInitialCustomers() {
        swipe_to_refresh.isRefreshing = true
        viewModel.setTagSlugs(arrayListOf(customerSlug))
        viewModel.loadCustomers()
    }

    fun initializeData() {

        loadInitialCustomers()

        customersAdapter = CustomersAdapter(
            object : CustomersAdapterListener {
                override fun onCustomerChecked(customer: Customer, isChecked: Boolean, position: Int) {
                }

                override fun onCustomerClicked(item: Customer) {
                }

            }
        )

        viewModel.state().observe(this, resultStateObserver)
        viewModel.customerList().observe(this, customersObserver)
    }

    private fun setupRecyclerView() {

        customer_header_view.applyPaddingStatusBar()

        customer_toolbar.applyPaddingStatusBar()

        activityHelper.toolbarBack(customer_toolbar, customerName)


        with(customers_recyclerview) {
            layoutManager = LinearLayoutManager(context)
            adapter = customersAdapter
            addItemDecoration(DividerItemDecoration(this@CustomersActivity, 1))
            addOnScrollListener(object : PaginationScrollListener() {
                override fun isLastPage(): Boolean =
                    lastPageReached
                override fun isLoading(): Boolean =
                    loading

                // loading is set before the fetch so further scrolling does not request another
                // page until customersObserver clears it.
                override fun loadMoreItems() {

                    swipe_to_refresh.isRefreshing = true
                    loading = true
                    currentPage += 1
                    fetchCustomers()
                }
            })
        }
    }

    /**
     * Expects the message to be JSON text; a null message shows nothing, and a parse or lookup
     * error is only logged.
     */
    fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        if (message != null) {
            try {
                showServerErrors(JSONObject(message))

            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
            }
        }
    }

    /**
     * Shows the general_errors string found inside the errors object of the server's JSON
     * response.
     */
    @Throws(JSONException::class)
    fun showServerErrors(jObjError: JSONObject) {

        val errors = activityHelper.getJsonObject(jObjError, "errors")

        activityHelper.getJsonObject(errors, "form_errors")

        val error = activityHelper.getString(errors, "general_errors")

        // show the failure message
        displayMessage(error)
    }

    fun setupOptionalViews() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_list)

        readIntentExtras()
        // initializeData creates customersAdapter, which setupRecyclerView then attaches, so this
        // order is required.
        initializeData()
        setupRecyclerView()
        setupOptionalViews()
    }

    /**
     * Only extras that are present replace the empty defaults.
     */
    private fun readIntentExtras() {
        intent.extras?.apply {
            getString(TAG_SLUG)?.let { customerSlug = it }
            getString(TAG_NAME)?.let { customerName = it }
            getString(FIELD_SLUG)?.let { fieldSlug = it }
        }
    }
}
