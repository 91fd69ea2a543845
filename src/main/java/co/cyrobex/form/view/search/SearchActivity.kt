/*
 * Runs a search for a query taken from the launching intent and shows results in two panels. The
 * first panel lists matching forms and submitted rows. The second panel lists all forms or all
 * submissions, and it opens when a result header is tapped. onCreate reads the query, builds
 * adapters, subscribes observers to the view model's LiveData and starts the first search. The
 * observers then fill the adapters, toggle the empty placeholders and switch panels. When the view
 * model emits a single Form or Row, another activity is opened for it. The query, forms and rows
 * fields are shared by every observer.
 */
package co.cyrobex.form.view.search

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.FormListAdapter
import app.search.SearchResultsAdapter
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.formList.FormListData
import co.cyrobex.formModel.form.search.SearchData
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.submitList.SubmitListData
import app.binding.NetworkErrorBinding
import co.cyrobex.common.Logger
import org.json.JSONObject
import app.resources6.StringIds
import app.result.Status2
import app.util.AppConstants
import app.util.JsonUtils
import app.access.binding.SearchAllFormsBinding
import app.access.binding.SearchBinding
import app.access.binding.SearchResultsBinding
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SearchFormViewModel
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
class SearchActivity : FormBaseActivity() {

    /**
     * The three bindings below are bound to this binding's root, so each one looks up its views
     * inside the same inflated hierarchy.
     */
    private lateinit var binding: SearchBinding
    private lateinit var searchResultBinding: SearchResultsBinding
    private lateinit var allBinding: SearchAllFormsBinding
    private lateinit var networkErrorBinding: NetworkErrorBinding

    private val searchViewModel: SearchFormViewModel by viewModel()

    /**
     * Stays empty unless the intent extras contain "query". The same value is reused for every
     * later search and passed to the row adapters.
     */
    private var query = ""
    /**
     * Overwritten by both searchObserver and formListObserver, so it holds whichever list arrived
     * last.
     */
    private var forms = ArrayList<Form>()
    /**
     * Overwritten by both searchObserver and submitListObserver, so it holds whichever list
     * arrived last.
     */
    private var rows = ArrayList<Row>()

    private val formViewModel: FormViewModel by viewModel()

    private lateinit var searchFormAdapter: FormListAdapter
    private lateinit var searchAllFormAdapter: FormListAdapter

    private lateinit var searchRowAdapter: SearchResultsAdapter
    private lateinit var searchAllRowAdapter: SearchResultsAdapter

