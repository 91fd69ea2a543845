/*
 * Drives an Android screen for editing an existing invoice: it reads the invoice from the
 * launching intent, hands it to InvoiceViewModel and binds three view models to the layout. The
 * order in onCreate matters: first the invoice and its buyer are read, then the spinners and item
 * list get adapters, click listeners are wired, and last the loads start and the LiveData
 * observers are registered. The observers turn view-model results into UI changes: re-fetching
 * after an update, closing on save, re-selecting the buyer in the spinner and showing errors. Item
 * deletion and buyer or buyable creation go through confirm dialogs or child activities, and their
 * results feed back into the view model.
 */
package co.cyrobex.invoicehome.invoice.edit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import co.cyrobex.invoicehome.InvoiceBaseActivity
import co.cyrobex.invoicehome.buyable.create.CreateBuyableActivity
import co.cyrobex.invoicehome.buyer.create.CreateBuyerActivity
import co.cyrobex.invoicemodel.Buyer
import co.cyrobex.invoicemodel.Invoice
import co.cyrobex.invoicemodel.InvoiceItems
import co.cyrobex.invoicemodel.Product
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData

import app.res2.CancelConfirmationCallback
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.core.home.R
import app.core.home.header.HeaderViewModel
import app.invoice.buyer.BuyerViewModel
import app.core.home.databinding.ActivityEditInvoiceBinding
import app.core.home.invoice.edit.InvoiceViewModel
import co.cyrobex.invoicehome.invoice.spinner.adapter.BuyablesSpinnerAdapter
import co.cyrobex.invoicehome.invoice.spinner.adapter.BuyersSpinnerAdapter
import app.core.home.invoice.edit.adapter.InvoiceItemsAdapter
import app.core.home.invoice.edit.adapter.ItemActionListener
import co.cyrobex.common.config.AdConfig

import kotlinx.android.synthetic.main.activity_edit_invoice.*

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.Listener

class EditInvoiceActivity : InvoiceBaseActivity() {
    private val invoiceViewModel: InvoiceViewModel by viewModel()
    private val buyerViewModel: BuyerViewModel by viewModel()
    private val headerViewModel: HeaderViewModel by viewModel()

    private var buyerAdapter = BuyersSpinnerAdapter()
    private var buyableAdapter = BuyablesSpinnerAdapter()

    /**
     * Tells the shared date picker which field to fill: true writes invoiceDateField, false writes
     * deadlineField. The click listener sets it just before the picker opens.
     */
    private var pickingInvoiceDate: Boolean = false
    /**
     * Buyer to select in the spinner once buyers arrive. It is set from the intent's invoice or
     * from selectedBuyer. After a buyer is created, it is a new Buyer that holds only the returned
     * slug.
     */
    private var invoiceBuyer: Buyer? = null
    /**
     * Last list from buyerViewModel. selectedBuyerObserver searches it, so a buyer selected before
     * the list arrives is left to buyersObserver's slug match.
     */
    private var buyers: List<Buyer> = emptyList()

    private var invoice: Invoice? = null
    /**
     * deletedItemIndex and invoiceItemToDelete are stored in onDeleteItem so the confirm callback
     * can act on them later. Both stay set after the deletion.
     */
    private var deletedItemIndex: Int? = null
    private var invoiceItemToDelete: InvoiceItems? = null
    private lateinit var binding: ActivityEditInvoiceBinding
    private lateinit var itemsAdapter: InvoiceItemsAdapter


    /**
     * observe saved invoice, close the screen once it is saved
     */
    private val invoiceSavedObserver = Observer<InvoiceDetailData?> {
        it?.let {
            Timber.d("observeEditInvoice ")
            AdConfig.setRefreshNeeded(true)
            finish()
        }
    }

    /**
     * observe updated invoice, reload it once it is updated
     */
    private val invoiceUpdatedObserver = Observer<InvoiceDetailData?> {
        it?.let {
            Timber.d("observeEditInvoice ")
            AdConfig.setRefreshNeeded(true)
            refreshInvoice()
        }
    }

    /**
     * When the view model reports a buyable placed on the invoice, the item-editing panel is
     * hidden. A null value leaves the panel as it is.
     */
    private val buyableOnInvoiceObserver = Observer<InvoiceDetailData?> {
        it?.let {
            Timber.d("observeUpdateBuyableOnInvoiceData ")
            closeEditItemView()
        }
    }


