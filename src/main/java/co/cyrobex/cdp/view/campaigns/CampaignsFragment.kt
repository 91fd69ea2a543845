/*
 * Shows campaigns from CampaignViewModel and keeps the paging, filter, search and checked-row
 * state for that list. Each load goes through loadCampaigns, which pushes the fragment's filter
 * fields into the view model and calls fetchCampaigns. Results come back through view model
 * observers: the list observer adds pages to campaigns, the failure observer stops the spinner,
 * and the checked observer keeps the checked lists and the selected row. The fields currentPage,
 * allPagesLoaded and loadingMore are shared by the search listener, the filter observer, the
 * scroll listener, swipe refresh and onResume. onCreateView must run before onViewCreated, because
 * setupViews attaches the adapter that onCreateView creates.
 */
package co.cyrobex.cdp.view.campaigns

import co.cyrobex.cdp.view.base.fadeIn
import co.cyrobex.cdp.view.base.fadeOut
import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.campaigns.add.AddCampaignActivity
import co.cyrobex.cdp.view.campaigns.detail.CampaignDetailActivity
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.cdpModel.campaign.Campaign
import co.cyrobex.cdpModel.campaign.list.CampaignListData
import co.cyrobex.common.base.BaseFragment

import app.modules.cdp.R
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import app.modules.cdp.view.campaigns.adapter.CampaignsAdapter
import app.modules.cdp.view.campaigns.adapter.FilterAdapter
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import co.cyrobex.common.util.PaginationScrollListener
import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Lists campaigns with search, a filter menu, paging, row checking and single-campaign edit and
 * delete. The inflated view and its setup are kept in the view model, so listeners and observers
 * are attached once per view.
 */
class CampaignsFragment : BaseFragment() {

    /**
     * Created only on the inflate path of onCreateView and given the view model. The list observer
     * hands it the whole accumulated list on every page.
     */
    lateinit var campaignsAdapter: CampaignsAdapter

    /**
     * Built by setupFilterMenu with the view model and handed to the host activity's filter list.
     */
    lateinit var filterAdapter: FilterAdapter

    /**
     * Set once currentPage reaches the response's page_count. Cleared by every new search, filter
     * pick, refresh and resume reload, so scrolling can page again.
     */
    var allPagesLoaded: Boolean = false
    /**
     * True only while loadMoreItems has a request in flight. Both the list observer and the
     * failure observer clear it.
     */
    var loadingMore: Boolean = false
    /**
     * A null filter field puts no limit on the query. messageType is "sms" or "email",
     * campaignStatus is one of four status words, and month runs from 1 to 12.
     */
    var messageType: String? = null
    var campaignStatus: String? = null
    var month: Int? = null
    /**
     * The row that edit and delete act on. It is the most recently checked row, or after an
     * uncheck the last row still checked.
     */
    var selectedCampaign: Campaign? = null
    var selectedPosition: Int? = null
    private val viewModel: CampaignViewModel by viewModel()

    /**
     * Filter picks and searches set this to 1 directly, while refresh and resume use PAGE_START.
     */
    var currentPage =
        PaginationScrollListener.PAGE_START
    var searchQuery = ""
    /**
     * Holds every page fetched so far. A response with no previous page starts a new list.
     */
    var campaigns = ArrayList<Campaign>()
    /**
     * Kept in step with checkedPositions by addChecked and removeChecked. Entries are adapter
     * indices at the time of checking.
     */
    var checkedCampaigns: ArrayList<Campaign> =
        ArrayList()
    var checkedPositions: ArrayList<Int> =
        ArrayList()


    /**
     * Fires when the view model reports a tapped row and opens its detail screen.
     */
    private val campaignClickObserver: Observer<Campaign> = object : Observer<Campaign> {
        override fun onChanged(cam: Campaign) {
            if (cam != null) {
                Timber.d("observeCampaignClickedData")
                openCampaignDetail(cam)
            }
        }
    }


