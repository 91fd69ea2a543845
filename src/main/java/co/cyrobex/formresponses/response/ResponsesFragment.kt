/*
 * Shows the submitted rows of one form in a Compose list, lets the user search them, open a row to
 * edit its tags, and reach form actions from the options menu. The slug argument drives
 * everything: it is handed to the list UI and both view models, and it starts the first row fetch
 * and the form load. Opening a row keeps that row's state flow, so the result from RowActivity can
 * push the edited tags back into the list and the view model. A search change or a return flagged
 * in AppSession resets view model and list state before rows are fetched again.
 */
package co.cyrobex.formresponses.response

import app.util.openActivity
import app.util.JsonUtils
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.platform.ComposeView
import app.base.BaseViewModel
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.row.RowDeatil
import co.cyrobex.formresponses.R
import co.cyrobex.formresponses.SubmitActivity
import co.cyrobex.formresponses.row.RowActivity
import kotlinx.coroutines.flow.MutableStateFlow
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme2.ComposeTestTheme
import app.responses.ResponseListUi
import app.util.AppConstants
import app.core.session.AppSession
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.RowListViewModel

class ResponsesFragment : BaseFragment() {

    companion object {

        /**
         * The slug is stored under "slug", and readSlugArgument reads it back with getString, so
         * the key must match in both places.
         */
        fun newInstance(formSlug: String): ResponsesFragment {
            val fragment = ResponsesFragment()
            val bundle = Bundle()
            Logger.debug("newInstance $formSlug")
            bundle.putSerializable("slug", formSlug)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateOptionsMenu and attached to the SearchView there, then attached again in
     * onOptionsItemSelected for items this fragment does not consume.
     */
    private var queryListener: SearchView.OnQueryTextListener? = null
    private var searchView: SearchView? = null
    /**
     * Set by openRow and written by rowLauncher. If no row has been opened yet, it is null and the
     * safe call skips the flow update.
     */
    private var rowState: MutableStateFlow<Row>? = null

    /**
     * Null until formLive posts a form. Until then, the settings menu item does nothing.
     */
    private var form: Form? = null
    private var slug: String? = null

    private val formViewModel: FormViewModel by viewModel()

    private val responsesViewModel: RowListViewModel by viewModel()


    /**
     * readSlugArgument must run before observeForm, because observeForm reads slug. Without an
     * argument, the form view model gets an empty slug.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readSlugArgument()
        observeForm()
        setHasOptionsMenu(true)
    }

    /**
     * If there is no "slug" argument, nothing is set and no rows are fetched.
     */
    private fun readSlugArgument() {
        arguments?.getString("slug")?.let {
            ResponseListUi.setSlug(it)
            slug = it
            responsesViewModel.setSlug(it)
            formViewModel.setFormSlug(it)
            responsesViewModel.fetchRows()
        }
    }

    private fun observeForm() {
        formViewModel.setFormSlug(slug ?: "")
        formViewModel.launchRetrieveFormAndPost()
        // The observer is tied to the fragment's lifecycle. Null posts are ignored, so a form that
        // was already loaded is kept.
        formViewModel.formLive.observe(this) {
            if (it != null) {
                form = it
            }
        }
    }

    // Applies the tags edited in RowActivity to the selected row
    private val rowLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            Logger.debug("resultLauncherSetting")
            // Only OK results that carry a "row" extra count. A cancelled return leaves the row as
            // it was. Only row_tags is copied onto the selected row, and that same row is then set
            // on rowState and passed to updateRow.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.hasExtra("row")) {
                    val rowDetail = data.getSerializableExtra("row") as RowDeatil
                    ResponseListUi.selectedRow()?.row_tags = rowDetail.row_tags
                    ResponseListUi.selectedRow()?.let {
                        rowState?.value = it
                        responsesViewModel.updateRow(it)
                    }
                }
            }
        }

    /**
     * The slug is passed as an extra so RowActivity knows the form. onCreateView always supplies
     * this fragment's slug and ignores the callback's second value.
     */
    fun openRow(row: Row, formSlug: String?, _rowStat: MutableStateFlow<Row>) {
        this.rowState = _rowStat
        val intent = Intent(requireContext(), RowActivity::class.java)
        intent.putExtra("row", row)
        intent.putExtra("slug", formSlug)
        rowLauncher.launch(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.submit_menu, menu)

        // Get the SearchView and set the searchable configuration
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchItem.actionView as SearchView?
        if (searchView != null) {
            searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

            // Handle search query events
            queryListener = object : SearchView.OnQueryTextListener {
                // Submitting only logs the query. Returning true marks the event as handled, so
                // the SearchView takes no default action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Handle search submission
                    Logger.info(query)
                    return true
                }

                // For example, "ab" matches neither branch, so no fetch happens and the list keeps
                // its last results. "abc" sets the query and fetches. Clearing the text resets
                // state and fetches without setting a query.
                override fun onQueryTextChange(newText: String): Boolean {
                    // Handle search query changes
                    if (newText.isEmpty()) {
                        // Search text is empty, reset the state and fetch rows
                        responsesViewModel.reset()
                        ResponseListUi.resetState()
                        responsesViewModel.fetchRows()
                    } else if (newText.length > 2) {
                        // Search text is longer than 2 characters, set the query and fetch rows
                        responsesViewModel.reset()
                        ResponseListUi.resetState()
                        responsesViewModel.setRowQuery(newText)
                        responsesViewModel.fetchRows()
                    }
                    Logger.info(newText)
                    return true
                }
            }
            searchView?.setOnQueryTextListener(queryListener)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Hands the row list view model to BaseFragment.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return responsesViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Created once per ComposeView, outside setContent, so recompositions reuse the same
            // host state.
            val snackbarHostState = SnackbarHostState()
            Logger.debug("onCreateView ")
            setContent {
                ComposeTestTheme {
                    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
                    ResponseListUi.HomeScreen(
                        arguments,
                        responsesViewModel,
                        { row, _, rowStat -> openRow(row, slug, rowStat) },
                        scaffoldState
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model store is cleared only when the activity is not changing configuration, so
        // view models survive a rotation.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_search -> return true
            R.id.setting -> {
                // The item is consumed even before the form has loaded. The host activity is cast
                // to SubmitActivity.
                if (form != null) {
                    (activity as SubmitActivity).showActionsSheet(form!!)
                }
                return true
            }
            R.id.access -> {
                // The activity class is found by name from AppConstants at run time, and the slug
                // is passed as an extra.
                val settings = Intent(requireContext(), Class.forName(AppConstants.accessFormActivity))
                settings.putExtra("slug", slug)
                JsonUtils.openActivity(requireActivity(), settings)
                return true
            }
        }
        // For items not handled above, the query listener is attached again, and false is returned
        // so other handlers can process the item.
        searchView?.setOnQueryTextListener(queryListener);
        return false
    }

    override fun onResume() {
        super.onResume()
        // A row deleted in RowActivity: the list is loaded again.
        if (AppSession.isActivityReturn) {
            // The flag is cleared before reloading, so each flagged return reloads the list only
            // once.
            AppSession.isActivityReturn = false
            responsesViewModel.reset()
            ResponseListUi.resetState()
            responsesViewModel.fetchRows()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