    private val buyersObserver = Observer<List<Buyer>> {
        it?.let {
            buyers = it
            Timber.d("buyers $it")
            Timber.d("invoiceBuyer $invoiceBuyer")
            // Buyers are matched by slug, not by equality, so a Buyer built in onActivityResult
            // with only a slug still finds its full entry. The spinner position is the list index
            // plus one: the buyer at index 2 selects position 3. If several buyers share the slug,
            // the last one wins.
            for (buyer in it) {
                if (buyer.slug == invoiceBuyer?.slug) {
                    buyers_spinner.setSelection(it.indexOf(buyer) + 1)
                }
            }
        }
    }
    private val selectedBuyerObserver = Observer<Buyer> {
        it?.let { buyer ->
            invoiceBuyer = buyer
            // This match uses equals through contains and indexOf, unlike buyersObserver's slug
            // comparison. A buyer not in the current list only updates invoiceBuyer.
            if (buyers.contains(buyer))
                buyers_spinner.setSelection(buyers.indexOf(buyer) + 1)
        }
    }
    private val fillStartsFieldObserver = Observer<Boolean> {
        it?.let {
            if (it) {
                displayMessage(getString(R.string.fillStartsField))
            }
        }

    }
    private val noInternetObserver = Observer<Boolean> {
        it?.let {
            // The message appears only when the flag is true and the device is also offline at
            // that moment.
            if (it && !activityHelper.isOnline(this)) {
                displayMessage(getString(R.string.no_internet))
            }
        }

    }

    private val invoiceStateObserver = Observer<ResultState> {
        it?.let {
            if (it is ResultState.FailureState) {
                showFailure(it.message)
            }
        }
        // This runs for every emission, including null and non-failure states, so any result ends
        // the loading state set by refreshInvoice.
        invoiceViewModel.isLoading().value = false

    }

