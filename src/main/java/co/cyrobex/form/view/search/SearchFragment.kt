/*
 * Runs a search screen: each non-empty text change in the SearchView stores the query, hands it to
 * the view model and launches a search, and the view model's LiveData results fill either a first
 * view with form and row sections or an "all" view for one kind. The two result buttons switch to
 * the all view and run a form-only or submit-only search that fills a second pair of adapters.
 * When the view model's form or row value emits, the matching activity is opened. onViewCreated
 * must create the adapters and read the query argument before the recyclers and search box are set
 * up, and it must register the text listener last.
 */
package co.cyrobex.form.view.search

import co.cyrobex.common.config.AdConfig
import app.core.session.AppSession
import app.search.FormListAdapter
import app.search.SearchResultsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.Row
import app.binding.NetworkErrorBinding
import app.access.binding.SearchAllFormsBinding
import app.access.binding.SearchBinding
import app.access.binding.SearchResultsBinding
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.resources6.LayoutIds
import app.result.Status2
import app.util.AppConstants
import app.util.JsonUtils
import app.form.viewmodel.SearchFormViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class SearchFragment : Fragment(), KoinComponent {
    /**
     * The same instance is handed to all four adapters in observeViewModel.
     */
    private val viewModel: SearchFormViewModel by viewModel()

    private lateinit var binding: SearchBinding
    /**
     * allBinding, searchResultBinding and includeBinding are bound over the same root as binding,
     * so each one reads its views out of that single inflated layout.
     */
    private lateinit var allBinding: SearchAllFormsBinding

    private lateinit var includeBinding: NetworkErrorBinding

    /**
     * The "search" adapters serve the first view and the "searchAll" adapters serve the all view.
     * All four are created in observeViewModel and must exist before setupRecyclerViews attaches
     * them.
     */
    private lateinit var searchFormAdapter: FormListAdapter
    private lateinit var searchAllFormAdapter: FormListAdapter

    private lateinit var searchRowAdapter: SearchResultsAdapter
    private lateinit var searchAllRowAdapter: SearchResultsAdapter

    /**
     * Each observer replaces these with a fresh list, so they hold whichever first-view or
     * all-view result arrived last.
     */
    private var forms = ArrayList<Form>()
    private var rows = ArrayList<Row>()

    private lateinit var searchResultBinding: SearchResultsBinding

    /**
     * Empty until a "query" argument or a non-empty text change sets it. A cleared search box
     * leaves the last value in place.
     */
    private var query = ""

    private fun showFirstView() {
        show(binding.searchFirstView)
        hide(binding.searchAllView)
    }

    /** Shown again by the older forms home: with no query typed it opens on the first view. */
    fun onShown() {
        // onShown can run before onCreateView, and reading an uninitialized lateinit binding would
        // throw, so the isInitialized check skips it until then.
        if (query.isEmpty() && ::binding.isInitialized) showFirstView()
    }

    /** This page keeps no steps of its own, so back always goes to the host. */
    fun allowsBackPress() = true

    private fun hideSearchFormEmpty() {
        hide(searchResultBinding.searchFormEmptyResult)
    }

    private fun hideSearchSubmitEmpty() {
        hide(searchResultBinding.searchSubmitEmptyResult)
    }

    /**
     * Used when the search text is cleared, so neither result view stays on screen.
     */
    private fun hideSearchViews() {
        hide(binding.searchFirstView)
        hide(binding.searchAllView)
    }

    private fun showAllResults() {
        show(binding.searchAllView)
        hide(binding.searchFirstView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the host attaches the returned root itself.
        binding = SearchBinding.inflate(inflater, container, false)
        allBinding = SearchAllFormsBinding.bind(binding.root)
        searchResultBinding = SearchResultsBinding.bind(binding.root)
        includeBinding = NetworkErrorBinding.bind(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readQueryArgument runs before setupRecyclerViews so the restored query lands in the
        // search box. setupListeners runs last, so putting that text in does not trigger
        // onQueryTextChange and does not launch a search.
        readQueryArgument()
        observeViewModel()
        setupRecyclerViews()
        setupListeners()
    }

    private fun observeViewModel() {
        searchFormAdapter = FormListAdapter(viewModel)
        searchAllFormAdapter = FormListAdapter(viewModel)

        searchRowAdapter = SearchResultsAdapter(viewModel)
        searchAllRowAdapter = SearchResultsAdapter(viewModel)

        // Only Status2.Text failures are logged; any other failure type is ignored.
        viewModel.failureLiveData.observe(viewLifecycleOwner) { error ->
            when (error) {
                is Status2.Text -> logMessage(error.text)
                else -> {}
            }
        }

        // A null result is ignored. A null forms or rows list leaves that section's adapter and
        // empty label as they were, while an empty list shows the empty label. Every non-null
        // result ends by showing the first view and hiding the all view.
        viewModel.search.observe(viewLifecycleOwner) { searchData ->
            searchData ?: return@observe

            searchData.forms?.let { formList ->
                forms = ArrayList()
                forms.addAll(formList)

                searchFormAdapter.forms = forms
                searchFormAdapter.notifyDataSetChanged()

                if (formList.isEmpty()) {
                    showSearchFormEmpty()
                } else {
                    hideSearchFormEmpty()
                }
            }

            searchData.rows?.let { rowList ->
                rows = ArrayList()
                rows.addAll(rowList)

                // The adapter gets the current query before its collection is replaced and
                // redrawn.
                searchRowAdapter.setQuery(query)
                searchRowAdapter.collection = rows
                searchRowAdapter.notifyDataSetChanged()

                if (rowList.isEmpty()) {
                    showSearchSubmitEmpty()
                } else {
                    hideSearchSubmitEmpty()
                }
            }

            showFirstView()
        }

        // Only non-null values open a screen; the row observer below follows the same rule.
        viewModel.form.observe(viewLifecycleOwner) {
            it?.let {
                openSubmitActivity(it, requireActivity())
            }
        }

        viewModel.row.observe(viewLifecycleOwner) {
            it?.let {
                startRowActivity(it)
            }
        }

        // Feeds only the all-view row adapter, and any forms in this result are ignored.
        // Visibility is not changed here because the click handler already switched views.
        viewModel.submitList.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            data.rows?.let { rowList ->
                rows = ArrayList()
                rows.addAll(rowList)

                searchAllRowAdapter.setQuery(query)
                searchAllRowAdapter.collection = rows
                searchAllRowAdapter.notifyDataSetChanged()

                if (rowList.isEmpty()) {
                    showAllSubmitEmpty()
                } else {
                    hideAllSubmitEmpty()
                }
            }
        }

        // Feeds only the all-view form adapter, and any rows in this result are ignored.
        viewModel.formList.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            data.forms?.let { formList ->
                forms = ArrayList()
                forms.addAll(formList)

                searchAllFormAdapter.forms = forms
                searchAllFormAdapter.notifyDataSetChanged()

                if (formList.isEmpty()) {
                    showAllFormEmpty()
                } else {
                    hideAllFormEmpty()
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        // The third child of the search view's inner layout follows the app's layout direction
        val searchLayout = (binding.searchView.getChildAt(0) as ViewGroup).getChildAt(
            2
        )
        // This relies on the search view's first child being a ViewGroup with at least three
        // children.
        searchLayout.layoutDirection = AdConfig.layoutDirection()

        searchResultBinding.searchFormRecycler.layoutManager =
            LinearLayoutManager(searchResultBinding.searchFormRecycler.context)
        searchResultBinding.searchFormRecycler.adapter = searchFormAdapter

        searchResultBinding.searchRowRecycler.layoutManager =
            LinearLayoutManager(searchResultBinding.searchRowRecycler.context)
        searchResultBinding.searchRowRecycler.adapter = searchRowAdapter

        allBinding.searchAllFormRecycler.layoutManager =
            LinearLayoutManager(allBinding.searchAllFormRecycler.context)
        allBinding.searchAllFormRecycler.adapter = searchAllFormAdapter

        allBinding.searchAllRowRecycler.layoutManager =
            LinearLayoutManager(allBinding.searchAllRowRecycler.context)
        allBinding.searchAllRowRecycler.adapter = searchAllRowAdapter

        // Passing false as submit only fills the box with the text.
        binding.searchView.setQuery(query, false)
    }

    private fun openSubmitActivity(form: Form, activity: FragmentActivity) {
        // If the fragment is detached, nothing is opened, because requireContext would otherwise
        // throw.
        if (this.activity != null) {
            // The target class is looked up by name at runtime, so Class.forName throws if no
            // class with that name can be loaded.
            val intent = Intent(
                requireContext(),
                Class.forName("co.cyrobex.formresponses.SubmitActivity")
            )
            intent.putExtra("slug", form.slug)
            intent.putExtra("FORM_NAME", form.title)
            JsonUtils.openActivity(activity, intent)
        }
    }

    private fun showAllFormEmpty() {
        show(allBinding.searchAllFormEmptyResult)
    }

    private fun hideAllFormEmpty() {
        hide(allBinding.searchAllFormEmptyResult)
    }

    /**
     * Switches to the all view with only the form section visible; showAllSubmitResults does the
     * reverse.
     */
    private fun showAllFormResults() {
        showAllResults()
        hideSubmitAll()
        showFormView()
    }

    private fun showAllSubmitEmpty() {
        show(allBinding.searchAllSubmitEmptyResult)
    }

    private fun hideAllSubmitEmpty() {
        hide(allBinding.searchAllSubmitEmptyResult)
    }

    private fun showAllSubmitResults() {
        showAllResults()
        hideFormView()
        showSubmitAll()
    }

    /**
     * The row is always attached as an extra, while the form is added only when row.form is a
     * Form.
     */
    private fun startRowActivity(row: Row) {
        val intent = Intent(
            requireContext(),
            Class.forName(AppConstants.rowActivity)
        )
        intent.putExtra("row", row)
        if (row.form is Form) {
            intent.putExtra("form", row.form as Form)
        }

        JsonUtils.openActivity(requireActivity(), intent)
    }

    private fun showFormView() {
        show(allBinding.formView)
    }

    private fun hideFormView() {
        hide(allBinding.formView)
    }


    private fun showSearchFormEmpty() {
        show(searchResultBinding.searchFormEmptyResult)
    }

    private fun showSearchSubmitEmpty() {
        show(searchResultBinding.searchSubmitEmptyResult)
    }

    private fun showSubmitAll() {
        show(allBinding.submitAllResult)
    }

    private fun hideSubmitAll() {
        hide(allBinding.submitAllResult)
    }


    /**
     * Logs every failure text, null included. A text that is not valid JSON has its parse error
     * logged instead of being thrown.
     */
    private fun logMessage(message: String?) {
        Logger.log("message $message")
        if (message != null) {
            try {
                val jsonObject = JSONObject(message)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    /**
     * The view model receives the query before launchSearch so the search runs on that query.
     * searchAllForms and searchAllSubmits below use the stored query field instead of a parameter.
     */
    private fun applySearchQuery(query: String) {
        viewModel.updateSearchQuery(query)
        viewModel.launchSearch()
    }

    private fun searchAllForms() {
        viewModel.updateSearchQuery(query)
        viewModel.launchFormSearch()
    }

    private fun searchAllSubmits() {
        viewModel.updateSearchQuery(query)
        viewModel.launchSubmitSearch()
    }

    private fun setupListeners() {
        // The view switches first and then the search runs, and its results arrive through the
        // formList or submitList observers.
        searchResultBinding.searchAllResult.setOnClickListener {
            showAllFormResults()
            searchAllForms()
        }

        searchResultBinding.searchRowResult.setOnClickListener {
            showAllSubmitResults()
            searchAllSubmits()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A search is launched on every keystroke with non-empty text. Cleared text only
                // hides both views, so the adapters keep their old data.
                if (newText != null && newText.isNotEmpty() && newText != "") {
                    query = newText
                    applySearchQuery(newText)
                } else {
                    hideSearchViews()
                }
                // Returning false from both callbacks leaves SearchView's default handling in
                // place. Submit does nothing extra, since searching already happens as the text
                // changes.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
    }

    private fun readQueryArgument() {
        val args = arguments
        // Only a present, non-null "query" string replaces the empty default.
        if (args != null && args.containsKey("query")) {
            val query = args.getString("query")
            query?.let {
                this@SearchFragment.query = it
            }
        }
    }
}
