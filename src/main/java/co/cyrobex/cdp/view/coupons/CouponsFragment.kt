/*
 * Shows a paginated, searchable list of coupons and lets the user check, activate or deactivate,
 * edit and delete them. refreshCoupons sends the current query and page to CouponViewModel.
 * couponsObserver adds each returned page to coupons and pushes the list to CouponsAdapter, and
 * the scroll listener raises page to load more. Check events from the view model's LiveData set
 * selectedCoupon and selectedPosition, which the action buttons then act on. Setup runs once per
 * inflated root, guarded by the view model's initialized flag, and AdConfig flags read in onResume
 * can trigger a reload or a row removal.
 */
package co.cyrobex.cdp.view.coupons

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
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.view.coupons.add.AddCouponActivity
import co.cyrobex.cdp.view.coupons.detail.CouponDetailActivity
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.cdpModel.coupon.Coupon
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.list.CouponListData
import co.cyrobex.common.base.BaseFragment
import app.modules.cdp.R
import co.cyrobex.cdp.presentation.coupon.CouponViewModel
import app.modules.cdp.view.coupons.adapter.CouponsAdapter
import co.cyrobex.cdp.view.main.MainViewModel
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
import co.cyrobex.common.util.PaginationScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Most helpers call requireView, so they may run only while the fragment has a view, that is,
 * between onCreateView and onDestroyView.
 */
class CouponsFragment: BaseFragment() {

    private val mainViewModel by viewModel<MainViewModel>()
    private val couponViewModel by viewModel<CouponViewModel>()


    /**
     * Holds the coupons gathered across pages. It is replaced by a new list when a response has no
     * previous page or when resetPagination runs. removeSelectedCoupon points it at the adapter's
     * own items.
     */
    private var coupons: ArrayList<Coupon> = ArrayList()
    val checkedCoupons: ArrayList<Coupon> = ArrayList()
    /**
     * Only the single-check path adds to this list. The select-all path fills checkedCoupons
     * alone.
     */
    private var checkedPositions:  ArrayList<Int> = ArrayList()

    /**
     * The most recent entry reported by checkedCouponsObserver. The activate, edit and delete
     * actions all work on this coupon, and selectedPosition is its index in the adapter.
     */
    var selectedCoupon: Coupon? = null
    var selectedPosition: Int? = null

    /**
     * Paging and swipe refresh reset this to PAGE_START, while the search listener sets it to the
     * literal 1.
     */
    private var page = PaginationScrollListener.PAGE_START
    private var searchQuery = ""

    /**
     * The scroll listener reads these two flags to decide whether loadMoreItems may run. isLoading
     * is cleared when any list data arrives, and isLastPage is set once page reaches page_count.
     */
    private var isLoading = false
    private var isLastPage = false