    /**
     * While the all panel is visible, back returns to the first panel. Only a back press from the
     * first panel leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.searchAllView.isVisible()) {
            showSearchFirstView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)

        // Binding must exist first, since these bind calls use its root.
        allBinding = SearchAllFormsBinding.bind(binding.root)
        searchResultBinding = SearchResultsBinding.bind(binding.root)
        networkErrorBinding = NetworkErrorBinding.bind(binding.root)

        setContentView(binding.root)
        // The query has to be read before setupScreen, which launches the search with it. The
        // adapters are created in setupScreen before setupRecyclerViews attaches them.
        readIntentQuery()
        setupScreen()
        setupRecyclerViews()
        setupClickListeners()
    }

    private fun setupScreen() {
        searchFormAdapter = FormListAdapter(searchViewModel)
        searchAllFormAdapter = FormListAdapter(searchViewModel)

        searchRowAdapter = SearchResultsAdapter(searchViewModel)
        searchAllRowAdapter = SearchResultsAdapter(searchViewModel)

        // Observers use this activity as lifecycle owner, so updates are delivered only while it
        // is active.
        searchViewModel.resource.observe(this, statusObserver)
        searchViewModel.search.observe(this, searchObserver)
        searchViewModel.form.observe(this, formObserver)
        searchViewModel.row.observe(this, rowObserver)

        searchViewModel.submitList.observe(this, submitListObserver)
        searchViewModel.formList.observe(this, formListObserver)

        runSearch(query)
    }

    private fun setupRecyclerViews() {
        title = this@SearchActivity.getString(StringIds.search)

        searchResultBinding.apply {
            searchFormRecycler.layoutManager = LinearLayoutManager(searchFormRecycler.context)
            searchFormRecycler.adapter = searchFormAdapter
            searchRowRecycler.layoutManager = LinearLayoutManager(searchRowRecycler.context)
            searchRowRecycler.adapter = searchRowAdapter
        }

        allBinding.apply {
            searchAllFormRecycler.layoutManager = LinearLayoutManager(searchAllFormRecycler.context)
            searchAllFormRecycler.adapter = searchAllFormAdapter
            searchAllRowRecycler.layoutManager = LinearLayoutManager(searchAllRowRecycler.context)
            searchAllRowRecycler.adapter = searchAllRowAdapter
        }
    }

    /**
     * Forms and rows are handled separately, and each only when non-null. A result carrying forms
     * but null rows leaves the row list as it was. An empty list shows its placeholder, for
     * example zero forms shows searchFormEmptyResult.
     */
    private val searchObserver = Observer<SearchData> {
        if (it == null) {
            return@Observer
        }

        it.forms?.let { data ->
            forms = ArrayList(data)
            searchFormAdapter.forms = forms
            searchFormAdapter.notifyDataSetChanged()

            if (data.isEmpty()) {
                showSearchFormEmptyResult()
            } else {
                hideSearchFormEmptyResult()
            }
        }

        it.rows?.let { data ->
            rows = ArrayList(data)
            // The adapter gets the current query before its new collection and the redraw.
            searchRowAdapter.setQuery(query)
            searchRowAdapter.collection = rows
            searchRowAdapter.notifyDataSetChanged()

            if (data.isEmpty()) {
                showSearchSubmitEmptyResult()
            } else {
                hideSearchSubmitEmptyResult()
            }
        }

        // Runs on every non-null result, so a result that arrives while the all panel is open
        // switches back to the first panel.
        showSearchFirstView()
    }

    private val formObserver = Observer<Form> {
        if (it == null) {
            return@Observer
        }
        openSubmitForm(it)
    }

    private val rowObserver = Observer<Row> {
        if (it == null) return@Observer
        openRow(it)
    }

    /**
     * Fills only the all-forms list. Unlike searchObserver, it leaves the visible panel unchanged.
     */
    private val formListObserver = Observer<FormListData> {
        if (it == null) {
            return@Observer
        }
        it.forms?.let { data ->
            forms = ArrayList(data)
            searchAllFormAdapter.forms = forms
            searchAllFormAdapter.notifyDataSetChanged()

            if (data.isEmpty()) {
                showAllFormEmptyResult()
            } else {
                hideAllFormEmptyResult()
            }
        }
    }

    /**
     * Fills the all-submissions list with the current query. An empty list shows
     * searchAllSubmitEmptyResult.
     */
    private val submitListObserver = Observer<SubmitListData> {
        if (it == null) {
            return@Observer
        }

        it.rows?.let { data ->
            rows = ArrayList(data)
            searchAllRowAdapter.setQuery(query)
            searchAllRowAdapter.collection = rows
            searchAllRowAdapter.notifyDataSetChanged()

            if (data.isEmpty()) {
                showAllSubmitEmptyResult()
            } else {
                hideAllSubmitEmptyResult()
            }
        }
    }

    private fun openSubmitForm(form: Form) {
        // The target activity is looked up by class name at run time. It receives the form's slug
        // under "slug" and its title under "FORM_NAME".
        val intent = Intent(this, Class.forName("co.cyrobex.formresponses.SubmitActivity"))
        intent.putExtra("slug", form.slug)
        intent.putExtra("FORM_NAME", form.title)
        JsonUtils.openActivity(this, intent)
    }

    private fun openRow(row: Row) {
        // The target class name comes from AppConstants. The row itself goes under "row", and
        // "slug" is added only when row.form is a Form.
        val intent = Intent(this, Class.forName(AppConstants.instance.rowActivity))
        intent.putExtra("row", row)
        val form = row.form
        if (form is Form) {
            intent.putExtra("slug", form.slug)
        }
        JsonUtils.openActivity(this, intent)
    }

