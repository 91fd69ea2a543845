/*
 * Shows a paged list of form submissions in a swipe-to-refresh RecyclerView and opens a row in
 * RowActivity when tapped. The form arrives through the fragment arguments, and its slug is handed
 * to SubmitViewModel. loadPage starts each fetch. Results and errors come back through two
 * LiveData observers set up in setupData. Those observers merge pages into the local rows list,
 * fill the three header titles from the top fields, and switch between list, empty and error
 * views. The scroll listener and the error observer share the page, loadingMore and lastPage
 * fields, which gate and roll back the paging.
 */
package co.cyrobex.form.view.submits.submits

import co.cyrobex.common.config.AdConfig
import app.core.session.AppSession
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.util.PaginationScrollListener
import app.ui.visibility.hide
import app.ui.visibility.show
import app.core.form.R
import app.core.form.ui.submits.SubmitRowListener
import app.core.form.ui.submits.SubmitViewModel
import app.core.form.ui.submits.list.adapter.SubmitAdapter
import app.core.form.ui.submits.list.adapter.SubmitAdapterBinder
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.form.view.submits.SubmitActivity
import co.cyrobex.form.view.submits.row.RowActivity
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import kotlinx.android.synthetic.main.fragment_sumbit.*
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SubmitsFragment : BaseFragment() {



    /**
     * True once a response has no next link; the scroll listener then stops asking for more.
     */
    private var lastPage = false

    lateinit var submitAdapter: SubmitAdapter
    /**
     * Records whether any page so far had rows, so an empty later page or an error does not
     * replace a visible list with the empty or error state.
     */
    private var hasRows = false

    private var firstPage = 1
    private var loadingMore = false

    private var rows: ArrayList<Row> = ArrayList()
    private var topFields: ArrayList<TopFields> = ArrayList()
    private var page = PaginationScrollListener.PAGE_START
    /**
     * Adapter position of the row last opened; onResume refreshes that row and then clears it.
     */
    private var pendingPosition: Int? = null
    private var form: Form? = null

    companion object {
        /**
         * The "form" key must match the one readFormArgument reads back.
         */
        fun newInstance(form: Form?): SubmitsFragment {
            val bundle = Bundle()
            bundle.putSerializable("form", form)
            return SubmitsFragment().apply { arguments = bundle }
        }
    }

    val submitViewModel: SubmitViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sumbit, container, false)
    }


    /**
     * AppSession.isActivityReturn is set outside this class. When it is set, only the row at
     * pendingPosition is refreshed. The flag and position are then cleared so the refresh happens
     * once per return.
     */
    override fun onResume() {
        super.onResume()
        if (AppSession.isActivityReturn) {
            pendingPosition?.apply { submitAdapter.updateRow(this) }
            AppSession.isActivityReturn = false
            pendingPosition = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupData reads form.slug, so the argument must be read first. setupData
        // also creates the lateinit submitAdapter, which setupRecyclerView assigns to the list;
        // reversing them would throw on the uninitialized property.
        readFormArgument()
        setupData()
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBaseViewModel(): BaseViewModel {
        return submitViewModel
    }

    private fun setupData() {
        val viewModel = submitViewModel
        submitAdapter = SubmitAdapter(object : SubmitRowListener {
            override fun onRowClicked(item: Row, position: Int) {
                openRow(item)
                // Set after the activity is launched; it is only read later in onResume, once
                // control comes back.
                pendingPosition = position
            }
        })
        SubmitAdapterBinder(viewModel)


        form?.slug?.let { submitViewModel.slug = it }
        loadPage(firstPage)
        viewModel.getResult().observe(viewLifecycleOwner, Observer { submitResponseData ->

            submitResponseData?.apply {
                // Inside this block "rows" is the response's list; the fragment's list is qualified.
                if (previous == null) {
                    this@SubmitsFragment.rows = ArrayList()
                    topFields = ArrayList()
                }
                rows?.apply {
                    // Pages accumulate: after pages of 10 and 4 rows the adapter receives all 14.
                    this@SubmitsFragment.rows.addAll(this)
                    submitAdapter.updateRows(this@SubmitsFragment.rows)
                    submitAdapter.updatePage(firstPage)
                    if (this.isNotEmpty()) {
                        showSubmitList()
                        hasRows = true

                    } else {
                        // An empty page shows the empty-list message. The full empty state appears
                        // only when no earlier page had rows.
                        err_txt.text = getString(R.string.empty_submit_list)
                        show(err_txt)
                        if (!hasRows) {
                            showEmptyState()
                        }
                    }

                }
                top_fields?.apply {
                    // Only the first three top-field titles are shown, one per header TextView. A
                    // missing title leaves that header unchanged.
                    topFields?.addAll(this)
                    submitAdapter.updateTopFields(topFields)
                    getTopFieldTitle(this, 0)?.let {
                        helper().setFarsiError(it, submit_header_question)
                        submit_header_question.text = it

                    }
                    getTopFieldTitle(this, 1)?.let {
                        helper().setFarsiError(it, submit_header_question2)
                        submit_header_question2.text = it
                    }
                    getTopFieldTitle(this, 2)?.let {
                        helper().setFarsiError(it, submit_header_question3)
                        submit_header_question3.text = it
                    }

                }
                hideLoading()
                // Clearing loadingMore here lets the scroll listener request the next page again.
                lastPage = this.next == null
                loadingMore = false

            }


        })
        viewModel.error.observe(viewLifecycleOwner, Observer { resultState ->
            if (loadingMore) {
                page -= 1
                loadingMore = false
            }
            // States other than these three leave the view as it is. Only FailureState goes
            // through showError, which also hides the loading indicators.
            when (resultState) {
                is ResultState.NoInternetState -> {
                    showMessage(getString(R.string.failure_network_connection), requireActivity())
                    hideLoading()
                }

                is ResultState.IdleState -> {
                    showMessage(getString(R.string.failure_server_error), requireActivity())
                    hideLoading()

                }

                is ResultState.FailureState -> {
                    showError(resultState.message)

                }
            }

        })
    }

    private fun showErrorState() {
        show(error_img)
        hide(empty_submit_list)
    }

    private fun setupRecyclerView() {
        submits_swipe_to_refresh.apply {
            setOnRefreshListener {
                submitViewModel?.let {
                    // Refresh clears the paging flags and restarts from PAGE_START. The old rows
                    // are replaced when the first-page response arrives, not here.
                    resetPaging()
                    loadPage(page)
                }

            }
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorCaltenorSecond))
        }



        // Mirror the layout for Persian (right-to-left)
        submit_frag.rotationY =
            if (AdConfig.language() == "fa") 180f else 0f
        val linearLayoutManager = LinearLayoutManager(activity)

        submit_recycler_view.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = submitAdapter

            addOnScrollListener(object : PaginationScrollListener() {
                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun isLoading(): Boolean {
                    return loadingMore
                }

                // The page is advanced before the request, so the error observer can undo it if
                // the load fails.
                override fun loadMoreItems() {
                    loadingMore = true
                    page += 1
                    loadPage(page)
                }

            })
        }
    }


    private fun hideLoading() {
        hide(progress_wheel)
        submits_swipe_to_refresh.apply {
            isRefreshing = false
        }
    }

    private fun showProgress() {
        show(progress_wheel)
    }


    private fun showSubmitList() {
        show(submit_list_lay)
    }

    private fun hideSubmitList() {
        hide(submit_list_lay)
    }

    private fun loadPage(page: Int) {
        showProgress()
        // The page number is passed to the view model before the fetch is started.
        submitViewModel.loadPage(page)
        submitViewModel.getSubmits()
    }


    /**
     * Returns null when the index is out of range, e.g. two top fields and index 2.
     */
    private fun getTopFieldTitle(data: List<TopFields>, index: Int): String? {
        if (data.size > index) {
            return data[index].title
        }
        return null

    }


    private fun resetPaging() {
        lastPage = false
        hasRows = false
        // PAGE_START is used for the scroll counter, while firstPage is set back to 1.
        page = PaginationScrollListener.PAGE_START
        firstPage = 1
    }


    private fun showEmptyState() {
        show(empty_submit_list)
        hide(error_img)
        hideSubmitList()
        hideLoading()
    }

    private fun showError(message: String?) {
        Timber.d(message)
        hide(err_txt)
        try {
            message?.apply {
                // Expects a JSON body whose errors object holds form_errors and general_errors.
                // Any parse failure is caught below and only logged, so err_txt stays hidden.
                val jsonError = JSONObject(message)
                val errorsObj = helper().getJsonObject(jsonError, "errors")
                val formErrors = helper().getJsonObject(errorsObj, "form_errors")
                val errorsArr = helper().getJsonArray(errorsObj, "general_errors")
                Timber.d("formErrors $formErrors")
                Timber.d("gErrors $errorsArr")
                var errorFa = errorsArr.toString()
                // Strips the JSON array brackets and quotes around a single message, e.g.
                // ["Invalid data"] becomes Invalid data.
                if (errorFa.contains("[\"")) {
                    errorFa = errorFa.replace("[\"", "")
                }
                if (errorFa.contains("\"]")) {
                    errorFa = errorFa.replace("\"]", "")
                }

                err_txt.text = errorFa

                show(err_txt)
            }

        } catch (e: Exception) {
            Timber.d(e.localizedMessage.toString())
        }

        hideLoading()
        // The error image replaces the list only when nothing has loaded yet. Otherwise the rows
        // already shown stay visible.
        if (!hasRows) showErrorState()
    }


    private fun openRow(row: Row) {
        val intent = Intent(activity, RowActivity::class.java)
        intent.putExtra("row", row)
        intent.putExtra("form", form)
        // Requires the host activity to be a SubmitActivity; the cast throws otherwise.
        helper().commonTransitions((activity as SubmitActivity), intent)

    }

    private fun readFormArgument() {
        val bundle = arguments

        // A missing argument leaves form null, so no slug is set on the view model.
        bundle?.getSerializable("form")?.apply {
            form = this as Form

        }
    }
}
