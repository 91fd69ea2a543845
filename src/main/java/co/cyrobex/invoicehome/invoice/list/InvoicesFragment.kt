/*
 * Shows a paged, pull-to-refresh list of invoices with multi-select delete, copy, edit and share
 * actions, and opens the create and edit screens for results. loadInvoices hands the current page
 * to the view model, and the results come back through LiveData observers that either replace or
 * extend the accumulated invoices list before giving it to the adapter. The page, isLoading and
 * isLastPage fields are shared between those observers and the pagination scroll listener.
 * Selection lives in selectedInvoices, selectedPositions and selectedInvoice; row callbacks and
 * the select-all checkbox keep it in step, and every list result clears it. setupRecycler must run
 * before observeViewModel because the list observer writes into invoiceAdapter.
 */
package co.cyrobex.invoicehome.invoice.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.res2.CancelConfirmationCallback
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.util.PaginationScrollListener
import app.ui.visibility.hide
import app.ui.visibility.show
import app.base.BaseViewModel
import app.modules.invoice.R
import app.modules.invoice.databinding.FragmentInvoicesBinding
import app.modules.invoice.ui.list.InvoicesViewModel
import app.modules.invoice.ui.list.adapter.InvoiceAdapter
import app.modules.invoice.ui.list.adapter.InvoiceAdapterListener
import co.cyrobex.common.config.AdConfig