    private val buyerSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(p0: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Every spinner selection forwards a slug to the view model. A null item forwards a
            // null slug.
            invoiceViewModel.selectBuyer(buyerAdapter.getItem(position)?.slug)
        }
    }
    private val buyableSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(p0: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val product = buyableAdapter.getItem(position)
            // Products without a slug are ignored. Any other selection is added to the invoice
            // straight away.
            if (product != null && product.slug != null) {
                addBuyableToInvoice(product)
            }
        }
    }

    private fun addBuyableToInvoice(product: Product) {
        invoiceViewModel.addBuyable(product)
    }


    /**
     * The extra under the key invoice must hold an Invoice, or the cast throws. Only a non-null
     * buyer overwrites invoiceBuyer, so a buyer-less invoice leaves it null.
     */
    private fun loadInvoiceFromIntent() {
        intent.extras?.let {
            if (it.containsKey("invoice")) {
                invoice = it.getSerializable("invoice") as Invoice
                invoice?.let {
                    invoiceViewModel.loadInvoice(it)
                    val invoiceBuyer = it.buyer
                    if (invoiceBuyer != null) {
                        this.invoiceBuyer = invoiceBuyer
                    }
                }

            }
        }
    }

    private fun closeEditItemView() {
        ViewUtils.hide(editItemLay)
    }

    /**
     * The item is selected by slug before deleteSelectedItem runs, so the two view-model calls
     * must keep this order. Items without a slug are not deleted, and the adapter is then not
     * refreshed.
     */
    private fun deleteEditingItem() {
        invoiceItemToDelete?.let {
            it.slug?.let { slug ->
                invoiceViewModel.selectItem(slug)
                invoiceViewModel.deleteSelectedItem()
                refreshItemsAdapter()
            }
        }
    }

    private fun refreshItemsAdapter() {
        // The adapter gets the position stored in onDeleteItem, not a freshly looked-up index.
        itemsAdapter.updateItems(deletedItemIndex)
    }

    private fun loadHeaderData() {
        headerViewModel.loadHeader()

    }

    private fun loadBuyers() {
        buyerViewModel.loadBuyers()
    }

    private fun refreshInvoice() {
        // Loading is set before the fetch. invoiceStateObserver clears it when resultState emits.
        invoiceViewModel.isLoading().value = true
        invoiceViewModel.fetchInvoice()
    }

    /**
     * The loads start before the observers attach. LiveData delivers its latest value when an
     * observer becomes active, so results posted in between are still received.
     */
    private fun observeViewModels() {
        refreshInvoice()
        loadBuyers()
        loadHeaderData()
        invoiceViewModel.resultState().observe(this, invoiceStateObserver)
        invoiceViewModel.invoiceSaved().observe(this, invoiceSavedObserver)
        invoiceViewModel.invoiceUpdated().observe(this, invoiceUpdatedObserver)
        invoiceViewModel.buyableOnInvoice().observe(this, buyableOnInvoiceObserver)
        buyerViewModel.buyers().observe(this, buyersObserver)
        invoiceViewModel.selectedBuyer().observe(this, selectedBuyerObserver)
        invoiceViewModel.fillStartsField().observe(this, fillStartsFieldObserver)
        invoiceViewModel.noInternet().observe(this, noInternetObserver)
    }

    private fun setupAdapters() {
        itemsAdapter = InvoiceItemsAdapter(object : ItemActionListener {
            override fun onDeleteItem(invoiceItems: InvoiceItems, position: Int) {
                invoiceItemToDelete = invoiceItems
                deletedItemIndex = position
                showConfirmDialog(
                    getString(R.string.wana_dlt_buyable),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    object : CancelConfirmationCallback {
                        override fun onConfirm() {
                            deleteEditingItem()
                        }
                    })
            }

            // Editing opens the edit panel and hands the item to saveItem, and only then selects
            // the item by slug.
            override fun onEditItem(invoiceItems: InvoiceItems) {
                saveEditedItem(invoiceItems)
                invoiceItems.slug?.let {
                    invoiceViewModel.selectItem(it)
                }
            }
        })
        buyers_spinner.adapter = buyerAdapter
        buyers_spinner.onItemSelectedListener = buyerSpinnerListener
        buyables_spinner.adapter = buyableAdapter
        buyables_spinner.onItemSelectedListener = buyableSpinnerListener
        invoice_items_recycler.adapter = itemsAdapter
        invoice_items_recycler.layoutManager = LinearLayoutManager(this)

        activityHelper.formatNumericInput(invoice_discount_edt)
        activityHelper.formatNumericInput(total_edt)

        activityHelper.formatNumericInput(buyable_unit_price_edt)
        activityHelper.formatNumericInput(buyable_total_edt)
    }

    private fun showPersianDatePicker() {
        val persianCalendar = PersianCalendar()
        // The picker opens at the current Persian date, taken from a fresh PersianCalendar.
        persianCalendar.setPersianDate(persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay)
        // configure and show the Persian date picker dialog
        val persianDatePickerDialog = PersianDatePickerDialog(this)
        persianDatePickerDialog.setPositiveString("باشه")
        persianDatePickerDialog.setNegativeString("بیخیال")
        persianDatePickerDialog.setTodayButton("امروز")
        persianDatePickerDialog.setTodayButtonVisible(true)
        persianDatePickerDialog.setMinYear(1300)
        persianDatePickerDialog.setMaxYear(PersianDatePickerDialog.THIS_YEAR)
        persianDatePickerDialog.setInitDate(persianCalendar)
        persianDatePickerDialog.setActionTextColor(Color.GRAY)
        persianDatePickerDialog.setTitleType(PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR)
        persianDatePickerDialog.setShowInBottomSheet(true)
        persianDatePickerDialog.setListener(object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Month and day are zero-padded to two digits, so month 7 and day 5 become 07
                    // and 05 in the year-MM-DD string.
                    var month = persianCalendar.persianMonth.toString()
                    if (month.length < 2) {
                        month = "0$month"
                    }

                    var day = persianCalendar.persianDay.toString()

                    if (day.length < 2) {
                        day = "0$day"
                    }
                    val persianDate = "${persianCalendar.persianYear}-$month-$day"
                    // The same picker serves both fields, and the flag read at selection time
                    // picks the target.
                    if (pickingInvoiceDate) {
                        invoiceViewModel.invoiceDateField().value = persianDate
                    } else {
                        invoiceViewModel.deadlineField().value = persianDate
                    }
                }

                override fun onDismissed() {
                    // When the dialog reports dismissal while the deadline is being picked, the
                    // deadline is cleared. The invoice date is never cleared here.
                    if (!pickingInvoiceDate) {
                        invoiceViewModel.deadlineField().value = null
                    }
                }
            })
        persianDatePickerDialog.show()
    }

    private fun openCreateBuyable() {
        val starter = Intent(this, CreateBuyableActivity::class.java)
        invoice?.let {
            starter.putExtra("invoice", it)
        }
        // Request code 4 routes the result to the buyable branch of onActivityResult. The current
        // invoice is passed along when present.
        startActivityForResult(starter, 4)
    }

    private fun openCreateBuyer() {
        val starter = Intent(this, CreateBuyerActivity::class.java)
        invoice?.let {
            starter.putExtra("invoice", it)
        }
        // Request code 1 routes the result to the buyer branch of onActivityResult.
        startActivityForResult(starter, 1)
    }

    private fun saveEditedItem(invoiceItems: InvoiceItems) {
        ViewUtils.show(editItemLay)
        // The panel is shown before the item is handed to the view model, which fills its bound
        // fields.
        invoiceViewModel.saveItem(invoiceItems)
    }


    private fun showFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            // The message is parsed as JSON first. A plain-text message throws and falls through
            // to the catch.
            try {
                val jObjError = JSONObject(it)
                // JSON messages are shown as form and general errors. Anything that fails to parse is
                // logged and shown as it is.
                showErrors(jObjError)
            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
                displayMessage(it)
            }

        }
    }

    /**
     * Reads errors.form_errors and errors.general_errors from the server error object. Form errors
     * go to the view model along with activityHelper. General errors are joined into one message,
     * which is shown only when non-empty but is always logged.
     */
    private fun showErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        invoiceViewModel.showFormErrors(formErrors, activityHelper)
        val errorMessage = activityHelper.joinErrors(generalErrors)
        if (errorMessage.isNotEmpty())
            displayMessage(errorMessage)
        Timber.d(errorMessage)
    }

    private fun setupClickListeners() {
        // Both date fields share one picker, so each listener must set pickingInvoiceDate before
        // showing it.
        invoice_date_edt.setOnClickListener {
            pickingInvoiceDate = true
            showPersianDatePicker()
        }

        invoice_deadline_edt.setOnClickListener {
            pickingInvoiceDate = false
            showPersianDatePicker()
        }
        add_buyer_btn.setOnClickListener { openCreateBuyer() }
        buyable_close_btn.setOnClickListener { closeEditItemView() }

        invoice_close_btn.setOnClickListener {
            // Routed through onBackPressed so the close button gets the same panel-closing and
            // confirm behaviour.
            onBackPressed()
        }
        add_new_item.setOnClickListener {
            openCreateBuyable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("resultCode$resultCode requestCode$requestCode")
        if (resultCode == RESULT_OK) {
            // 1: a buyer was created, 4: a buyable was created
            when (requestCode) {
                1 -> {
                    // Only the slug from new_buyer is kept. Reloading the buyers lets
                    // buyersObserver select the full entry with that slug.
                    this.invoiceBuyer = Buyer()
                    invoiceBuyer?.slug = data?.getStringExtra("new_buyer")
                    loadBuyers()
                }
                // The header data is reloaded and the new product is added to the invoice. A
                // result without new_buyable is ignored, and results other than RESULT_OK are
                // ignored too.
                4 -> if (data != null && data.hasExtra("new_buyable")) {
                    loadHeaderData()
                    val product = data.getSerializableExtra("new_buyable") as Product
                    addBuyableToInvoice(product)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding the view models and setting lifecycleOwner lets the layout observe their
        // LiveData fields directly.
        binding.invoiceViewModel = invoiceViewModel
        binding.editItemLay.invoiceViewModel = invoiceViewModel
        binding.buyerViewModel = buyerViewModel
        binding.headerViewModel = headerViewModel
        binding.lifecycleOwner = this

        // This must run before observeViewModels so that invoiceBuyer is set before buyers arrive,
        // and the invoice is loaded into the view model before fetchInvoice.
        loadInvoiceFromIntent()

        setupAdapters()
        setupClickListeners()
        observeViewModels()
    }

    override fun onBackPressed() {
        // Back first closes an open item panel. Otherwise it asks for confirmation before leaving,
        // so edits are not dropped by a single press.
        if (ViewUtils.isVisible(editItemLay)) {
            closeEditItemView()
        } else {
            showConfirmDialog(getString(R.string.check_exit_edit_data),
                getString(R.string.yes),
                getString(R.string.cancel),
                object : CancelConfirmationCallback {
                    override fun onConfirm() {
                        finish()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, separately from the view model's noInternet flag.
        if (!activityHelper.isOnline(this@EditInvoiceActivity)) {
            displayMessage(getString(R.string.no_internet))
        }
    }
}