    /**
     * Turns the picked menu label into one filter field by comparing it with the same string
     * resources that getFilterOptions lists.
     */
    private val filterObserver: Observer<String> = object : Observer<String> {
        override fun onChanged(filter: String) {
            Timber.d(filter.toString())
            // Type and status are cleared before each pick, so at most one of them holds
            // afterwards, while month survives every pick except All campaigns. Example: pick SEP
            // and then SMS, and the result is month 9, messageType "sms", campaignStatus null.
            messageType = null
            campaignStatus = null
            hideNetworkError()
            if (filter != null) {
                when (filter) {
                    getString(R.string.sms) -> {
                        messageType = "sms"
                    }
                    getString(R.string.email) -> {
                        messageType = "email"
                    }
                    getString(R.string.all_campaigns) -> {
                        messageType = null
                        campaignStatus = null
                        month = null
                    }
                    getString(R.string.scheduled) -> {
                        campaignStatus = "scheduled"
                    }
                    getString(R.string.sent) -> {
                        campaignStatus = "sent"
                    }
                    getString(R.string.canceled) -> {
                        campaignStatus = "canceled"
                    }
                    getString(R.string.draft) -> {
                        campaignStatus = "draft"
                    }
                    getString(R.string.APR) -> {
                        month = 4
                    }
                    getString(R.string.MAY) -> {
                        month = 5
                    }
                    getString(R.string.JUN) -> {
                        month = 6
                    }
                    getString(R.string.JUL) -> {
                        month = 7
                    }
                    getString(R.string.AUG) -> {
                        month = 8
                    }
                    getString(R.string.SEP) -> {
                        month = 9
                    }
                    getString(R.string.OCT) -> {
                        month = 10
                    }
                    getString(R.string.NOV) -> {
                        month = 11
                    }
                    getString(R.string.DEC) -> {
                        month = 12
                    }
                    getString(R.string.JAN) -> {
                        month = 1
                    }
                    getString(R.string.FEB) -> {
                        month = 2
                    }
                    getString(R.string.MAR) -> {
                        month = 3
                    }
                }
                // The label shows the picked option. Paging restarts from page 1 with
                // allPagesLoaded cleared, so later pages can load again under the new filter.
                val filterTxv = requireView().findViewById<TextView>(R.id.campaign_filter_txv)
                filterTxv.text = filter
                currentPage = 1
                allPagesLoaded = false
                loadCampaigns(
                    viewModel, searchQuery, campaignStatus, messageType, month, currentPage
                )
            }
            (activity as CdpMainActivity).hideFilterLayout()
        }
    }

    /**
     * Loading and idle states are ignored. The other two both stop the spinner and clear
     * loadingMore so paging is not left blocked.
     */
    private val failureObserver: Observer<ResultState> = object : Observer<ResultState> {
        override fun onChanged(s: ResultState) {
            Timber.d("observeFailure         " + s)
            when (s) {
                is ResultState.LoadingState, is ResultState.IdleState -> {

                }
                is ResultState.NoInternetState -> {
                    setRefreshing(false)
                    loadingMore = false
                    showNetworkError()
                }
                is ResultState.FailureState -> {
                    setRefreshing(false)
                    loadingMore = false
                    // The message is parsed as JSON server errors in handleFailureMessage.
                    handleFailureMessage(s.message)
                }
                else -> {}
            }
        }
    }