import co.cyrobex.common.base.BaseFragment
import co.cyrobex.invoicehome.invoice.create.CreateInvoiceActivity
import co.cyrobex.invoicehome.invoice.edit.EditInvoiceActivity
import co.cyrobex.invoicemodel.Invoice
import co.cyrobex.invoicemodel.invoice.delete.InvoiceDeletelData
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData
import co.cyrobex.invoicemodel.invoice.invoiceList.InvoiceListData

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class InvoicesFragment : BaseFragment() {
    private val viewModel: InvoicesViewModel by viewModel()

    lateinit var binding: FragmentInvoicesBinding
    /**
     * Page number sent to the view model: starts at PAGE_START, is set to 1 for every full reload
     * and is incremented by the scroll listener before the next page is requested.
     */
    var page: Int = PaginationScrollListener.PAGE_START
    var invoices = arrayListOf<Invoice>()
    lateinit var invoiceAdapter: InvoiceAdapter
    /**
     * Set from the last list result, where a null next link means no further page; the scroll
     * listener stops requesting once it is true.
     */
    var isLastPage: Boolean = false
    /**
     * Set by the scroll listener before it requests a page and cleared by the list or error
     * observer, so a single scroll does not request the same page twice.
     */
    var isLoading: Boolean = false
    /**
     * Kept in step with selectedPositions: updateSelection adds to and removes from both together.
     */
    val selectedInvoices = arrayListOf<Invoice>()
    val selectedPositions = arrayListOf<Int>()
    val baseUrl = "https://pay.billing.example/"
    /**
     * True only while syncAllCheckBox sets the select-all box from code, so the box's listener
     * does not treat that change as a user tap.
     */
    private var suppressCheckEvents: Boolean = false
    /**
     * The most recently selected invoice that is still checked, or null.
     */
    private var selectedInvoice: Invoice? = null


    //<editor-fold desc="overrides">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel =
        viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val refresh = AdConfig
        // The flag is consumed here: the list reloads from page 1, and the flag is cleared so the
        // next resume does not reload again.
        if (refresh.isRefreshNeeded()) {
            page = 1
            loadInvoices()
            refresh.setRefreshNeeded(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecycler()
        observeViewModel()
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("requestCode $requestCode")
        // Codes 2 and 3 match openCreateInvoice and openEditInvoice. Each reloads from page 1 only
        // on RESULT_OK with its boolean extra set to true, and other codes are ignored.
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val newInvoice = data?.getBooleanExtra("new_invoice", false)
                    if (newInvoice == true) {
                        page = 1
                        loadInvoices()
                    }
                }
            }
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val edit = data?.getBooleanExtra("edit_invoice", false)
                    if (edit == true) {
                        page = 1
                        loadInvoices()
                    }
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="private">
    private val errorObserver = Observer<ResultState> { errorState ->
        if (errorState != null) {
            if (errorState is ResultState.FailureState) {
                renderFailure(errorState.message)
            }
        }
        // This runs for every state, not only failures. It stops the spinner and clears isLoading
        // so the pagination listener can request again.
        setRefreshing(false)
        isLoading = false
    }

    /**
     * Any non-null detail result reloads the list from the first page.
     */
    private val detailObserver = Observer<InvoiceDetailData> { data ->
        if (data != null) {
            page = 1
            loadInvoices()
        }
        setRefreshing(false)
    }

    /**
     * A null previous link marks the first page, so the accumulated list is replaced; any later
     * page is appended. For example, two pages of 20 give 40 rows.
     */
    private val listObserver = Observer<InvoiceListData> { data ->
        setRefreshing(false)
        if (data != null) {
            hideNetworkError()
            if (data.previous == null) {
                invoices = arrayListOf()
            }
            data.invoices?.let {
                invoices.addAll(it)
                // Hands the whole accumulated list to the adapter with every row unchecked, and
                // drops the checked invoices with them.
                invoiceAdapter.setAllChecked(invoices, false)
                selectedInvoices.clear()
                selectedPositions.clear()
                // The empty text is decided by the page just received rather than by the
                // accumulated list.
                if (it.isNotEmpty()) {
                    hideEmptyText()
                } else {
                    showEmptyText()
                }
            }
            isLoading = false
            // A null next link marks the last page, which stops the scroll listener.
            isLastPage = data.next == null
        }
        setRefreshing(false)

    }

    /**
     * A delete result only stops the refresh spinner; the list is not reloaded here.
     */
    private val deleteObserver = Observer<InvoiceDeletelData> { data ->
        setRefreshing(false)
    }

    private fun openEditInvoice(invoice: Invoice) {
        // Checking activity first keeps requireActivity from throwing when the fragment is
        // detached. Request code 3 is the one onActivityResult checks for edits.
        if (activity != null) {
            val intent = Intent(requireActivity(), EditInvoiceActivity::class.java)
            intent.putExtra("invoice", invoice)
            startActivityForResult(intent, 3)
        }
    }

    /**
     * Clears only the selection fields; the adapter's row checkboxes and the action layout are
     * left as they are.
     */
    private fun clearSelection() {
        selectedPositions.clear()
        selectedInvoices.clear()
        selectedInvoice = null
    }

    private fun openInvoiceUrl(invoiceData: Invoice?) {
        // An invoice without a slug opens nothing; otherwise the slug is appended to baseUrl.
        invoiceData?.slug?.let {
            val url = baseUrl + it
            Timber.d("url$url")
            if (activity != null) {
                activityHelper.openUrl(requireActivity(), url)
            }
        }
    }

    private fun openCreateInvoice() {
        if (activity != null) {
            val intent = Intent(requireActivity(), CreateInvoiceActivity::class.java)
            // Request code 2 is the one onActivityResult checks for a created invoice.
            startActivityForResult(intent, 2)
        }
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            // The message is expected to be a JSON error body. Anything that does not parse is
            // logged and shown as it is.
            try {
                handleErrors(JSONObject(message))
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
                showMessageDialog(getString(R.string.ok), getString(R.string.cancel), message, requireActivity())
            }
        }
    }

    /**
     * Reads an errors object holding form_errors and general_errors. Form errors go to the view
     * model, and general errors are joined into one dialog message that is shown only when it is
     * not empty.
     */
    private fun handleErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        viewModel.handleFormErrors(formErrors, activityHelper)
        val message = activityHelper.joinErrors(generalErrors)
        if (message.isNotEmpty()) {
            val positiveBtn = getString(R.string.ok)
            val negativeBtn = getString(R.string.cancel)
            showMessageDialog(positiveBtn, negativeBtn, message, requireActivity())
        }
        Timber.d(message)
    }

    private fun showNetworkError() {
        val networkLay = requireView().findViewById<View>(R.id.invoice_network_lay)
        networkLay.show()
    }

    private fun hideNetworkError() {
        val networkLay = requireView().findViewById<View>(R.id.invoice_network_lay)
        networkLay.hide()
    }

    private fun loadInvoices() {
        // Offline, only the network layout is shown and no request is made. Online, the view model
        // gets the current page and is then asked to refresh, and the outcome arrives through
        // listObserver or errorObserver.
        if (activityHelper.isOnline(requireActivity())) {
            hideNetworkError()
            setRefreshing(true)
            viewModel.loadPage(page)
            viewModel.refresh()
        } else {
            showNetworkError()
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        // requireView throws once the view is gone, so this and every other view helper may only
        // run while the fragment's view exists.
        val swipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
        swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun hideEmptyText() {
        val invoiceEmptyText =
            requireView().findViewById<TextView>(R.id.invoice_empty_txt)
        invoiceEmptyText.hide()
    }

    private fun showEmptyText() {
        val invoiceEmptyText =
            requireView().findViewById<TextView>(R.id.invoice_empty_txt)
        invoiceEmptyText.show()
    }

    private fun observeViewModel() {
        // The first page is requested before the observers attach.
        loadInvoices()
        viewModel.stateLiveData().observe(this, errorObserver)
        viewModel.listLiveData().observe(this, listObserver)
        viewModel.deleteLiveData().observe(this, deleteObserver)
        viewModel.detailLiveData().observe(this, detailObserver)
    }

    private fun setupRecycler() {
        invoiceAdapter = InvoiceAdapter(object : InvoiceAdapterListener {
            override fun onInvoiceEdit(invoice: Invoice) {
                openEditInvoice(invoice)
            }

            override fun onInvoiceClick(invoice: Invoice) {
                openInvoiceUrl(invoice)
            }

            override fun onInvoiceSelected(invoice: Invoice, position: Int, checked: Boolean) {
                // Holds the last invoice still selected; edit, copy and share act on it.
                updateSelection(invoice, checked, position)
                selectedInvoice = selectedInvoices.lastOrNull()
                // The select-all checkbox follows whether every loaded invoice is selected,
                // without running its listener.
                val allSelected = if (checked) {
                    showActionLayout()
                    // Every loaded row counts as checked only when the selection covers the whole
                    // list; for example, 10 of 10 selected gives true.
                    selectedInvoices.size == invoices.size
                } else {
                    // Unchecking the last selected row hides the action bar and clears the
                    // selection.
                    if (selectedInvoices.isEmpty()) {
                        resetActionLayout()
                    }
                    false
                }
                syncAllCheckBox(allSelected)
                updateActionButtons()
            }
        })
        val invoicesRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.invoices_recyclerview)
        invoicesRecyclerView.layoutManager = LinearLayoutManager(invoicesRecyclerView.context)
        invoicesRecyclerView.adapter = invoiceAdapter
        // With no item animator, the redraws from setAllChecked and notifyInvoiceChanged show no
        // change animation.
        invoicesRecyclerView.itemAnimator = null
        invoicesRecyclerView.addItemDecoration(
            DividerItemDecoration(
                invoicesRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        invoicesRecyclerView.addOnScrollListener(object : PaginationScrollListener() {
            override fun isLoading(): Boolean =
                this@InvoicesFragment.isLoading
            override fun isLastPage(): Boolean =
                this@InvoicesFragment.isLastPage

            override fun loadMoreItems() {
                // isLoading is set before the page is incremented and loaded, so further scroll
                // events are ignored until a result or error clears it.
                setRefreshing(true)
                this@InvoicesFragment.isLoading = true
                this@InvoicesFragment.page++
                loadInvoices()
            }
        })
    }

    /**
     * Adds to both lists only when the box is checked and the invoice is not already there. Any
     * other call, including checked=true for an invoice already present, removes the invoice and
     * removes the position by value, not by index.
     */
    private fun updateSelection(invoice: Invoice, checked: Boolean, pos: Int) {
        if (checked && !selectedInvoices.contains(invoice)) {
            selectedInvoices.add(invoice)
            selectedPositions.add(pos)
        } else {
            selectedInvoices.remove(invoice)
            selectedPositions.remove(pos)
        }
    }


    /**
     * Edit, copy and share act on selectedInvoice alone, so they show for zero or one selected
     * invoice and hide from two upward; with 3 selected, only delete stays.
     */
    fun updateActionButtons() {
        if (selectedInvoices.size > 1) {
            hideEditButton()
            hideCopyButton()
            hideShareButton()
        } else {
            showEditButton()
            showCopyButton()
            showShareButton()
        }
    }

    private fun showCopyButton() {
        val copyBtn = requireView().findViewById<ImageButton>(R.id.invoices_copy_btn)
        copyBtn.show()
    }

    private fun hideCopyButton() {
        val copyBtn = requireView().findViewById<ImageButton>(R.id.invoices_copy_btn)
        copyBtn.hide()
    }

    private fun showEditButton() {
        val editBtn = requireView().findViewById<ImageButton>(R.id.invoices_edit_btn)
        editBtn.show()
    }

    private fun hideEditButton() {
        val editBtn = requireView().findViewById<ImageButton>(R.id.invoices_edit_btn)
        editBtn.hide()
    }

    private fun showShareButton() {
        val shareBtn = requireView().findViewById<ImageButton>(R.id.invoices_share_btn)
        shareBtn.show()
    }

    private fun hideShareButton() {
        val shareBtn = requireView().findViewById<ImageButton>(R.id.invoices_share_btn)
        shareBtn.hide()
    }

    private fun showActionLayout() {
        val actionLay = requireView().findViewById<RelativeLayout>(R.id.invoices_action_lay)
        actionLay.show()
    }

    private fun syncAllCheckBox(checked: Boolean) {
        val allCheckBox = requireView().findViewById<AppCompatCheckBox>(R.id.invoice_all_check_box)
        // The flag is raised around the assignment because setting isChecked fires the
        // checked-change listener at once.
        suppressCheckEvents = true
        allCheckBox.isChecked = checked
        suppressCheckEvents = false
    }

    /**
     * Hides the action bar and empties the selection; rows keep their checked state in the
     * adapter.
     */
    private fun resetActionLayout() {
        val actionLay = requireView().findViewById<RelativeLayout>(R.id.invoices_action_lay)
        actionLay.hide()
        clearSelection()
    }

    private fun notifySelectedItems() {
        selectedInvoices.forEach {
            invoiceAdapter.notifyInvoiceChanged(it)
        }
    }

    /**
     * The order matters: rows are notified and slugs collected while the selection is still
     * filled, because resetActionLayout clears it afterwards and would leave an empty slug list.
     */
    private fun deleteSelectedInvoices() {
        notifySelectedItems()
        viewModel.deleteInvoices(collectSlugs())
        viewModel.executeDelete()
        resetActionLayout()
    }

    /**
     * Invoices with a null slug are skipped, so the result can be shorter than the selection.
     */
    private fun collectSlugs(): ArrayList<String> {
        val slugs = arrayListOf<String>()
        selectedInvoices.forEach {
            it.slug?.let { slug ->
                slugs.add(slug)
            }
        }
        return slugs
    }

    private fun setupListeners() {
        val networkLay = requireView().findViewById<View>(R.id.invoice_network_lay)
        // Retrying keeps the current page rather than resetting it to 1.
        networkLay.findViewById<View>(R.id.try_again_btn).setOnClickListener {
            loadInvoices()
        }
        val swipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
        // A pull-to-refresh always restarts from page 1, which then replaces the list in
        // listObserver.
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadInvoices()
        }

        val createInvoiceBtn = requireView().findViewById<TextView>(R.id.add_invoice_btn)
        createInvoiceBtn.setOnClickListener {
            openCreateInvoice()
        }
        val deleteBtn = requireView().findViewById<ImageButton>(R.id.invoices_delete_btn)
        deleteBtn.setOnClickListener {
            showConfirmDialog(requireActivity(),
                getString(R.string.wana_dlt_invoice),
                getString(R.string.ok), getString(R.string.cancel), object : CancelConfirmationCallback {
                    override fun onConfirm() {
                        deleteSelectedInvoices()
                    }
                })
        }
        val copyBtn = requireView().findViewById<ImageButton>(R.id.invoices_copy_btn)
        copyBtn.setOnClickListener {
            // Acts only when an invoice is held in selectedInvoice. The spinner starts here and is
            // stopped by whichever observer fires next.
            selectedInvoice?.let {
                setRefreshing(true)
                viewModel.copyInvoice(it)
                viewModel.startCopy()
            }
        }
        val editBtn = requireView().findViewById<ImageButton>(R.id.invoices_edit_btn)
        editBtn.setOnClickListener {
            selectedInvoice?.let {
                openEditInvoice(it)
            }
        }
        val shareBtn = requireView().findViewById<ImageButton>(R.id.invoices_share_btn)
        shareBtn.setOnClickListener {
            // Shares the same baseUrl plus slug link that a row tap opens, and does nothing when
            // there is no slug.
            selectedInvoice?.slug?.let { slug ->
                val url = baseUrl + slug
                activityHelper.shareLink(url, slug, requireActivity())
            }
        }
        val allCheckBox = requireView().findViewById<AppCompatCheckBox>(R.id.invoice_all_check_box)
        // A user tap on the select-all box rebuilds the selection from the loaded list. For
        // example, 3 invoices give positions 0, 1 and 2, and unchecking clears everything through
        // resetActionLayout. Changes made by syncAllCheckBox are skipped.
        allCheckBox.setOnCheckedChangeListener { _, checked ->
            if (!suppressCheckEvents) {
                if (checked) {
                    selectedPositions.clear()
                    selectedPositions.addAll(0 until invoices.size)
                    selectedInvoices.clear()
                    selectedInvoices.addAll(invoices)
                    showActionLayout()
                } else {
                    resetActionLayout()
                }
                invoiceAdapter.setAllChecked(invoices, checked)
                updateActionButtons()
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="companion">
    companion object Factory {
        /**
         * Each call creates a new fragment with no arguments.
         */
        fun newInstance() = InvoicesFragment()
    }
    //</editor-fold>
}
