/*
 * Lets the user pick tags for one row of a form and saves the choice. Slugs and already chosen
 * tags come from the intent, and the form's tags are fetched through a view model, filtered by
 * search text and page. Checkbox callbacks, the select-all box and tags made on the create screen
 * all edit checkedTags. The save button sends that list to a second view model, and once it posts
 * the row detail the screen closes and hands the updated row back.
 */
package co.cyrobex.formresponses.row.tag

import app.util.showSnackbar
import app.util.setActionBarTitle
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.JsonUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.submit.row.RowDeatil
import co.cyrobex.common.util.PaginationScrollListener
import extensions.startButtonLoading
import extensions.stopButtonLoading
import app.ui.binding2.SelectTagBinding
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.result.Status2
import app.tags.TagCheckListener
import app.tags.TagSelectAdapter
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SubmitRowViewModel
import app.form.viewmodel.TagFormViewModel
import app.ui.visibility.hide
class SelectTagActivity : FormBaseActivity() {

    private val rowTagViewModel by viewModel<TagFormViewModel>()
    private val tagListViewModel by viewModel<SubmitRowViewModel>()
    private val tagSubmitViewModel by viewModel<FormViewModel>()
    private lateinit var binding: SelectTagBinding
    lateinit var selectTagAdapter: TagSelectAdapter
    private var allTags: ArrayList<Tag> = arrayListOf()
    /**
     * Passed to the adapter as its customerTags each time a tag list arrives, so the adapter can
     * mark these tags as checked.
     */
    var checkedTags: ArrayList<Tag> = arrayListOf()
    /**
     * Reset to 1 whenever the search text changes or a new tag is made, so each such fetch starts
     * from the first page.
     */
    private var page: Int = PaginationScrollListener.PAGE_START
    private var searchQuery: String = ""
    private val createTagLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a Tag found under "New_Tag_Created" is used, and only on RESULT_OK; any
                // other result changes nothing.
                result.data?.getSerializableExtra("New_Tag_Created")?.let { newTag ->
                    if (newTag is Tag) {
                        addCheckedTag(newTag)
                        // The new tag is checked first, then the list is fetched again from page 1
                        // so the tag shows up in it.
                        page = 1
                        loadTags()
                    }
                }
            }
        }

    /**
     * A null tag is ignored. There is no duplicate check, so a tag that is already checked can be
     * added a second time.
     */
    private fun addCheckedTag(tag: Tag?) {
        if (tag == null) return
        checkedTags.add(tag)
    }

    private var row: RowDeatil? = null
    private var rowSlug: String? = null
    private var formSlug: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // readIntentExtras must run first so that formSlug is set before observeViewModels makes
        // the first fetch. observeViewModels creates selectTagAdapter, which setupViews needs, so
        // swapping those two would hit an uninitialised lateinit.
        readIntentExtras()
        observeViewModels()
        setupListeners()
        setupViews()
    }

    private fun setupViews() {
        JsonUtils.setActionBarTitle(supportActionBar, getString(R.string.select_tag))
        val recyclerView = binding.selectTagRecycler
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = selectTagAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            try {
                // If an extra is missing its slug stays null. A null rowSlug makes saving do
                // nothing, and a null formSlug turns off the add-new button.
                rowSlug = extras.getString("row_slug") ?: null
                formSlug = extras.getString("slug") ?: null
                val tags = extras.getSerializable("row_tags")
                if (tags != null) {
                    if (tags is List<*>) {
                        // The list is copied into a new ArrayList, so later edits to checkedTags
                        // leave the extras' list untouched.
                        checkedTags = ArrayList(tags as List<Tag>)
                    }
                }
            } catch (e: Exception) {
                // unreadable extras are ignored
            }
        }
    }

    private fun observeViewModels() {

        // This first fetch uses an empty query and the starting page.
        loadTags()

        tagListViewModel.rowDetailLiveData.observe(this) { rowDetailData ->
            rowDetailData?.let {
                rowDetailData.row?.let {
                    // The row is stored before onBackPressed so that onBackPressed can return it
                    // as the result.
                    row = it
                }
                onBackPressed()
                stopButtonLoading(binding.selectTagBtn)
            }
        }

        selectTagAdapter = TagSelectAdapter(object : TagCheckListener {
            override fun onTagChecked(tag: Tag, status: Boolean) {
                Logger.log("selectTagCheckBoxClicked " + tag)
                // Checking any tag shows the select-all box. Unchecking hides it only when no
                // checked tags remain.
                if (status) {
                    addCheckedTag(tag)
                    binding.tagAllCheckBox.visibility = View.VISIBLE
                } else {
                    removeCheckedTag(tag)
                    if (checkedTags.isEmpty()) {
                        refreshSelectAllCheckBox()
                    }
                }
                onSelectionChanged()
            }
        })

        rowTagViewModel.failureLiveData.observe(this) { status ->
            stopButtonLoading(binding.selectTagBtn)
            Logger.log(status.toString())

            // Text failures are read as a JSON error body and Initial shows a no-internet
            // snackbar, while the other states are ignored. The button spinner stops in every
            // case.
            when (status) {
                is Status2.Text -> renderFailure(status.text)
                is Status2.Empty2 -> Unit
                is Status2.Loading -> Unit
                is Status2.Initial -> {
                    JsonUtils.showSnackbar(
                        binding.activitySelectTag,
                        getString(R.string.no_internet),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                }
                else -> Unit
            }
        }
        rowTagViewModel.tagsLiveData.observe(this) { tagsData ->
            if (tagsData != null) {
                stopButtonLoading(binding.selectTagBtn)

                tagsData.tags?.let {
                    // Each response replaces allTags instead of adding to it, so loading a new
                    // page or search result drops the tags shown before.
                    allTags = it
                    selectTagAdapter.tags = allTags
                    selectTagAdapter.customerTags = checkedTags
                }
            }
        }
    }

    private fun removeCheckedTag(tag: Tag) {
        // remove deletes only the first equal entry, so a duplicate added by addCheckedTag stays
        // in the list.
        if (checkedTags.contains(tag)) {
            checkedTags.remove(tag)
        }
    }

    private fun onSelectionChanged() {
    }

    private fun refreshSelectAllCheckBox() {
        binding.tagAllCheckBox.hide()
    }

    private fun setupListeners() {
        binding.selectTagsSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                var start = 0
                query?.let {
                    // On submit the search runs only for an empty query or one longer than 2
                    // characters. For example "ab" is ignored, "abc" searches and "" clears the
                    // filter.
                    if (it.length > 2 || it.length == start) {
                        searchQuery = it
                        page = 1
                        loadTags()
                    }
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                var start = 1
                var end = 0
                newText?.let {
                    // While typing the limit is lower, more than 1 character or empty. So typing
                    // "abc" fetches once at "ab" and again at "abc".
                    if (it.length > start || it.length == end) {
                        searchQuery = it
                        page = 1
                        loadTags()
                    }
                }
                return true
            }
        })

        binding.tagAllCheckBox.setOnClickListener {
            // Turning select-all on fills checkedTags with allTags, which holds only the tags
            // loaded so far. Setting tags again redraws the list with the new state.
            if (selectTagAdapter.selectAll) {
                selectTagAdapter.selectAll = false
                checkedTags.clear()
            } else {
                checkedTags.clear()
                selectTagAdapter.selectAll = true
                checkedTags.addAll(allTags)
            }
            selectTagAdapter.tags = allTags
        }
        binding.selectTagAddNewTagBtn.setOnClickListener {
            // Without a form slug the add-new button does nothing.
            formSlug?.let {
                openCreateTag(null, it)
            }
        }
        binding.selectTagBtn.setOnClickListener {
            startButtonLoading(binding.selectTagBtn)
            saveTagSelection(rowSlug, checkedTags)
        }
    }

    private fun openCreateTag(tag: Tag?, formSlug: String) {
        val formTagIntent = Intent(
            this,
            CreateTagActivity::class.java
        )
        formTagIntent.putExtra("tag", tag)
        formTagIntent.putExtra("slug", formSlug)
        createTagLauncher.launch(formTagIntent)
    }

    private fun loadTags() {
        rowTagViewModel.setQuery(searchQuery)
        rowTagViewModel.setCurrentPage(page)
        // A missing form slug is sent as an empty string.
        rowTagViewModel.setFormSlug(formSlug ?: "")
        rowTagViewModel.fetchTags()
    }

    fun saveTagSelection(rowSlug: String?, checkedTagList: ArrayList<Tag>) {
        // Without a row slug nothing is sent, so rowDetailLiveData never fires and the screen
        // stays open.
        if (rowSlug == null) {
            return
        }
        // The slug and the tags are set on the view model before editRowTag is called.
        tagListViewModel.rowSlug = rowSlug
        tagListViewModel.rowTags = checkedTagList
        tagListViewModel.editRowTag()
    }

    private fun renderFailure(failureResponse: String?) {
        Logger.log("renderFailure $failureResponse")
        try {
            if (failureResponse != null) {
                // Text that is not JSON makes JSONObject throw. The catch below only logs it, and
                // it also catches any error thrown while reading the fields in handleErrors.
                val jObjError = JSONObject(failureResponse)
                handleErrors(jObjError)
            }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage.toString())
        }
    }

    private fun handleErrors(jObjError: JSONObject) {
        // Expects an "errors" object holding a "form_errors" object and a "general_errors" array.
        // The field errors are shown under the "row_tags" key.
        val errors = jObjError.getJsonObject("errors")
        val formErrors = errors.getJsonObject("form_errors")
        val generalErrors = errors.getJsonArray("general_errors")
        showFieldErrors(formErrors, "row_tags")
        showGeneralErrors(generalErrors)
    }

    override fun onBackPressed() {
        // A result is set only after a save has returned a row. Otherwise the screen closes
        // without setting one.
        if (row != null) {
            val intent = Intent()
            intent.putExtra("row", row)
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }
}

// The screen's root, under the name the messages use.
private val SelectTagBinding.activitySelectTag get() = rootLayout

// The form's tags as the list shows them.
private var TagSelectAdapter.tags: List<Tag>
    get() = collection
    set(value) {
        // Setting tags replaces the adapter's whole collection with the given list.
        collection = value
    }