    /**
     * Reacts to each fetched page and decides whether it replaces or extends the list.
     */
    private val campaignListObserver: Observer<CampaignListData> =
        object : Observer<CampaignListData> {
            override fun onChanged(campaignListData: CampaignListData) {
                Timber.d(campaignListData.toString())
                if (campaignListData != null) {
                    // The first page replaces the list, later pages are appended
                    if (campaignListData?.previous == null) {
                        campaigns = ArrayList()
                    }
                    if (campaignListData?.campaigns != null) {
                        var col = campaignListData?.campaigns
                        if (col != null) {
                            // Pages accumulate here. Example: page 1 with 20 rows and then page 2
                            // with 20 rows leave 40 in campaigns, and the adapter gets all 40.
                            campaigns.addAll(col)
                            campaignsAdapter.setCampaigns(campaigns)
                            updateEmptyState()
                        }
                    }
                    // Clearing this lets the scroll listener ask for the next page.
                    loadingMore = false
                    var countCol = campaignListData.count
                    if (countCol != null) {
                        var count = countCol
                        val textTxv =
                            requireView().findViewById<TextView>(R.id.campaigns_desc_txt)
                        // Shows the server's total count, not the number of rows loaded so far.
                        textTxv.text = "" + count + " " + getString(R.string.campaigns_)

                    }
                    if (campaignListData.page_count != null) {
                        var pageCount = campaignListData.page_count
                        // Compares the fragment's own page counter with page_count. Example: with
                        // page_count 3, loading page 3 sets allPagesLoaded, and isLastPage then
                        // returns true.
                        if (currentPage >= pageCount!!) {
                            allPagesLoaded = true
                        }
                    }
                }
                // Runs even when the data is null, so the spinner always stops once a list value
                // arrives.
                setRefreshing(false)
                hideNetworkError()
            }

        }

