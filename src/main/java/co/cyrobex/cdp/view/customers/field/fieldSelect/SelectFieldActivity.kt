/*
 * Shows a paged, searchable list of fields, lets the user tick some of them, and hands the ticked
 * fields back to the caller. onCreate reads any starting selection from the intent, creates the
 * adapter and the LiveData observers, then binds the search, button and scroll handlers. Each
 * fetch passes the current page and query to the view model. The fields observer then appends or
 * replaces rows and updates the loading flags. The scroll listener and the status observer share
 * page, isLoading and isLastPage, and the OK button returns selectedFields under
 * "Select_Field_List" with RESULT_OK.
 */
package co.cyrobex.cdp.view.customers.field.fieldSelect

import co.cyrobex.common.config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.field.Field
import co.cyrobex.cdpModel.field.list.FieldsData
import app.common.main.R
import co.cyrobex.cdp.view.customers.field.fieldSelect.ColorCodeListener
import app.common.main.ui.customers.field.listener.FieldSelectionListener
import app.common.main.ui.customers.select.adapter.SelectFieldAdapter
import app.core.main.ui.customers.picker.color.ColorPicker
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import co.cyrobex.common.util.PaginationScrollListener
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SelectFieldActivity : BaseActivity() {
    private val viewModel: FieldViewModel by viewModel()
    private lateinit var selectFieldAdapter: SelectFieldAdapter
    private var searchQuery = ""
    /**
     * Holds every page loaded for the current result set and is cleared when a response has no
     * previous page.
     */
    private var fetchedFields = ArrayList<Field>()
    /**
     * The same list is handed to the adapter, changed by the selection callbacks and returned as
     * the result.
     */
    private var selectedFields = ArrayList<Field>()
    /**
     * The scroll listener increments this before a fetch, and the status observer rolls it back if
     * that fetch fails.
     */
    private var page: Int = PaginationScrollListener.PAGE_START
    /**
     * Once set, the scroll listener stops asking for more pages until a search or refresh clears
     * it.
     */
    private var isLastPage = false
    private var isLoading = false

    private fun setupAdapterAndObservers() {
        loadFields()
        val colorPicker = ColorPicker(addFieldInteractorImpl = object :
            ColorCodeListener {
            override fun onColorCodeSelected(colorCode: String) {
            }
        })

        selectFieldAdapter = SelectFieldAdapter(
            fieldSelectionListener = object :
                FieldSelectionListener {
                override fun onFieldSelectionChanged(field: Field, selected: Boolean) {
                    if (selected) {
                        addSelectedField(field)
                    } else {
                        removeSelectedField(field)
                        // Removing the last selected field also unchecks the select-all box, so
                        // the two stay consistent.
                        if (selectedFields.isEmpty())
                            uncheckAllBox()
                    }
                    onSelectionChanged()
                }
            }
        )
        viewModel.status.observe(this, statusObserver)
        viewModel.fields.observe(this, fieldsObserver)
    }

    private fun loadFields() {
        // Without an access token no request is made, and isLoading is cleared so a later scroll
        // is not blocked.
        if (AdConfig.accessToken().isNotEmpty()) {
            viewModel.setPage(page)
            viewModel.setSearchQuery(searchQuery)
            viewModel.fetchFields()
        } else {
            isLoading = false
        }
    }

    private fun setupRecyclerView() {
        activityHelper.setupActionBar(supportActionBar, getString(R.string.select_field))
        findViewById<RecyclerView>(R.id.select_field_recycler).apply {
            layoutManager = LinearLayoutManager(this@SelectFieldActivity)
            adapter = selectFieldAdapter
            addItemDecoration(DividerItemDecoration(this@SelectFieldActivity, DividerItemDecoration.VERTICAL))
            addOnScrollListener(object :
                PaginationScrollListener() {
                // isLoading is set before page is raised, so the failure branches know to undo the
                // increment. For example, page goes from 2 to 3 and, on failure, back to 2.
                override fun loadMoreItems() {
                    isLoading = true
                    page++
                    loadFields()
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }
            })
        }
    }

    private fun setupViews() {
        bindClickListeners()
    }

    private val fieldsObserver = Observer<FieldsData> {
        if (it != null) {
            // A null previous marks the first page of a result, as after a new search, so the list
            // is replaced rather than appended to.
            if (it.previous == null)
                fetchedFields = arrayListOf()
            val fields = it.fields
            if (fields != null) {
                fetchedFields.addAll(fields)
                // The field stored in preferences is added to the selection once, unless it is
                // already selected.
                AdConfig.selectedField()?.let { field ->
                    if (!selectedFields.contains(field))
                        selectedFields.add(field)
                }
                selectFieldAdapter.setFields(fetchedFields)
                selectFieldAdapter.setSelectedFields(selectedFields)
                fields.isEmpty()
            }
            isLoading = false
            // With page_count 3, reaching page 3 sets isLastPage and paging stops. A null or
            // non-numeric count never sets it.
            val totalPageCount = it.page_count?.toInt()
            if (totalPageCount != null && page >= totalPageCount)
                isLastPage = true
        }
    }

    private val statusObserver = Observer<ResultState> {
        Timber.d("$it")
        when (it) {
            is ResultState.FailureState -> {
                // The page is decremented only when the failure came from a load-more, so the next
                // scroll asks for the same page again.
                if (isLoading) page--
                isLoading = false
                renderFailure(it.message)
            }
            is ResultState.NoInternetState -> {
                if (isLoading) page--
                isLoading = false
                displayMessage(getString(R.string.no_internet))
            }
            is ResultState.LoadingState -> {
            }
            is ResultState.IdleState -> {
            }
            else -> {}
        }
    }

    private fun onSelectionChanged() {
    }

    private fun bindClickListeners() {
        findViewById<SearchView>(R.id.select_fields_search_view).setOnQueryTextListener(
            object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typing fetches only at two or more characters, or when the text is cleared.
                    // For example, "a" is ignored and "ab" fetches.
                    if (newText != null && (newText.length > 1 || newText.isEmpty())) {
                        searchQuery = newText
                        // A new query restarts at page 1 and clears the last-page flag, so paging
                        // works again for the new results.
                        page = 1
                        isLastPage = false
                        loadFields()
                    }
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting needs at least three characters (or empty text), a stricter limit
                    // than typing.
                    if (query != null && (query.length > 2 || query.isEmpty())) {
                        searchQuery = query
                        page = 1
                        isLastPage = false
                        loadFields()
                    }
                    return true
                }
            })
        findViewById<AppCompatButton>(R.id.select_field_add_new_field_btn).setOnClickListener {
            openCreateField(null)
        }
        findViewById<RelativeLayout>(R.id.select_field_btns).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                onBackPressed()
            }
        findViewById<RelativeLayout>(R.id.select_field_btns).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                val intent = Intent()
                // The list is put in the intent as a Serializable ArrayList, so the caller must
                // read it with that key and type.
                intent.putExtra("Select_Field_List", selectedFields)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        // The message is expected to be a JSON error body. A null message does nothing, and a
        // parse error is only logged.
        try {
            message?.apply {
                renderErrors(JSONObject(this))
            }
        } catch (ex: java.lang.Exception) {
            Timber.d("${ex.localizedMessage}")
        }
    }

    /**
     * Reads errors.form_errors and errors.general_errors. Both the "text" and "customer" keys are
     * shown on the same note layout and edit text.
     */
    private fun renderErrors(jObjError: JSONObject) {
        jObjError.run {
            val errors = activityHelper.getJsonObject(this, "errors")
            val formErrors = activityHelper.getJsonObject(errors, "form_errors")
            val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
            showFieldError(
                formErrors = formErrors,
                key = "text",
                layout = findViewById(R.id.customer_note_layout),
                editText = findViewById(R.id.customer_note_edt)
            )
            showFieldError(
                formErrors = formErrors,
                key = "customer",
                layout = findViewById(R.id.customer_note_layout),
                editText = findViewById(R.id.customer_note_edt)
            )
            showFieldErrorMessage(formErrors, "tags")
            showGeneralErrors(generalErrors)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_field)
        // The order matters here. The selection is read before the observers can merge into it,
        // and the adapter is built before setupRecyclerView attaches it, because the lateinit
        // would throw otherwise.
        loadSelectedFieldsFromIntent()
        setupAdapterAndObservers()
        setupViews()
        setupRecyclerView()
    }

    override fun onDestroy() {
        // Clears the field stored in preferences so it is not merged into the selection the next
        // time this screen opens.
        AdConfig.setSelectedField(null)
        super.onDestroy()
    }

    private fun loadSelectedFieldsFromIntent() {
        try {
            val intent = intent
            intent?.run {
                val selectFieldExtras = extras
                if (selectFieldExtras != null) {
                    selectedFields = selectFieldExtras.getSerializable("fields") as ArrayList<Field>
                }
            }
        } catch (ex: Exception) {
            // keep the current selection when no field list was passed
        }
    }


    /**
     * A null is ignored, and unlike the observer merge, this does not check for duplicates.
     */
    private fun addSelectedField(field: Field?) {
        field?.let {
            selectedFields.add(it)
        }
    }


    private fun removeSelectedField(field: Field) {
        if (selectedFields.contains(field)) {
            selectedFields.remove(field)
        }
    }

    override fun onResume() {
        super.onResume()
        with(AdConfig) {
            // When the stored refresh flag is set, paging restarts from PAGE_START and the flag is
            // cleared, so the reload happens once per flag.
            if (needsRefresh()) {
                page = PaginationScrollListener.PAGE_START
                isLastPage = false
                loadFields()
                setNeedsRefresh(false)
            }
        }
    }

    private fun uncheckAllBox() {
        findViewById<AppCompatCheckBox>(R.id.field_all_check_box).run {
            ViewUtils.setUnchecked(this)
        }
    }
}
