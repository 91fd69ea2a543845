/*
 * Shows a paged, searchable list of customers inside CdpMainActivity and lets the user check rows
 * to delete them or tag them. Every request goes through loadCustomers, which copies the current
 * search text, selected tag slugs and page number into the activity-shared CustomerListViewModel
 * and starts a fetch. Results come back through observers that append to the customers list and
 * push it to CustomersAdapter. The page, loading and endReached fields are shared between the
 * scroll listener, the observers and the refresh paths. Row checks keep checkedCustomers and
 * checkedPositions in step, and the action layout and delete dialog act on those two lists.
 */
package co.cyrobex.cdp.view.customers

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.cdp.R
import co.cyrobex.cdp.databinding.FragmentCustomerBinding
import co.cyrobex.cdp.view.customers.adapter.CustomersAdapter
import co.cyrobex.cdp.view.customers.adapter.CustomersAdapterListener
import co.cyrobex.cdp.view.customers.detail.CustomerDetailActivity
import co.cyrobex.cdp.view.customers.tags.tagSelect.SelectTagActivity
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.cdp.view.base.fadeIn
import co.cyrobex.cdp.view.base.fadeOut
import co.cyrobex.cdp.view.base.setupHomeButton
import co.cyrobex.cdp.view.base.slideIn
import co.cyrobex.cdp.view.base.slideOut
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.cdp.view.main.MainViewModel
import co.cyrobex.cdpModel.customer.Customer
import co.cyrobex.cdpModel.customer.CustomerSlugListReq
import co.cyrobex.cdpModel.customer.list.CustomerListData
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.common.base.BaseFragment
import app.base.BaseViewModel
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.util.PaginationScrollListener
import kotlinx.android.synthetic.main.fragment_customer.*
import kotlinx.android.synthetic.main.fragment_customer.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CustomerFragment : BaseFragment() {
    /**
     * Hands the Koin MainViewModel to BaseFragment; the delegate is lazy, so the instance is
     * created on its first read.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel
    private val viewModel: MainViewModel by viewModel()
    /**
     * Taken from the host activity in onCreate rather than created here, so list state and filters
     * are shared with the activity; it must be set before onCreateView calls bind.
     */
    private lateinit var customerVM: CustomerListViewModel
    private lateinit var tagsVM: FieldViewModel
    /**
     * Request code passed to startActivityForResult for tag selection; onActivityResult only logs
     * it, so no result is read back here.
     */
    private val selectTagRequestCode = 136
    private lateinit var binding: FragmentCustomerBinding
    private lateinit var customersAdapter: CustomersAdapter
    /**
     * Current page of the list: the scroll listener advances it, and it is rolled back by one when
     * a scroll-triggered fetch fails.
     */
    private var page = PaginationScrollListener.PAGE_START
    /**
     * Row most recently checked or unchecked, recorded by the adapter callback so
     * addCheckedCustomer and removeSelectedCustomer know what to act on.
     */
    private var selectedCustomer: Customer? = null
    private var selectedPosition: Int? = null
    /**
     * Set by the observers when no further page exists; the scroll listener reads it through
     * isLastPage.
     */
    private var endReached: Boolean = false
    private var searchQuery: String? = null
    /**
     * True while a scroll-triggered next page is in flight; it is exposed to the scroll listener
     * and tells the error path whether to undo the page increment.
     */
    private var loading: Boolean = false
    private var selectedTags = ArrayList<Tag>()
    /**
     * Kept in parallel with checkedPositions: this list supplies the codes sent for deletion and
     * tagging, the other supplies the adapter rows removed after a delete.
     */
    private var checkedCustomers = ArrayList<Customer>()
    /**
     * All rows loaded so far across pages; replaced with a fresh list on reset or when a response
     * has no previous page, then appended to.
     */
    private var customers = ArrayList<Customer>()
    private var checkedPositions = ArrayList<Int>()

    //region Overrides
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult fragment $requestCode $resultCode")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts require the host to be CdpMainActivity and throw ClassCastException
        // otherwise; they run here so the view models exist before onCreateView binds the layout.
        customerVM = (activity as CdpMainActivity).getFilterViewModel()
        tagsVM = (activity as CdpMainActivity).getProfileViewModel()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeViewModels, because that starts the first fetch and
        // the observers write straight into customersAdapter.
        setupRecyclerView()
        observeViewModels()
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        customerVM.bind(binding)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        val settingItem = menu.findItem(R.id.setting)
        // The null check skips this when the inflated menu has no setting item.
        settingItem?.isVisible = false
        activityHelper.setupActionBar(
            (activity as CdpMainActivity).getToolbarActionBar(),
            getString(R.string.customers)
        )
        activityHelper.setupHomeButton((activity as CdpMainActivity).getToolbarActionBar())
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled; for every item the return value comes from the
        // superclass.
        when {
            item.itemId == R.id.filter -> {
                val activity = activity as CdpMainActivity
                activity.showFilterNav()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val preferenceStore = AdConfig
        // Each flag is cleared after it triggers a reload, so it fires once; when both are set the
        // list is reset and fetched twice.
        if (preferenceStore.isRefreshNeeded()) {
            resetPaging()
            loadCustomers()
            preferenceStore.setRefreshNeeded(false)
        }
        if (AdConfig.isLanguageChanged()) {
            resetPaging()
            loadCustomers()
            AdConfig.setLanguageChanged(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region Listeners
    private val networkStateObserver = Observer<ResultState> {
        it?.let {
            // The spinner is hidden for every state, the loading state included.
            customers_loading.hide()
            when (it) {
                is ResultState.LoadingState -> {
                }
                is ResultState.NoInternetState -> {
                    showNetworkLayout()
                }
                is ResultState.ErrorState -> {
                    // A failure during a next-page load undoes the page++ from loadMoreItems, so
                    // the next scroll asks for the same page: a failed page 3 sets page back to 2,
                    // and the retry raises it to 3 again.
                    if (loading) page--
                    loading = false
                    swipe_to_refresh.isRefreshing = false
                }
                else -> {}
            }
        }

    }

    private val tagObserver = Observer<Tag> {
        it?.let {
            // The tag is added if absent or removed if present, then the list is fetched from page
            // 1 with the new slugs; endReached and customers are not reset here.
            toggleTagSelection(it)
            page = 1
            loadCustomers()
        }
    }

    private val firstPageObserver = Observer<CustomerListData> { result ->
        hideNetworkLayout()
        result?.let {
            // A response without a previous link is treated as a first page, so earlier rows are
            // dropped before appending; otherwise rows accumulate.
            if (it.previous == null) {
                customers = ArrayList()
            }
            it.customers?.let { customerArray ->
                customers.addAll(customerArray)
                // The whole accumulated list is passed on each update, not just the new rows.
                customersAdapter.updateItems(customers)
                if (customerArray.isEmpty()) {

                } else {

                }
            }
            it.count?.let { count ->
                val countInt = count.toInt()
                customers_desc_txt.text =
                    "$countInt  ${getString(R.string.customers_)} "
            }
            loading = false
            // No next link means the last page has arrived, which ends scroll loading.
            endReached = it.next == null
            customers_loading.hide()
        }
        swipe_to_refresh.isRefreshing = false
    }

    private val nextPageObserver = Observer<CustomerListData> { result ->
        result?.let {
            if (it.previous == null) {
                customers = ArrayList()
            }
            it.customers?.let { customerArray ->
                customers.addAll(customerArray)
                customersAdapter.updateItems(customers)
                if (customerArray.isEmpty()) {

                } else {

                }
            }
            loading = false
            // Here the end is found by page count instead: with page 3 and page_count 3 scrolling
            // stops, while page 2 of 3 keeps going.
            it.page_count?.let { pCount ->
                if (page >= pCount.toInt()) {
                    endReached = true
                }
            }

        }
        swipe_to_refresh.isRefreshing = false
    }
    //endregion

    //region logic
    private fun setupListeners() {
        swipe_to_refresh.setOnRefreshListener {
            // touches the lazily created view model
            viewModel
            // Pull-to-refresh starts over: the end flag, page and rows are reset, then the list is
            // fetched from PAGE_START.
            resetPaging()
            loadCustomers()

        }
        swipe_to_refresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorCaltenorSecond
            )
        )
        // Checking the box turns row selection off and hides the actions; unchecking it turns
        // selection on, marks every loaded customer as checked and shows the actions. In both
        // cases the adapter is redrawn with the same list so rows pick up the new mode.
        customer_all_check_box.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                customersAdapter.setSelectionEnabled(false)
                hideActionLayout()
                hideCheckAll()
            } else {
                checkedCustomers.clear()
                customersAdapter.setSelectionEnabled(true)
                // The clear before addAll keeps each loaded customer in the list once.
                checkedCustomers.addAll(customers)
                showActionLayout()
                onSelectionCleared()
            }
            customersAdapter.updateItems(customers)
        }
        customers_add_tag_btn.setOnClickListener {
            hideActionLayout()
            // openTagSelection reads the checked codes before the next line changes the check box,
            // whose listener fires only if its state actually changes.
            openTagSelection()
            customer_all_check_box.isChecked = true
        }
        customers_delete_btn.setOnClickListener {
            showDeleteDialog(getString(R.string.delete_customer_title))
        }
        dialog_lay.apply {
            cancel_btn.setOnClickListener {
                hideDialog()
            }
            ok_btn.setOnClickListener {
                // Order matters: rows leave the adapter while checkedPositions is still filled,
                // and the codes are read before checkedCustomers is cleared.
                notifyCheckedItems()
                customerVM.deleteCustomers(CustomerSlugListReq(getCustomerCodes()))
                checkedCustomers.clear()
                checkedPositions.clear()
                customerVM.refresh()
                hideDialog()
            }
            // Tapping the dialog layout itself, outside its buttons, also dismisses it.
            setOnClickListener {
                hideDialog()
            }
        }

    }

    private fun notifyCheckedItems() {
        // The positions are the ones recorded when each row was checked, removed from last to
        // first so earlier removals don't shift them.
        for (position in checkedPositions.sortedDescending()) {
            // Positions are adapter indexes from when each row was checked.
            customersAdapter.removeItem(position)
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this fragment's
     * selection.
     */
    fun getCheckedCustomers(): ArrayList<Customer> {
        return checkedCustomers
    }

    fun getSelectedTags(): ArrayList<Tag> {
        return selectedTags
    }

    /**
     * The three setters must run before fetchCustomers so it sees the current query, tags and
     * page; the answer arrives later through the observers.
     */
    private fun loadCustomers() {
        //on the first page, hide the action layout
        if (page == 1) {
            hideActionLayout()
        }
        customerVM.setSearchQuery(searchQuery)
        customerVM.setTagSlugs(getTagSlugs())
        customerVM.setPage(page)
        customerVM.fetchCustomers()
    }

    private fun getCustomerCodes(): ArrayList<String> {
        val list = ArrayList<String>()
        // map is used only to walk the list; customers without a code are skipped, so the result
        // can be shorter than checkedCustomers.
        checkedCustomers.map {
            it.code?.let { code ->
                list.add(code)
            }
        }
        return list
    }

    private fun getTagSlugs(): ArrayList<String> {
        val list = ArrayList<String>()
        // Tags with a null slug are left out of the filter.
        selectedTags.map {
            it.slug?.let { code ->
                list.add(code)
            }
        }
        return list
    }

    private fun observeViewModels() {
        // The spinner is shown and the first fetch started before the observers are attached to
        // the view lifecycle.
        swipe_to_refresh.isRefreshing = true
        loadCustomers()
        customerVM.firstPageData().observe(viewLifecycleOwner, firstPageObserver)
        customerVM.nextPageData().observe(viewLifecycleOwner, nextPageObserver)
        customerVM.tagData().observe(viewLifecycleOwner, tagObserver)
        customerVM.networkState().observe(viewLifecycleOwner, networkStateObserver)
    }

    private fun setupRecyclerView() {
        customersAdapter = CustomersAdapter(object : CustomersAdapterListener {
            override fun onCustomerClicked(item: Customer) {
                openCustomerDetail(item)
            }

            override fun onCustomerChecked(customer: Customer, isChecked: Boolean, position: Int) {
                // Position and customer are stored first because addCheckedCustomer and
                // removeSelectedCustomer read them from these fields.
                selectedPosition = position
                selectedCustomer = customer
                if (isChecked) {
                    addCheckedCustomer()
                    showActionLayout()
                    onSelectionCleared()
                } else {
                    removeSelectedCustomer()
                    Timber.d("checkedCustomerList" + checkedCustomers)
                    // Unchecking the last checked row hides both the action layout and the
                    // check-all box.
                    if (checkedCustomers.isEmpty()) {
                        hideActionLayout()
                        hideCheckAll()
                    }
                }
            }

        })
        // Both panels start hidden until a row is checked.
        hideActionLayout()
        hideCheckAll()
        main_toolbar_title.text = getString(R.string.customers)
        customers_recyclerview.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = customersAdapter
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    activity as CdpMainActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            addOnScrollListener(object : PaginationScrollListener() {
                override fun loadMoreItems() {
                    // loading is set before page++ so networkStateObserver knows to roll the page
                    // back if this fetch fails; for example, page 2 becomes 3 here.
                    this@CustomerFragment.swipe_to_refresh.isRefreshing = true
                    loading = true
                    page++
                    loadCustomers()
                }

                override fun isLastPage(): Boolean {
                    return endReached
                }

                override fun isLoading(): Boolean {
                    return loading
                }
            })
        }

        //run once on first launch
        val preferenceStore = AdConfig
        // The flag is cleared before the sheet opens, so later view creations do not show it
        // again.
        if (preferenceStore.isFirstLaunch()) {
            preferenceStore.setFirstLaunch(false)
            openMainDrawer()
        }
    }
    //endregion

    //region UI logic
    private fun showDeleteDialog(title: String) {
        dialog_lay.apply {
            dialog_fragment_title_text.text = title
            show()
            activityHelper.slideIn(this)
        }
    }

    private fun showActionLayout() {
        customers_action_lay.apply {
            // The visibility guard means checking several rows slides the layout in only once.
            if (!isVisible()) {
                show()
                activityHelper.slideIn(this)
            }
        }
    }

    private fun openCustomerDetail(customer: Customer) {
        Timber.d("penCustomerDetailPage")
        // A detached fragment has no activity and requireActivity would throw, so the click is
        // ignored then.
        if (activity != null) {
            val intent = Intent(requireActivity(), CustomerDetailActivity::class.java).apply {
                putExtra("CUSTOMER_EXTRA_DATA", customer)
            }
            activityHelper.openActivity(requireActivity(), intent)
        }
    }

    private fun onSelectionCleared() {
    }

    /**
     * Shows the host activity's new-customer sheet; used by the add button and on first launch.
     */
    private fun openMainDrawer() {
        (activity as CdpMainActivity).showNewCustomerSheet()
    }

    private fun hideActionLayout() {
        customers_action_lay.apply {
            activityHelper.fadeOut(this)
            hide()
        }
    }

    private fun hideDialog() {
        dialog_lay.apply {
            activityHelper.fadeOut(this)
            // The title is reset so the next showDeleteDialog starts from its own text.
            dialog_fragment_title_text.text = ""
            hide()
        }
    }

    private fun hideCheckAll() {
        customer_all_check_box.hide()
    }

    private fun showNetworkLayout() {
        network_lay.show()
    }

    private fun hideNetworkLayout() {
        network_lay.hide()
    }

    private fun showSearchBar() {
        // isFocusedByDefault exists only from API 26, hence the version check; older devices rely
        // on requestFocus below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appbar_search_view.isFocusedByDefault = true
        }
        search_lay.apply {
            show()

            this@CustomerFragment.appbar_search_view.requestFocus()
            activityHelper.showKeyboard(this@CustomerFragment.appbar_search_view)
            activityHelper.fadeIn(this)
        }
    }

    private fun hideSearchLayout() {
        search_lay.apply {
            activityHelper.slideOut(this)
            hide()
        }
    }

    private fun openTagSelection() {
        val activity = activity as CdpMainActivity
        val intent = Intent(activity, SelectTagActivity::class.java).apply {
            putExtra("CUSTOMERS_SLUG", getCustomerCodes())
        }
        startActivityForResult(intent, selectTagRequestCode)
    }

    private fun setupClickListeners() {
        add_new_customer.setOnClickListener {
            openMainDrawer()
        }
        network_lay.try_again_btn.setOnClickListener {
            loadCustomers()
        }

        main_setting_btn.setOnClickListener {
            val activity = activity as CdpMainActivity
            activity.openCompanyScreen(false)
        }
        setupListeners()
        main_filter_btn.setOnClickListener {
            // The current tag selection is handed to tagsVM before the filter panel opens.
            tagsVM.setSelectedTags(getSelectedTags())
            (activity as CdpMainActivity).showFilterNav()
        }
        main_search_btn.setOnClickListener {
            showSearchBar()
        }
        search_back_btn.setOnClickListener {
            hideSearchLayout()
        }
        // The object implements both the platform and AppCompat query listener interfaces, which
        // declare the same two methods.
        appbar_search_view.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    page = 1
                    searchQuery = query
                    // Submit always stores the query and resets to page 1, but fetches only for an
                    // empty query or one of two or more characters: "a" is stored without a fetch,
                    // "ab" fetches, and "" fetches with no search text.
                    if (it.length > 1 || it.isEmpty()) {
                        loadCustomers()
                    }
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Typing uses the same length rule but updates page and searchQuery only when
                    // it fetches, so a single character leaves the previous query in place.
                    if (it.length > 1 || it.isEmpty()) {
                        page = 1
                        searchQuery = it
                        loadCustomers()
                    }
                }
                return true
            }
        })
    }
    //endregion

    //region Helper methods

    private fun removeSelectedCustomer() {
        selectedCustomer?.let { customer ->
            if (checkedCustomers.contains(customer))
                // The contains check leaves the list unchanged when the customer was never
                // recorded; only the first equal entry is removed.
                checkedCustomers.remove(customer)
        }
        selectedPosition?.let { position ->
            if (checkedPositions.contains(position))
                // With an Int element, remove deletes the matching value, not the item at that
                // index: removing 5 takes out the entry 5 wherever it sits.
                checkedPositions.remove(position);

        }
    }

    private fun addCheckedCustomer() {
        selectedCustomer?.let { customer ->
            checkedCustomers.add(customer)
        }
        selectedPosition?.let { position ->
            checkedPositions.add(position)
        }
    }

    private fun resetPaging() {
        // Resets everything the pagination reads; the adapter keeps showing the old rows until the
        // next response arrives.
        endReached = false
        page = PaginationScrollListener.PAGE_START
        customers = ArrayList()
    }

    private fun toggleTagSelection(tag: Tag) {
        // Membership uses Tag's equals, so any tag equal to a selected one removes it.
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
    }
    //endregion
}
