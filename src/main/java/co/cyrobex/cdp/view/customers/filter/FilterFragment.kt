/*
 * Shows a searchable list of tags inside a filter panel, using two view models taken from the
 * hosting CdpMainActivity. One is for customer filtering and also backs the adapter and the base
 * class; the other loads tags. fetchTags sets the query and page on the tag view model and then
 * asks it to load. Results come back through LiveData observers, which rebuild the local tag list
 * and push it into the adapter together with the checked tags. Buttons only forward to activity
 * navigation, and the search box triggers a new fetch. onCreate must run before onViewCreated,
 * because the observers and the recycler view use the view models and adapter it creates.
 */
package co.cyrobex.cdp.view.customers.filter

import co.cyrobex.common.config.AdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.cdp.R
import co.cyrobex.cdp.view.customers.filter.adapter.FilterTagsAdapter
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.list.TagsData
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.util.PaginationScrollListener
import app.base.BaseViewModel
import com.heapanalytics.android.internal.HeapInternal
import org.json.JSONObject
import timber.log.Timber

class FilterFragment : BaseFragment() {

    /**
     * Lateinit and assigned in onCreate, so getBaseViewModel throws if it is called before that.
     */
    private lateinit var customerVM: CustomerListViewModel
    override fun getBaseViewModel(): BaseViewModel = customerVM
    private lateinit var tagsVM: FieldViewModel
    private lateinit var filterTagsAdapter: FilterTagsAdapter
    private var reachedLastPage = false
    private var loading = false
    /**
     * Latest checked-tag list from the tag view model; each emission replaces it rather than
     * merging into it.
     */
    private var checkedTags = arrayListOf<Tag>()
    private var searchQuery = ""
    /**
     * Tags gathered across pages for the current query; cleared when a response reports no
     * previous page.
     */
    private var tags: ArrayList<Tag> = arrayListOf()
    /**
     * Page sent with the next request; every accepted search change resets it to 1.
     */
    private var currentPage: Int = PaginationScrollListener.PAGE_START

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw ClassCastException if the host activity is not CdpMainActivity.
        customerVM = (activity as CdpMainActivity).getFilterViewModel()
        tagsVM = (activity as CdpMainActivity).getProfileViewModel()
        filterTagsAdapter = FilterTagsAdapter(customerVM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        setupClickListeners()
    }

    /**
     * Nothing is requested while AdConfig has no token, and the shown list stays as it was. Query
     * and page are set before loadTags so that the load uses the current search state.
     */
    private fun fetchTags() {
        if (!AdConfig.token().isNullOrEmpty()) {
            tagsVM.setQuery(query = searchQuery)
            tagsVM.setPage(page = currentPage)
            tagsVM.loadTags()
        }
    }

    private fun observeData() {
        // The fetch starts before the observers attach, but its result still arrives, because
        // LiveData hands its latest value to an observer once it starts observing.
        fetchTags()
        tagsVM.tagsData().observe(
            viewLifecycleOwner, tagsDataObserver
        )

        tagsVM.checkedTags().observe(
            viewLifecycleOwner, checkedTagsObserver
        )

        tagsVM.events().observe(
            viewLifecycleOwner, eventObserver
        )
    }

    /**
     * Only failures are acted on; every other state is just logged.
     */
    private val eventObserver = Observer<ResultState> { event ->
        Timber.d(event.toString())
        when (event) {
            is ResultState.FailureState -> {
                showFailure(event.message)
            }
            is ResultState.LoadingState -> {
            }
            is ResultState.SuccessState -> {
            }
            is ResultState.NoInternetState -> {
            }
            else -> {}
        }
    }

    private val tagsDataObserver = Observer<TagsData> {
        it?.let {
            // A null previous page marks the first page of a result set, so earlier tags are
            // dropped before adding. Later pages append, so page 1 with 20 tags followed by page 2
            // with 20 tags gives 40 in the list.
            it.previous ?: run {
                tags = arrayListOf()
            }
            // A null tags list leaves the adapter unchanged, even when the list was just cleared
            // above.
            it.tags?.let { tags ->
                this.tags.addAll(tags)
                updateAdapter()
                if (tags.isEmpty()) {
                } else {
                }
            }

            loading = false
            // For example, currentPage 3 against a page_count of 3 marks the last page reached.
            it.page_count?.let { pageCount ->
                if (currentPage >= pageCount.toInt()) reachedLastPage = true
            }
        }
    }

    private val checkedTagsObserver = Observer<ArrayList<Tag>> {
        it?.let {
            Timber.d("observeCheckedTagsData ${it}")
            // Stores the view model's list reference, so the adapter is handed that same list.
            checkedTags = it
            updateAdapter()
        }
    }


    private fun setupRecyclerView() {
        Timber.d("ff imitview")
        // requireView throws if there is no view yet, so this is called only from onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.tag_list_recyclerview)?.let {
            with(it) {
                layoutManager = LinearLayoutManager(context)
                adapter = filterTagsAdapter
                addItemDecoration(DividerItemDecoration(activity as CdpMainActivity, DividerItemDecoration.VERTICAL))
            }
        }
    }

    /**
     * Always returns true, so callers can treat the back action as handled.
     */
    fun goBack(): Boolean {
        (activity as CdpMainActivity).hideFilterNav()
        return true
    }

    /**
     * The message is parsed as JSON but the result is not kept; text that is not valid JSON is
     * logged and otherwise ignored.
     */
    private fun showFailure(failureString: String?) {
        Timber.d("renderFailure $failureString")
        failureString?.let {
            try {
                JSONObject(failureString)
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }

    /**
     * Both lists are pushed whenever either one changes, so the adapter always receives them as a
     * pair.
     */
    private fun updateAdapter() {
        filterTagsAdapter.setTags(tags)
        filterTagsAdapter.setCheckedTags(checkedTags)
    }

    private fun setupClickListeners() {
        requireView().findViewById<AppCompatButton>(R.id.manage_tags_btn).setOnClickListener {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
            (activity as CdpMainActivity).openManageTags()
        }

        requireView().findViewById<AppCompatButton>(R.id.manage_fields_btn).setOnClickListener {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
            (activity as CdpMainActivity).openManageFields()
        }

        // Tapping the root layout closes the filter panel through goBack.
        requireView().findViewById<RelativeLayout>(R.id.fragment_filter).setOnClickListener {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
            goBack()
        }

        requireView().findViewById<AppCompatButton>(R.id.add_new_tag_btn).setOnClickListener {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
            (activity as CdpMainActivity).openCreateTag(null)
        }

        // The listener object implements both the AppCompat and the framework SearchView
        // interfaces; only the framework one matches the view looked up here.
        requireView().findViewById<android.widget.SearchView>(R.id.filter_tags_search_view).setOnQueryTextListener( object :
            SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    // Submitting needs at least three characters, and an empty string clears the
                    // search. For example, submitting "ab" does nothing, while typing "ab"
                    // fetches.
                    if (it.length > 2 || it.isEmpty()) {
                        searchQuery = it
                        // Resetting to page 1 makes the new query start from its first page.
                        currentPage = 1
                        fetchTags()
                    }
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Typing needs at least two characters, so a single letter never triggers a
                    // fetch, but clearing the box does.
                    if (it.length > 1 || it.isEmpty()) {
                        searchQuery = it
                        currentPage = 1
                        fetchTags()
                    }
                }
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Timber.d("filter onResume")
        // The re-fetch flag is cleared right after fetching, so later resumes skip the fetch until
        // something sets the flag again.
        AdConfig.apply {
            if (shouldReFetch()) {
                fetchTags()
                setShouldReFetch(false)
            }
        }
    }
}