    lateinit var couponsAdapter: CouponsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A view model that reports the view as already initialized hands back its cached root
        // instead of inflating a new one. The adapter is built and bindView runs only when a new
        // root is inflated.
        val rootView: View = when {
            couponViewModel.isViewInitialized() -> couponViewModel.cachedRootView()
            else -> {
                inflater.inflate(R.layout.fragment_coupons, container, false)
                .also { rootView ->
                    couponsAdapter = CouponsAdapter(couponViewModel)
                    couponViewModel.bindView(rootView)
                }
            }
        }
        // View.rootView returns the top of the hierarchy the view sits in. For a freshly inflated,
        // unattached layout, that is the layout itself.
        return rootView.rootView

    }

    /**
     * Clearing the flag makes the next onCreateView inflate a new root and the next onViewCreated
     * wire it up again. Resetting paging makes the reload start from the first page.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetPagination()
        couponViewModel.setViewInitialized(false)
    }

    override fun onResume() {
        super.onResume()

        // AdConfig carries flags set outside this fragment. Each flag is cleared once handled, so
        // its action runs only once per request.
        AdConfig.run {
            if (isRefreshRequired()) {
                setRefreshRequired(false)
                resetPagination()
                refreshCoupons()
            }
            // A pending position, such as 3, becomes selectedPosition, and that row goes through
            // the same removal path the delete dialog uses.
            getPendingPosition()?.let {position ->
                selectedPosition = position
                removeSelectedCoupon()
                setPendingPosition(null)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring runs once per inflated view, matching the root. The flag is set last, so a
        // later onViewCreated on the same view skips setup.
        if (!couponViewModel.isViewInitialized()) {
            setupViews()
            observeViewModels()
            setupClickListeners()
            couponViewModel.setViewInitialized(true)
        }
    }


    private fun observeViewModels() {

        // The request is sent before the observers are attached. LiveData hands its latest value
        // to an observer once it becomes active, so a quick response is still seen. All observers
        // are tied to viewLifecycleOwner and stop when the view is destroyed.
        refreshCoupons()

        couponViewModel.couponListLiveData().observe(viewLifecycleOwner, couponsObserver)
        couponViewModel.checkedCouponsLiveData()
            .observe(viewLifecycleOwner, checkedCouponsObserver)

        couponViewModel.couponClickLiveData().observe(viewLifecycleOwner, couponClickObserver)

        mainViewModel.statusLiveData().observe(viewLifecycleOwner, statusObserver)

    }

    /**
     * Depends on couponsAdapter, which onCreateView creates before this runs.
     */
    private fun setupViews() {

        // show sliding loading animation at the beginning
        val swipeToRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
        // The spinner stays on until couponsObserver turns it off.
        swipeToRefresh.isRefreshing = true

        requireView().findViewById<TextView>(R.id.main_toolbar_title).text = getString(R.string.coupons)

        requireView().findViewById<AppCompatCheckBox>(R.id.coupons_check_box).hide()
        requireView().findViewById<ImageView>(R.id.coupons_activation_imv).hide()
        requireView().findViewById<TextView>(R.id.coupons_activation_txv).show()

        val couponsToolbar = requireView().findViewById<View>(R.id.coupons_toolbar)
        val svSearch = couponsToolbar.findViewById<SearchView>(R.id.appbar_search_view)
        svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // On submit, page and query are updated for any non-null text, but a fetch starts only
            // for an empty query or one longer than one character. So "a" stores the query without
            // fetching, "ab" fetches, and "" fetches without a filter.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    page = 1
                    isLastPage = false
                    searchQuery = query
                    if (query.length > 1 || query.isEmpty())
                        refreshCoupons()
                }
                return true
            }

            // On typing, a one-character text changes nothing, not even the stored query. Neither
            // listener clears coupons; the old list is replaced only when a response arrives whose
            // previous is null.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    if (newText.length > 1 || newText.isEmpty()) {
                        page = 1
                        isLastPage = false
                        searchQuery = newText
                        refreshCoupons()
                    }
                }
                return true
            }
        })

        requireView().findViewById<RecyclerView>(R.id.coupons_recyclerview).run {
            layoutManager = LinearLayoutManager(activity as CdpMainActivity)
            adapter = couponsAdapter
            addItemDecoration(DividerItemDecoration(activity as CdpMainActivity, DividerItemDecoration.VERTICAL))
            addOnScrollListener(object : PaginationScrollListener() {
                // Page is raised before fetching, so page 1 requests 2. isLoading stays true until
                // couponsObserver clears it, which blocks repeat calls.
                override fun loadMoreItems() {
                    val swipeToRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
                    swipeToRefresh.isRefreshing = true
                    isLoading = true
                    page++
                    refreshCoupons()
                }

                override fun isLastPage(): Boolean = isLastPage

                override fun isLoading(): Boolean = isLoading
            })
        }

    }

    private fun setupClickListeners() {

        requireView().findViewById<View>(R.id.network_lay).run {
            // Retries with the current page and query unchanged.
            findViewById<View>(R.id.try_again_btn).setOnClickListener {
                refreshCoupons()
            }
        }

        requireView().run {
            findViewById<AppCompatButton>(R.id.coupons_activation_btn).setOnClickListener {
                // Flips is_active on the coupon right away and shows the new state in the adapter
                // before the request is sent. For example, an active coupon, where it is true,
                // sends is_active false and the button then reads active_coupon. If is_active is
                // null, only CouponReq's default goes out. The request and slug are set before
                // submit.
                selectedCoupon?.let {coupon ->
                    val couponReq = CouponReq()
                    coupon.is_active?.let {
                        couponReq.is_active = !it
                        findViewById<AppCompatButton>(R.id.coupons_activation_btn).text =
                            if (!it) getString(R.string.de_active_coupon) else getString(R.string.active_coupon)
                        coupon.is_active = !it
                        selectedPosition?.let {position ->
                            couponsAdapter.items[position] = coupon
                            couponsAdapter.notifyDataSetChanged()
                        }
                    }
                    couponViewModel.setRequest(couponReq)
                    coupon.slug?.let {
                        couponViewModel.selectSlug(it)
                    }
                    couponViewModel.submit()
                }
            }
            findViewById<AppCompatButton>(R.id.add_new_coupon).setOnClickListener {
                openAddCoupon()
            }
            findViewById<AppCompatButton>(R.id.coupons_edit_btn).setOnClickListener {
                openEditCoupon()
            }
            findViewById<AppCompatButton>(R.id.coupons_delete_btn).setOnClickListener {
                showDialog(getString(R.string.delete_coupon_title))
            }

            findViewById<View>(R.id.dialog_lay).run {
                findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
                    hideDialog()
                }
                findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
                    // The row is removed from the list right after delete is called, without
                    // waiting for its result.
                    selectedCoupon?.let { coupon ->
                        coupon.slug?.let {
                            couponViewModel.selectSlug(it)
                            couponViewModel.delete()
                        }
                    }
                    removeSelectedCoupon()

                    hideActionLayout()
                    hideDialog()
                }
            }

            // Tapping the dialog backdrop dismisses the dialog like cancel does.
            findViewById<View>(R.id.dialog_lay).setOnClickListener {
                hideDialog()
            }

            findViewById<ImageView>(R.id.main_search_btn).run {
                setOnClickListener {
                    showSearchLayout()
                }
            }
            findViewById<ImageButton>(R.id.search_back_btn).run {
                setOnClickListener {
                    //search back button
                    hideSearchLayout()
                }
            }

            findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).run {
                // Pull-to-refresh drops all loaded pages and reloads from PAGE_START.
                setOnRefreshListener {
                    resetPagination()
                    refreshCoupons()
                }

                setColorSchemeColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorCaltenorSecond
                    )
                )
            }

            findViewById<AppCompatCheckBox>(R.id.coupons_all_check_box).setOnClickListener {
                // Deselecting clears both checked lists. Selecting copies only the coupons loaded
                // so far into checkedCoupons. Either way, the list is pushed to the adapter again
                // so the rows redraw.
                if (couponsAdapter.isAllSelected()) {
                    couponsAdapter.setAllSelected(false)
                    checkedCoupons.clear()
                    checkedPositions.clear()
                    hideActionLayout()
                } else {
                    checkedCoupons.clear()
                    couponsAdapter.setAllSelected(true)
                    checkedCoupons.addAll(coupons)
                    showActionLayout()
                }
                couponsAdapter.update(coupons)
            }
        }

    }

    /**
     * True means the coupon is active, so the button offers deactivation.
     */
    private fun updateActivationButton(it: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.coupons_activation_btn).text =
            if (it) getString(R.string.de_active_coupon) else getString(
                R.string.active_coupon)
    }

    /**
     * Only NoInternetState and FailureState cause any action, and a failure is only logged.
     */
    private val statusObserver = Observer<ResultState?> {
        Timber.d(it.toString())
        when (it) {
            is ResultState.LoadingState -> {

            }
            is ResultState.IdleState -> {

            }
            is ResultState.NoInternetState -> {
                showNetworkError()
            }
            is ResultState.FailureState -> {
                renderFailure(message = it.message)
            }
            else -> {
            }
        }
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
    }

    private val couponsObserver = Observer<CouponListData?> {
        // The network error view is hidden for every emission, null included.
        hideNetworkError()
        it?.let { data ->
            if (data.previous == null)
                coupons = ArrayList()

            data.coupons?.let {couponArray ->
                coupons.addAll(couponArray)
                couponsAdapter.update(coupons)
                updateListState()
            }

            isLoading = false

            data.count?.let { count ->
                requireView().findViewById<TextView>(R.id.couponss_desc_txt).text =
                    "${count.toInt()} ${getString(R.string.coupons_)}"
            }

            // For example, with page 3 and page_count 3, isLastPage becomes true and the scroll
            // listener stops requesting pages.
            data.page_count?.let { pageCount ->
                if (page >= pageCount.toInt())
                    isLastPage = true
            }

        }

        // The spinner is turned off even when the data is null.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).run {
            isRefreshing = false
        }
    }

    /**
     * The outer key is the check state, and the inner map goes from adapter position to coupon.
     * Only the first key and its first inner entry are read, in HashMap iteration order. For
     * example, {true: {4: c}} sets selectedPosition to 4 and selectedCoupon to c, updates the
     * button, adds c to the checked lists and shows the action bar.
     */
    private val checkedCouponsObserver = Observer<HashMap<Boolean, HashMap<Int, Coupon>>?> { map ->
        map?.let {
            val list = ArrayList(it.keys)
            if (list.isNotEmpty()) {
                list[0].let { it0 ->
                    it[it0]?.let { couponsMap ->
                        ArrayList(couponsMap.keys).run {
                            if (isNotEmpty()) {
                                this[0]?.let {
                                    selectedPosition = it
                                    selectedCoupon = couponsMap[it]
                                    selectedCoupon?.let {selectedCoupon->
                                        selectedCoupon.is_active?.let {
                                            updateActivationButton(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (it0)
                        // addCheckedCoupon returns Unit, so run only sequences showActionLayout
                        // after it.
                        addCheckedCoupon().run {
                            showActionLayout()
                        }
                    else {
                        // For an uncheck, the selection is removed from both lists, and the action
                        // bar hides once none remain.
                        removeSelectedFromChecked()
                        Timber.d("checkedCouponList $checkedCoupons")
                        if (checkedCoupons.isEmpty())
                            hideActionLayout()
                    }
                }
            }
        }
    }

    private val couponClickObserver = Observer<HashMap<Int, Coupon>?> { map ->
        map?.let {
            Timber.d("observeCouponClickedData")
            // The whole position-to-coupon map is passed on to the detail screen.
            openCouponDetail(it)
        }
    }

    /**
     * Adds without checking for duplicates, so checking the same coupon again adds it a second
     * time.
     */
    private fun addCheckedCoupon() {
        selectedCoupon?.let { coupon ->
            checkedCoupons.add(coupon)
        }
        selectedPosition?.let {
            checkedPositions.add(it)
        }
    }

    private fun removeSelectedFromChecked() {
        selectedCoupon?.let { coupon ->
            if (checkedCoupons.contains(coupon))
                checkedCoupons.remove(coupon)
        }
        selectedPosition?.let { position ->
            if (checkedPositions.contains(position))
                // On a list of Int, remove takes an element, so this drops the first equal
                // position value rather than the entry at that index.
                checkedPositions.remove(position)
        }
    }

    /**
     * Hands the position to the adapter's selectItem, then adopts the adapter's items as coupons
     * so the empty or list state matches what the adapter now holds.
     */
    private fun removeSelectedCoupon() {
        selectedPosition?.let {position ->
            couponsAdapter.selectItem(position)
        }
        coupons = couponsAdapter.items
        updateListState()
    }

    private fun showNetworkError() {
        requireView().findViewById<View>(R.id.network_lay).show()
    }
    private fun hideNetworkError() {
        requireView().findViewById<View>(R.id.network_lay).hide()
    }

    /**
     * The adapter keeps its items until the next response or update replaces them.
     */
    private fun resetPagination() {
        isLastPage = false
        page = PaginationScrollListener.PAGE_START
        coupons = ArrayList()
    }

    /**
     * Every refresh sends the query, the page and a summary request together, in that order, and
     * turns the spinner on.
     */
    private fun refreshCoupons() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).run {
            isRefreshing = true
        }
        couponViewModel.searchCoupons(searchQuery)
        couponViewModel.fetchCoupons(page)
        couponViewModel.fetchSummary()
    }

    private fun updateListState() {
        if (coupons.isNotEmpty())
            showCouponList()
        else
            showEmptyCoupons()
    }

    private fun showCouponList() {
        requireView().findViewById<RelativeLayout>(R.id.coupons_list_header).show()
        requireView().findViewById<TextView>(R.id.empty_coupons_txv).hide()
    }

    private fun showEmptyCoupons() {
        // An empty list also hides the action bar and the select-all checkbox.
        hideActionLayout()
        requireView().findViewById<RelativeLayout>(R.id.coupons_list_header).hide()
        requireView().findViewById<TextView>(R.id.empty_coupons_txv).show()
    }

    private fun showSearchLayout() {
        // isFocusedByDefault exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requireView().findViewById<SearchView>(R.id.appbar_search_view).isFocusedByDefault = true
        requireView().findViewById<RelativeLayout>(R.id.search_lay).show()
        requireView().findViewById<SearchView>(R.id.appbar_search_view).requestFocus()
        activityHelper.showKeyboard(requireView().findViewById(R.id.appbar_search_view))
        activityHelper.fadeIn(requireView().findViewById<RelativeLayout>(R.id.search_lay))
    }

    private fun hideSearchLayout() {
        activityHelper.fadeOut(requireView().findViewById<RelativeLayout>(R.id.search_lay))
        requireView().findViewById<RelativeLayout>(R.id.search_lay).hide()
    }

    private fun showActionLayout() {
        // Shows and fades in only when hidden, so repeated check events don't replay the
        // animation.
        if (!requireView().findViewById<RelativeLayout>(R.id.coupons_action_lay).isVisible()) {
            requireView().findViewById<RelativeLayout>(R.id.coupons_action_lay).show()
            activityHelper.fadeIn(requireView().findViewById<RelativeLayout>(R.id.coupons_action_lay))
        }
    }

    private fun hideActionLayout() {
        activityHelper.fadeOut(requireView().findViewById<RelativeLayout>(R.id.coupons_action_lay))
        requireView().findViewById<RelativeLayout>(R.id.coupons_action_lay).hide()
        // The select-all checkbox is hidden together with the action bar.
        requireView().findViewById<AppCompatCheckBox>(R.id.coupons_all_check_box).hide()
    }

    private fun showDialog(title: String) {
        requireView().findViewById<View>(R.id.dialog_lay).run {
            findViewById<TextView>(R.id.dialog_fragment_title_text).text = title
        }
        requireView().findViewById<View>(R.id.dialog_lay).show()
        activityHelper.fadeIn(requireView().findViewById<View>(R.id.dialog_lay))
    }

    private fun hideDialog() {
        activityHelper.fadeOut(requireView().findViewById<View>(R.id.dialog_lay))
        requireView().findViewById<View>(R.id.dialog_lay).run {
            // The title is cleared so that showDialog always sets a fresh one.
            findViewById<TextView>(R.id.dialog_fragment_title_text).text = ""
        }
        requireView().findViewById<View>(R.id.dialog_lay).hide()
    }

    private fun openCouponDetail(map: HashMap<Int, Coupon>) {
        // Does nothing when the fragment is not attached to an activity.
        when {
            this.activity != null -> Intent(requireActivity(), CouponDetailActivity::class.java)
            .also { intent ->
                intent.putExtra("COUPON_EXTRA_DATA", map)
            }.run {
                activityHelper.openActivity(
                    requireActivity(),
                    this
                )
            }
        }
    }

    private fun openAddCoupon() {
        // Needs the host activity to be CdpMainActivity.
        activityHelper.openActivity(
            activity as CdpMainActivity,
            Intent(activity as CdpMainActivity, AddCouponActivity::class.java)
        )
    }

    private fun openEditCoupon() {
        Intent(activity as CdpMainActivity, AddCouponActivity::class.java)
            .also { intent ->
                Timber.d("openEditCoupon $selectedCoupon")
                // The selected coupon, which may be null, is passed under the same key the detail
                // screen uses.
                intent.putExtra("COUPON_EXTRA_DATA", selectedCoupon)
            }.run {
                activityHelper.openActivity(
                    activity as CdpMainActivity,
                    this
                )
            }
    }

    /**
     * The base class is given mainViewModel, not couponViewModel.
     */
    override fun getBaseViewModel(): BaseViewModel = mainViewModel

}