    /**
     * The value holds one Boolean key, checked or unchecked, that maps to a position and its
     * campaign. Only the first key at each level is read.
     */
    private val checkedObserver: Observer<HashMap<Boolean, HashMap<Int, Campaign>>> =
        object : Observer<HashMap<Boolean, HashMap<Int, Campaign>>> {
            override fun onChanged(campaignListState: HashMap<Boolean, HashMap<Int, Campaign>>) {
                if (campaignListState != null) {
                    val stateKeyList = ArrayList(campaignListState.keys)
                    if (stateKeyList.isNotEmpty()) {
                        var state = stateKeyList.get(0)
                        val stateMap = campaignListState.get(state)
                        if (stateMap != null) {
                            val keyList = ArrayList(stateMap.keys)
                            if (keyList.isNotEmpty()) {
                                val position = keyList.get(0)
                                if (position != null) {
                                    selectedPosition = position
                                    selectedCampaign = stateMap.get(selectedPosition)

                                }
                            }
                        }
                        // On check, the pair is appended and the action bar is shown if it is
                        // hidden.
                        if (state!!) {
                            addChecked(selectedCampaign, selectedPosition)
                            ensureActionLayout()
                        } else {
                            removeChecked(selectedCampaign, selectedPosition)
                            // Falls back to the last row still checked. Example: check rows 2, 5
                            // and 7, then uncheck 7, and the selection becomes row 5.
                            selectedCampaign = checkedCampaigns.lastOrNull()
                            selectedPosition = checkedPositions.lastOrNull()
                            Timber.d("checkedCampaignList $checkedCampaigns")
                            if (checkedCampaigns.isEmpty()) {
                                hideActionLayout()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Each argument is appended only when it is non-null, separately from the other.
     */
    fun addChecked(
        campaignChecked: Campaign?, checkedPosition: Int?
    ) {
        if (campaignChecked != null) {
            checkedCampaigns.add(campaignChecked)
        }
        if (checkedPosition != null) {
            checkedPositions.add(checkedPosition)
        }
    }


    /**
     * Fades the dialog out, then clears its title and hides it.
     */
    fun hideDialog() {
        activityHelper.fadeOut(requireView().findViewById<View>(R.id.dialog_lay))
        requireView().findViewById<View>(R.id.dialog_lay)
            .findViewById<TextView>(R.id.dialog_fragment_title_text).text = ""
        ViewUtils.hide(requireView().findViewById<View>(R.id.dialog_lay))
    }

    fun hideNetworkError() {
        ViewUtils.hide(requireView().findViewById<View>(R.id.network_lay))
    }

    /**
     * Sets the title before showing, and the dialog's ok button then deletes selectedCampaign.
     */
    fun showDeleteDialog(title: String) {
        requireView().findViewById<View>(R.id.dialog_lay)
            .findViewById<TextView>(R.id.dialog_fragment_title_text).text = title
        ViewUtils.show(requireView().findViewById<View>(R.id.dialog_lay))
        activityHelper.fadeIn(requireView().findViewById<View>(R.id.dialog_lay))
    }

    /**
     * The order here is the menu order. Every label must match a branch in filterObserver, or
     * picking it changes no filter.
     */
    fun getFilterOptions(): ArrayList<String> {
        val filterOptions = ArrayList<String>()
        filterOptions.add(getString(R.string.all_campaigns))
        filterOptions.add(getString(R.string.sms))
        filterOptions.add(getString(R.string.email))
        filterOptions.add(getString(R.string.scheduled))
        filterOptions.add(getString(R.string.sent))
        filterOptions.add(getString(R.string.canceled))
        filterOptions.add(getString(R.string.draft))
        filterOptions.add(getString(R.string.JAN))
        filterOptions.add(getString(R.string.FEB))
        filterOptions.add(getString(R.string.MAR))
        filterOptions.add(getString(R.string.APR))
        filterOptions.add(getString(R.string.MAY))
        filterOptions.add(getString(R.string.JUN))
        filterOptions.add(getString(R.string.JUL))
        filterOptions.add(getString(R.string.AUG))
        filterOptions.add(getString(R.string.SEP))
        filterOptions.add(getString(R.string.OCT))
        filterOptions.add(getString(R.string.NOV))
        filterOptions.add(getString(R.string.DEC))
        return filterOptions
    }

    fun hideSearchLayout() {
        activityHelper.fadeOut(requireView().findViewById<RelativeLayout>(R.id.search_lay))
        ViewUtils.hide(requireView().findViewById<RelativeLayout>(R.id.search_lay))
    }

    fun hideActionLayout() {
        activityHelper.fadeOut(requireView().findViewById<RelativeLayout>(R.id.campaigns_action_lay))
        ViewUtils.hide(requireView().findViewById<RelativeLayout>(R.id.campaigns_action_lay))
    }

    /**
     * Also hides the action bar, since an empty list leaves nothing to edit or delete.
     */
    fun showEmptyState() {
        hideActionLayout()
        ViewUtils.show(requireView().findViewById<TextView>(R.id.empty_campaigns_txv))
    }

    fun showNetworkError() {
        ViewUtils.show(requireView().findViewById<View>(R.id.network_lay))
    }


    /**
     * All five values are set on the view model before fetchCampaigns, so the request uses them.
     * The outcome arrives only through the list and failure observers.
     */
    fun loadCampaigns(
        campaignVM: CampaignViewModel,
        query: String,
        campaignStatus: String?,
        messageType: String?,
        month: Int?,
        currentPage: Int
    ) {

        setRefreshing(true)

        //set viewModel new filters
        campaignVM.setSearchQuery(query)
        campaignVM.setCurrentPage(currentPage)
        campaignVM.setCampaignStatus(campaignStatus)
        campaignVM.setMessageType(messageType)
        campaignVM.setMonth(month)

        campaignVM.fetchCampaigns()
    }

    /**
     * Starts the first load, then binds every observer to viewLifecycleOwner. onViewCreated calls
     * it once per view.
     */
    fun observeViewModel() {
        loadCampaigns(
            viewModel, searchQuery, campaignStatus, messageType, month, currentPage
        )
        viewModel.getCampaignClicked().observe(viewLifecycleOwner, campaignClickObserver)
        viewModel.getSelectedFilter().observe(viewLifecycleOwner, filterObserver)
        viewModel.getCampaignList().observe(viewLifecycleOwner, campaignListObserver)
        viewModel.getCheckedState().observe(viewLifecycleOwner, checkedObserver)
        viewModel.getFailure().observe(viewLifecycleOwner, failureObserver)

    }

    /**
     * The host must be CdpMainActivity, because the cast throws otherwise.
     */
    fun setupFilterMenu() {
        filterAdapter = FilterAdapter(viewModel)
        (activity as CdpMainActivity).setupFilterList(filterAdapter, getFilterOptions())
    }

    fun setupViews() {
        setupFilterMenu()
        setRefreshing(true)
        requireView().findViewById<TextView>(R.id.main_toolbar_title).text =
            getString(R.string.campaigns)

        val appbarLay = requireView().findViewById<View>(R.id.campaigns_toolbar)
        val searchMenuView = appbarLay.findViewById<android.widget.SearchView>(R.id.appbar_search_view)
        // The listener implements both SearchView listener interfaces, so it fits the platform
        // widget used here.
        searchMenuView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            // Submit always stores the query and resets paging. Example: submitting "a" stores
            // searchQuery "a" but fetches nothing, and the next load of any kind uses it.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    currentPage = 1
                    allPagesLoaded = false
                    searchQuery = query
                    // A single character does not trigger a search
                    if (query.length > 1 || query.length == 0) {

                        loadCampaigns(
                            viewModel, searchQuery, campaignStatus, messageType, month, currentPage
                        )

                    }
                }

                return true
            }

            // Unlike submit, a one-letter change touches no state. Example: typing "ca" loads page
            // 1 for "ca", and deleting back to "c" leaves the "ca" results in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    if (newText.length > 1 || newText.length == 0) {
                        currentPage = 1
                        allPagesLoaded = false
                        searchQuery = newText
                        loadCampaigns(
                            viewModel, searchQuery, campaignStatus, messageType, month, currentPage
                        )
                    }
                }
                return true
            }
        })
        val campaignsRecview = requireView().findViewById<RecyclerView>(R.id.campaigns_recyclerview)
        campaignsRecview.layoutManager = LinearLayoutManager(activity as CdpMainActivity)
        campaignsRecview.adapter = campaignsAdapter
        campaignsRecview.addItemDecoration(
            DividerItemDecoration(
                activity as CdpMainActivity, LinearLayoutManager.VERTICAL
            )
        )
        // The listener reads allPagesLoaded through isLastPage and loadingMore through isLoading.
        campaignsRecview.addOnScrollListener(object : PaginationScrollListener() {

            override fun isLastPage(): Boolean {
                return allPagesLoaded
            }

            override fun isLoading(): Boolean {
                return loadingMore
            }

            override fun loadMoreItems() {
                setRefreshing(true)
                loadingMore = true
                // The page counter moves forward before the request. If that request fails, try
                // again asks for the same page.
                currentPage += 1
                loadCampaigns(
                    viewModel, searchQuery, campaignStatus, messageType, month, currentPage
                )
            }
        }
        )
    }

    /**
     * Opens the add screen with no campaign extra.
     */
    fun openAddCampaign() {
        val intent =
            Intent(activity as CdpMainActivity, AddCampaignActivity::class.java)
        activityHelper.openActivity(
            activity as CdpMainActivity,
            intent
        )
    }

    /**
     * Passes selectedCampaign, which may be null, under the same extra key the detail screen uses.
     */
    fun openEditCampaign() {
        val intent =
            Intent(activity as CdpMainActivity, AddCampaignActivity::class.java)
        Timber.d("openEditCampaign " + selectedCampaign)
        intent.putExtra(
            "CAMPAIGN_EXTRA_DATA", selectedCampaign
        )
        activityHelper.openActivity(
            activity as CdpMainActivity,
            intent
        )
    }

    /**
     * Removes the row from the adapter, then reads the adapter's list back so campaigns and the
     * empty state match it.
     */
    fun removeSelectedCampaign() {
        if (selectedPosition != null) {
            campaignsAdapter.removeCampaignAt(selectedPosition!!)
        }
        campaigns = campaignsAdapter.getCampaigns()
        updateEmptyState()
    }

    /**
     * Both removals are by value, not by index, and take only the first equal entry.
     */
    fun removeChecked(
        campaignChecked: Campaign?, checkedPosition: Int?
    ) {
        if (campaignChecked != null) {
            if (checkedCampaigns.contains(campaignChecked)) {
                checkedCampaigns.remove(campaignChecked)
            }
        }
        if (checkedPosition != null) {
            if (checkedPositions.contains(checkedPosition)) {
                checkedPositions.remove(checkedPosition)
            }
        }
    }

    private fun updateEmptyState() {
        if (campaigns.isNotEmpty()) {
            hideEmptyText()
        } else {
            showEmptyState()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

    }

    /**
     * On the inflate path the adapter is created here, so it exists before setupViews attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Reuse the view kept by the view model once it has been set up
        val view = if (viewModel.isViewInitialized()) {
            viewModel.getRetainedView()
        } else {
            val v = inflater.inflate(
                R.layout.fragment_campaigns, container, false
            )
            campaignsAdapter = CampaignsAdapter(viewModel)
            viewModel.setRetainedView(v)
            v
        }
        return view.rootView
    }

    /**
     * With the flag cleared, the next onCreateView inflates a fresh layout and builds a new
     * adapter, and onViewCreated sets them up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setViewInitialized(false)
    }

    /**
     * AdConfig is read as a shared object. Its campaigns-changed flag is how other screens ask
     * this list to reload.
     */
    override fun onResume() {
        super.onResume()
        val session =
            AdConfig
        // The flag is cleared before reloading, so one request from elsewhere triggers one reload.
        // It reloads from the first page with the current filters and search.
        if (session.isCampaignsChanged()) {
            session.setCampaignsChanged(false)
            currentPage = PaginationScrollListener.PAGE_START
            allPagesLoaded = false
            loadCampaigns(
                viewModel, searchQuery, campaignStatus, messageType, month, currentPage
            )
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        // Guarded by the view model flag, which onDestroyView clears, so each view gets one set of
        // listeners and observers.
        if (!viewModel.isViewInitialized()) {
            setupViews()
            observeViewModel()
            setupClickListeners()
            viewModel.setViewInitialized(true)
        }
    }

    private fun hideEmptyText() {
        ViewUtils.hide(requireView().findViewById<TextView>(R.id.empty_campaigns_txv))
    }

    /**
     * setFocusedByDefault exists only from API 26, so older devices rely on requestFocus alone.
     */
    private fun showSearch() {
        //set focus for search == true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireView().findViewById<android.widget.SearchView>(R.id.appbar_search_view).setFocusedByDefault(true)
        }
        ViewUtils.show(
            requireView().findViewById<RelativeLayout>(R.id.search_lay)
        )
        requireView().findViewById<android.widget.SearchView>(R.id.appbar_search_view).requestFocus()
        activityHelper.showKeyboard(requireView().findViewById(R.id.appbar_search_view))
        activityHelper.fadeIn(requireView().findViewById<RelativeLayout>(R.id.search_lay))
    }

    /**
     * The swipe spinner is the only loading indicator for every kind of load.
     */
    private fun setRefreshing(isRefreshing: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing =
            isRefreshing
    }

    /**
     * Fades in only when the bar is hidden, so checking more rows does not replay the animation.
     */
    fun ensureActionLayout() {
        if (!ViewUtils.isVisible(requireView().findViewById<RelativeLayout>(R.id.campaigns_action_lay))) {
            ViewUtils.show(requireView().findViewById<RelativeLayout>(R.id.campaigns_action_lay))
            activityHelper.fadeIn(requireView().findViewById<RelativeLayout>(R.id.campaigns_action_lay))
        }
    }

    /**
     * Checks activity first, because requireActivity throws when the fragment is detached.
     */
    fun openCampaignDetail(cam: Campaign) {
        if (activity != null) {
            val intent = Intent(requireActivity(), CampaignDetailActivity::class.java)
            intent.putExtra(
                "CAMPAIGN_EXTRA_DATA", cam
            )
            activityHelper.openActivity(requireActivity(), intent)
        }
    }

    /**
     * Only the general_errors array of the errors object reaches the screen, through the host
     * activity.
     */
    fun showServerErrors(jObjError: JSONObject) {

        Timber.d(jObjError.toString())
        var errors = activityHelper.getJsonObject(jObjError, "errors")
        activityHelper.getJsonObject(
            errors, "form_errors"
        )
        var generalErrors = activityHelper.getJsonArray(
            errors,
            "general_errors"
        )
        (activity as CdpMainActivity).showGeneralErrors(generalErrors)
    }

    /**
     * A null message does nothing. Text that is not JSON makes JSONObject throw, and the catch
     * only logs it, so nothing is shown.
     */
    fun handleFailureMessage(errorMsg: String?) {
        Timber.d(errorMsg.toString())
        try {
            errorMsg?.let {
                val jObjError = JSONObject(errorMsg)
                showServerErrors(jObjError)
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage.toString())
        }

    }

    fun setupClickListeners() {

        var networkLayView = requireView().findViewById<View>(R.id.network_lay)

        // Retries with the current page and filters, which after a failed scroll load is the page
        // that failed.
        networkLayView.findViewById<View>(R.id.try_again_btn).setOnClickListener {
            loadCampaigns(
                viewModel, searchQuery, campaignStatus, messageType, month, currentPage
            )
        }

        // Opening the filter menu hides the action bar but leaves the checked lists as they are.
        requireView().findViewById<ImageView>(R.id.main_filter_btn).setOnClickListener {
            (activity as CdpMainActivity).showFilterLayout()
            hideActionLayout()
        }

        requireView().findViewById<AppCompatButton>(R.id.add_new_campaign)
            .setOnClickListener {
                openAddCampaign()
            }
        requireView().findViewById<AppCompatButton>(R.id.campaigns_edit_btn)
            .setOnClickListener {
                openEditCampaign()
            }
        requireView().findViewById<AppCompatButton>(R.id.campaigns_delete_btn)
            .setOnClickListener {
                showDeleteDialog(
                    getString(R.string.delete_campaign_title)
                )
            }

        var dialogLay = requireView().findViewById<View>(R.id.dialog_lay)
        dialogLay.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            hideDialog()
        }
        // The server delete is sent only when the campaign has a slug, but the row is removed
        // locally either way. Example: checked positions 2, 5 and 7 with 5 selected become 2 and 6
        // after the shift, and row 6 becomes selected.
        dialogLay.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            var camID = selectedCampaign?.slug
            if (camID != null) {
                var camIDs = arrayListOf<String>(camID)
                viewModel.setSlugsToDelete(camIDs)
                viewModel.deleteCampaigns()
            }
            // Must run before removeChecked, because it removes the adapter row at
            // selectedPosition.
            removeSelectedCampaign()
            removeChecked(selectedCampaign, selectedPosition)
            selectedPosition?.let { removed ->
                for (i in checkedPositions.indices) {
                    if (checkedPositions[i] > removed) {
                        checkedPositions[i] = checkedPositions[i] - 1
                    }
                }
            }
            selectedCampaign = checkedCampaigns.lastOrNull()
            selectedPosition = checkedPositions.lastOrNull()
            if (checkedCampaigns.isEmpty()) {
                hideActionLayout()
            }
            hideDialog()
        }

        // Tapping outside the dialog dismisses it the same way cancel does.
        requireView().findViewById<View>(R.id.dialog_lay).setOnClickListener {
            hideDialog()
        }

        requireView().findViewById<ImageView>(R.id.main_search_btn)
            .setOnClickListener {
                showSearch()
            }

        requireView().findViewById<ImageButton>(R.id.search_back_btn)
            .setOnClickListener {
                hideSearchLayout()
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
            .setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    // Type, status and page reset, and searchQuery is kept.
                    override fun onRefresh() {
                        //clear filters
                        resetFilters()
                        loadCampaigns(
                            viewModel, searchQuery, campaignStatus, messageType, month, currentPage
                        )
                    }
                }
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
            .setColorSchemeColors(
                ContextCompat.getColor(
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).context,
                    R.color.colorCaltenorSecond
                )
            )
    }

    /**
     * campaigns becomes empty at once, but the adapter is not updated until the next response
     * arrives.
     */
    fun resetFilters() {
        allPagesLoaded = false
        currentPage =
            PaginationScrollListener.PAGE_START
        campaigns = ArrayList()
        campaignStatus = null
        messageType = null
        requireView().findViewById<TextView>(
            R.id.campaign_filter_txv
        ).text = getString(R.string.all_campaigns)

    }

    /**
     * Hands BaseFragment the same CampaignViewModel this fragment uses.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
