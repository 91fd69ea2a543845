/*
 * Shows a searchable list of customer fields where each row can be opened, used to jump to that
 * field's customers, or deleted after a confirmation panel built into the layout. FieldViewModel
 * holds the query, loads, searches, deletes and refreshes the fields, while CustomerListViewModel
 * supplies a remove result and a state stream. onCreate builds the adapter first, then the list,
 * the observers and the search and button handlers. A delete request stores the field and its row
 * position and shows the panel, and confirming removes the row locally before asking the view
 * model to delete and refresh.
 */
package co.cyrobex.cdp.view.customers.field.fieldsManage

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

import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.customers.CustomersActivity
import co.cyrobex.cdpModel.field.Field
import co.cyrobex.cdpModel.field.list.FieldsData

import app.module.main.R
import app.module.main.ui.customers.listener.field.FieldItemListener
import app.module.main.ui.customers.adapter.field.ManageFieldsAdapter
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import co.cyrobex.common.util.PaginationScrollListener
import kotlin.LazyThreadSafetyMode

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ManageFieldsActivity : BaseActivity() {

    /**
     * Both view models are created on first access; LazyThreadSafetyMode.NONE skips locking, so
     * they must only be touched from the main thread.
     */
    val fieldActionsModel: CustomerListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CustomerListViewModel>()
    }

    val customerFieldsModel: FieldViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FieldViewModel>()
    }

    init {
        // Value is unused; only the companion getter is called.
        PaginationScrollListener.PAGE_START
    }

    /**
     * Set by the adapter callbacks and read when deletion is confirmed; they keep the last
     * selection and are never cleared afterwards.
     */
    private var selectedField: Field? = null
    private var selectedPosition: Int? = null

    /**
     * Assigned in onCreate before setupRecycler runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var managefieldsAdapter: ManageFieldsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_fields)
        managefieldsAdapter = ManageFieldsAdapter(object : FieldItemListener {
            override fun onFieldSelected(it: Field) {
                selectedField = it
                openCreateField(it)
            }

            override fun onCustomersClicked(it: Field) {
                openCustomers(it.slug)
            }

            override fun onDeleteRequested(it: Field, position: Int) {
                selectedField = it
                selectedPosition = position
                // Deletion does not happen here; it waits for ok_btn, wired in setupButtons.
                showDialogTitle("\u0641\u06cc\u0644\u062f \u0631\u0648 \u067e\u0627\u06a9 \u0645\u06cc\u06a9\u0646\u06cc\u061f")
            }
        })

        setupRecycler()
        bindObservers()
        setupSearch()
    }

    private fun setupRecycler() {
        activityHelper.setActionBarTitle(
            supportActionBar,
            getString(R.string.manage_fields)
        )
        findViewById<RecyclerView>(R.id.manage_fields_recycler)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = managefieldsAdapter
            addItemDecoration(DividerItemDecoration(this@ManageFieldsActivity, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * The panel is a view inside this activity's layout, not a separate dialog window, so showing
     * it only sets its title and makes it visible.
     */
    private fun showDialogTitle(string: String) {
        val dialogFragmentTitleText =
            findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text)
        dialogFragmentTitleText.text = string
        ViewUtils.show(findViewById<View>(R.id.dialog_lay))

    }

    /**
     * Called by back press and by all three click handlers in setupButtons, and clears the title
     * so no stale text remains.
     */
    fun hideDialog() {
        val dialogFragmentTitleText =
            findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text)
        dialogFragmentTitleText.text = ""
        ViewUtils.hide(findViewById<View>(R.id.dialog_lay))

    }

    private fun setupSearch() {
        // Buttons are wired from here, so they are set up once, during onCreate.
        setupButtons()
        findViewById<SearchView>(R.id.manage_fields_search_view).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting needs at least three characters or an empty query, so "ab" is
                // ignored, "abc" searches, and "" resets to the full list.
                if (query != null && (query.length > 2 || query.isEmpty())) {
                    customerFieldsModel.setQuery(query)
                    customerFieldsModel.applySearch()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing uses a lower bar of two characters, so "a" is ignored, "ab" searches, and
                // clearing the box searches with an empty query.
                if (newText != null && (newText.length > 1 || newText.isEmpty())) {
                    customerFieldsModel.setQuery(newText)
                    customerFieldsModel.applySearch()
                }
                return true
            }

        })
    }

    private fun setupButtons() {
        // Hides the panel, drops the row at the stored position from the adapter, then sends the
        // deletion for the stored field.
        findViewById<RelativeLayout>(R.id.action_lay).findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            this.hideDialog()
            managefieldsAdapter.removeField(selectedPosition)
            deleteSelectedField()


        }
        findViewById<RelativeLayout>(R.id.action_lay).findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            this.hideDialog()
        }
        // Tapping the panel background dismisses it without deleting anything.
        findViewById<View>(R.id.dialog_lay).setOnClickListener{
            this.hideDialog()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads only when the shared flag is set, then clears it so later resumes do not reload
        // again.
        if (AdConfig.needsRefresh()) {
            resetSearchIfNeeded()
            AdConfig.setNeedsRefresh(false)
        }
    }

    override fun onBackPressed() {
        // Back closes an open confirmation panel first and only leaves the screen when no panel is
        // shown.
        if (ViewUtils.isVisible(findViewById<View>(R.id.dialog_lay))) {
            this.hideDialog()
        }
        else
            super.onBackPressed()
    }

    private fun deleteSelectedField() {
        selectedField?.let {
            // Requires a non-null slug, since the !! throws NullPointerException otherwise.
            customerFieldsModel.deleteField(it.slug!!)
            // The refreshed list arrives through fieldsObserver, replacing the rows.
            customerFieldsModel.refreshFields()
        }

    }

    private fun resetSearchIfNeeded() {
        // The list (re)loads unsearched for a signed-in user, as the tag screens load theirs.
        if (AdConfig.getToken().isNotEmpty()) {
            customerFieldsModel.setQuery("")
            customerFieldsModel.reloadFields()
        }
    }

    private fun bindObservers() {
        // Starts the load before the observers attach; LiveData hands the latest value to an
        // observer when it attaches, so the result still reaches the list.
        resetSearchIfNeeded()
        fieldActionsModel.removeResult.observe(this, removeObserver)
        fieldActionsModel.state.observe(this, errorObserver)
        customerFieldsModel.fields.observe(this, fieldsObserver)
        customerFieldsModel.state.observe(this, errorObserver)
    }


    /**
     * Replaces the whole adapter list and redraws every row; null data or a null fields list
     * leaves the shown rows unchanged.
     */
    private val fieldsObserver = Observer<FieldsData> { listData ->
        if (listData != null) {
            listData.fields?.let { fields ->
                managefieldsAdapter.setFields(fields)
                managefieldsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles the remove result from CustomerListViewModel the same way as the fields list.
     */
    private val removeObserver = Observer<FieldsData> { listData ->
        if (listData != null) {
            listData.fields?.let { fields ->
                managefieldsAdapter.setFields(fields)
                managefieldsAdapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * Shared by both view models' state streams; loading and idle states change nothing on screen.
     */
    private val errorObserver = Observer<ResultState> {
        Timber.d(it.toString())
        when (it) {


            is ResultState.FailureState -> {
                renderFailure(it.message)
            }

            is ResultState.LoadingState -> {

            }


            is ResultState.IdleState -> {

            }

            is ResultState.NoInternetState -> {
                showMessage(getString(R.string.no_internet))
            }

            else -> {}
        }
    }

    /**
     * Logs the message and tries to parse it as JSON, logging any parse exception; nothing is
     * shown to the user.
     */
    private fun renderFailure(message: String?) {

        Timber.d("renderFailure $message")
        try {
            if (message != null)
                JSONObject(message)
        } catch (exception: Exception) {
            Timber.d(exception.localizedMessage.toString())
        }

    }

    /**
     * Passes the slug under the extra key "field_SLUG", so a null slug is passed as a null extra.
     */
    private fun openCustomers(fieldSlug: String?) {
        Intent(this, CustomersActivity::class.java).apply {
            putExtra("field_SLUG", fieldSlug)
        }.also {
            activityHelper.openActivity(this, it)
        }

    }
}
