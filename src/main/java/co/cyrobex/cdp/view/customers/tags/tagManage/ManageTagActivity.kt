/*
 * Shows a searchable, paginated list of tags that the user can open, edit or delete. Each request
 * passes the current search query and page number to FieldViewModel, and tagsObserver either
 * starts a new list or appends to the existing one before handing it to the adapter. A scroll
 * listener sets isLoading and advances currentPage before fetching. Failures, no-internet states
 * and null results undo that advance through cancelPageLoad. Deletion is confirmed in a panel
 * inside the layout: the adapter callback records the tag and its position, and the OK button
 * removes the row and asks the view model to delete the tag and reload.
 */
package co.cyrobex.cdp.view.customers.tags.tagManage

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.R
import co.cyrobex.cdp.ui.tags.list.listener.TagActionListener
import co.cyrobex.cdp.ui.tags.manage.adapter.ManageTagsAdapter
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.customers.CustomersActivity
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.create.CreateTagsData
import co.cyrobex.formModel.tag.list.TagsData
import co.cyrobex.common.util.PaginationScrollListener
import co.cyrobex.common.state.ResultState
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ManageTagActivity : BaseActivity() {

    /**
     * Set by the adapter's onDelete and onEdit callbacks and read later by the OK button, so they
     * hold whichever tag was acted on last.
     */
    private var selectedTag : Tag?= null
    private var selectedPosition : Int ?= null
    lateinit var manageTagsAdapter: ManageTagsAdapter
    /**
     * Both flags are read by the scroll listener. lastPageReached becomes true once currentPage
     * reaches the server's page_count. isLoading stays true from a scroll-triggered request until
     * its page arrives or the request fails.
     */
    private var lastPageReached: Boolean = false
    private var isLoading: Boolean = false
    private val viewModel: FieldViewModel by viewModel()
    private var searchQuery = ""
    private var tags = arrayListOf<Tag>()
    private var currentPage: Int = PaginationScrollListener.PAGE_START

    override fun onBackPressed() {
        // While the confirmation panel is showing, Back closes the panel instead of leaving the
        // screen.
        if (isVisible(findViewById(R.id.dialog_lay))) {
            hideDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_tags)
        // The adapter must exist before setupObservers, because tagsObserver calls
        // manageTagsAdapter.updateTags and reading the lateinit property earlier would throw.
        setupRecyclerView()
        setupObservers()
        setupSearch()
    }

    override fun onResume() {
        super.onResume()
        if (AdConfig.isLoggedIn()) {
            // Returning to the screen restarts paging from the first page with the current query,
            // but only for a logged-in user.
            currentPage = PaginationScrollListener.PAGE_START
            lastPageReached = false
            fetchTags()
        }
    }

    private fun setupSearch() {
        setupButtons()
        // Searches only on an empty query or one longer than a single character
        val listener = object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null && (query.length > 1 || query.isEmpty())) {
                    searchQuery = query
                    lastPageReached = false
                    // Typing "a" sends no request, "ab" fetches page 1 filtered by "ab", and
                    // clearing the field fetches page 1 with an empty query.
                    currentPage = 1
                    fetchTags()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null && (newText.length > 1 || newText.isEmpty())) {
                    searchQuery = newText
                    lastPageReached = false
                    currentPage = 1
                    fetchTags()
                }
                return true
            }

        }
        findViewById<android.widget.SearchView>(R.id.manage_tags_search_view).setOnQueryTextListener(listener)
    }

    private fun setupButtons() {
        findViewById<RelativeLayout>(R.id.action_lay).findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            hideDialog()
            // The row leaves the adapter immediately, before the delete request is sent. The list
            // is then reloaded through refreshTags.
            manageTagsAdapter.removeTagAt(selectedPosition)
            deleteSelectedTag()
        }
        findViewById<RelativeLayout>(R.id.action_lay).findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            hideDialog()
        }
        findViewById<View>(R.id.dialog_lay).setOnClickListener {
            hideDialog()
        }
    }

    private fun hideDialog() {
        // Clearing the title on hide means a stale message cannot flash before showDialog sets a
        // new one.
        findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text).text = ""
        hide(findViewById<View>(R.id.dialog_lay))
    }

    private fun setupObservers() {
        fetchTags()
        viewModel.tagsLiveData.observe(this, tagsObserver)
        viewModel.deleteLiveData.observe(this,deleteObserver)
        viewModel.resultStateLiveData.observe(this, stateObserver)
    }

    private val stateObserver = Observer<ResultState> {
        Timber.d("$it")
        // Failure and no-internet both roll back an in-flight page before telling the user.
        // Loading and idle need no action.
        when(it) {
            is ResultState.FailureState -> {
                cancelPageLoad()
                showFailureMessage(it.message)
            }
            is ResultState.LoadingState, is ResultState.IdleState -> {
            }
            is ResultState.NoInternetState -> {
                cancelPageLoad()
                showMessage(getString(R.string.no_internet))
            }
            else -> {}
        }
    }

    private val tagsObserver = Observer<TagsData?> {
        when (it) {
            // A null result ends a pending page load so the same page can be requested again.
            null -> {
                cancelPageLoad()
                return@Observer
            }
            else -> {
                // A page with no previous link is a first page, so the list is replaced instead of
                // appended. After a new search, page 1 resets the list and page 2 then adds to it.
                if (it.previous == null) {
                    tags = arrayListOf()
                }
                if (it.tags != null) {
                    tags.addAll(it.tags!!)
                    manageTagsAdapter.updateTags(tags)
                    if (it.tags!!.isEmpty()) {
                        // no data to show
                    }
                }
                // Clearing isLoading lets the scroll listener request the next page.
                isLoading = false
                it.page_count?.let {
                    // With page_count 3, arriving at currentPage 3 sets lastPageReached, and
                    // further scrolling fetches nothing more.
                    if (currentPage >= it.toInt()) {
                        lastPageReached = true
                    }
                }
            }
        }
    }

    private val deleteObserver = Observer<CreateTagsData?> {
        Timber.d("observeDeleteTagFromList $it")
        when (it) {
            null -> return@Observer
            else -> {
                // A non-null delete result flags in AdConfig that the tags have changed.
                AdConfig.setTagsChanged(true)
            }
        }
    }

    private fun fetchTags() {
        // Nothing is requested without a non-empty token. Query and page are passed to the view
        // model before loadTags, which uses them.
        if (AdConfig.getToken().isNotEmpty()) {
            viewModel.setSearchQuery(searchQuery)
            viewModel.setPage(currentPage)
            viewModel.loadTags()
        }
    }

    private fun setupRecyclerView() {
        manageTagsAdapter = ManageTagsAdapter(object :
            TagActionListener {
            // Delete only records the tag and asks for confirmation. The actual removal happens in
            // the OK button handler.
            override fun onDelete(tag: Tag, position: Int) {
                selectedTag = tag
                selectedPosition = position
                showDialog(getString(R.string.are_sure_remove_tag))
            }
            override fun onEdit(tag: Tag) {
                selectedTag = tag
                openCreateTag(tag)
            }
            override fun onOpen(tag: Tag) {
                openTagCustomers(tag.slug,tag.title)
            }
        })

        activityHelper.setActionBarTitle(supportActionBar, getString(R.string.manage_tags))

        val recycler = findViewById<RecyclerView>(R.id.manage_tags_recycler)
        // The safe call means paging, the adapter and the divider are set up only if the layout
        // contains this recycler.
        recycler?.let { view ->
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = manageTagsAdapter
            view.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            )
            view.addOnScrollListener(object : PaginationScrollListener() {
                override fun isLastPage(): Boolean {
                    return lastPageReached
                }
                override fun isLoading(): Boolean {
                    return isLoading
                }
                // isLoading is set before the page advances, so isLoading() reports a load in
                // progress for the scroll callbacks that follow.
                override fun loadMoreItems() {
                    isLoading = true
                    currentPage++
                    fetchTags()
                }
            })
        }
    }

    /**
     * Rolls back only when a scroll-triggered load is pending. For example, if currentPage 3 fails
     * it returns to 2, so the next scroll asks for 3 again. A failure on a search or resume fetch
     * leaves the page unchanged.
     */
    private fun cancelPageLoad() {
        if (isLoading) {
            isLoading = false
            currentPage--
        }
    }

    private fun deleteSelectedTag() {
        selectedTag?.let {
            // slug!! throws if the selected tag has no slug. Nothing happens if no tag was
            // selected.
            viewModel.deleteTag(it.slug!!)
            viewModel.refreshTags()
        }
    }

    private fun showFailureMessage(message: String?) {
        Timber.d("renderFailure $message")
        when (message) {
            null -> 0
            else -> {
                try {
                    val jsonObject = JSONObject(message)
                }catch(e:Exception){
                    Timber.d(e.localizedMessage.toString())
                }
            }
        }
    }

    private fun showDialog(message: String) {
        // Reuses the same panel for every confirmation, setting its title text before making it
        // visible.
        findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text).text = message
        show(findViewById<View>(R.id.dialog_lay))
    }

    private fun openTagCustomers(slug: String?, name: String?) {
        activityHelper.openActivity(this, (Intent(this@ManageTagActivity, CustomersActivity::class.java)).apply {
            // CustomersActivity receives the tag through the TAG_SLUG and TAG_NAME extras, and
            // either value may be null.
            putExtra("TAG_SLUG", slug)
            putExtra("TAG_NAME", name)
        })
    }

}