    /**
     * Every status first shows the search content. After that, only a Text status is acted on,
     * through checkMessage.
     */
    private val statusObserver = Observer<Status2> {
        showContent(binding.activitySearch)
        when (it) {
            is Status2.Initial -> {
            }

            is Status2.Loading -> {
            }

            is Status2.Text -> {
                checkMessage(it.text)
            }

            else -> {
            }
        }
    }

    /**
     * Logs the message, then tries to parse it as JSON. A parse failure only logs the exception
     * message. A null message is logged and nothing more happens.
     */
    private fun checkMessage(message: String?) {
        Logger.log("message $message")
        message?.let {
            try {
                JSONObject(it)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    /**
     * The view model gets the query before launchSearch runs.
     */
    private fun runSearch(query: String) {
        searchViewModel.updateSearchQuery(query)
        searchViewModel.launchSearch()
    }

    /**
     * Each header first switches to the all panel, then requests the full list. The results arrive
     * through formListObserver or submitListObserver.
     */
    private fun setupClickListeners() {
        searchResultBinding.apply {
            searchFormResult.setOnClickListener {
                showAllForms()
                searchAllForms()
            }
            searchRowResult.setOnClickListener {
                showAllSubmits()
                searchAllSubmits()
            }
        }
    }

    /**
     * Hides the submission section so that the all panel shows forms only.
     */
    private fun showAllForms() {
        showSearchAllView()
        hideAllSubmitView()
        showAllFormsView()
    }

    /**
     * Uses the same query as the first search, sent again before launchFormSearch.
     */
    private fun searchAllForms() {
        searchViewModel.updateSearchQuery(query)
        searchViewModel.launchFormSearch()
    }

    /**
     * Hides the form section so that the all panel shows submissions only.
     */
    private fun showAllSubmits() {
        showSearchAllView()
        hideAllFormView()
        showAllSubmitsView()
    }

    private fun searchAllSubmits() {
        searchViewModel.updateSearchQuery(query)
        searchViewModel.launchSubmitSearch()
    }

    /**
     * The first panel and the all panel are toggled together, so exactly one of them is visible
     * after this call.
     */
    private fun showSearchFirstView() {
        binding.searchFirstView.show()
        binding.searchAllView.hide()
    }

    private fun showSearchAllView() {
        binding.searchFirstView.hide()
        binding.searchAllView.show()
    }

    private fun showAllFormsView() {
        allBinding.formView.show()
    }

    private fun hideAllFormView() {
        allBinding.formView.hide()
    }

    private fun showAllSubmitsView() {
        allBinding.submitAllResult.show()
    }

    private fun hideAllSubmitView() {
        allBinding.submitAllResult.hide()
    }

    /**
     * The query changes only when extras exist and contain the "query" key. Otherwise the empty
     * default stays.
     */
    private fun readIntentQuery() {
        val extras = intent?.extras
        if (extras != null) {
            if (extras.containsKey("query")) {
                query = extras.getString("query")!!
            }
        }
    }

    /**
     * Placeholders inside the all panel. Their first-panel counterparts are toggled further below.
     */
    private fun showAllFormEmptyResult() {
        allBinding.searchAllFormEmptyResult.show()
    }

    private fun hideAllFormEmptyResult() {
        allBinding.searchAllFormEmptyResult.hide()
    }

    private fun showAllSubmitEmptyResult() {
        allBinding.searchAllSubmitEmptyResult.show()
    }

    private fun hideAllSubmitEmptyResult() {
        allBinding.searchAllSubmitEmptyResult.hide()
    }

    /**
     * Placeholders inside the first panel, toggled by searchObserver as each list arrives.
     */
    private fun showSearchFormEmptyResult() {
        searchResultBinding.searchFormEmptyResult.show()
    }

    private fun hideSearchFormEmptyResult() {
        searchResultBinding.searchFormEmptyResult.hide()
    }

    private fun showSearchSubmitEmptyResult() {
        searchResultBinding.searchSubmitEmptyResult.show()
    }

    private fun hideSearchSubmitEmptyResult() {
        searchResultBinding.searchSubmitEmptyResult.hide()
    }
}
