/*
 * Holds the views of activity_edit_invoice and wires them to the view models once a lifecycle
 * owner is set. Setting lifecycleOwner does all the binding: the form fields, the date and
 * deadline, the item list and the total follow InvoiceViewModel, the spinners follow the buyer and
 * header view models, and the save button calls saveInvoice. The view models must be assigned
 * before the owner, because the setter reads them only at that moment. The nested line item panel
 * is handled by LayoutEditItemBinding, which receives the same owner.
 */
package app.core.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.invoice.buyer.BuyerViewModel
import app.core.home.header.HeaderViewModel
import app.core.home.invoice.edit.InvoiceViewModel
import app.core.home.invoice.edit.adapter.InvoiceItemsAdapter
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.databinding.bindErrors
import co.cyrobex.invoicehome.databinding.bindItems
import co.cyrobex.invoicehome.databinding.bindText
import co.cyrobex.invoicehome.databinding.bindVisible

/**
 * The views of activity_edit_invoice, with the line item panel included as editItemLay. The form
 * fields are bound to the invoice view model, the spinners to the buyers and the products, the
 * item list and the total to the invoice shown; the save button saves the invoice.
 */
class ActivityEditInvoiceBinding private constructor(val root: View) {
    /**
     * The panel gets only the lifecycle owner from this class, so its own invoiceViewModel must be
     * set before this binding's lifecycleOwner. Otherwise the panel's setter returns without
     * binding anything.
     */
    val editItemLay = LayoutEditItemBinding(root.requireViewById(R.id.editItemLay))
    val invoiceTitleEdt: EditText = root.requireViewById(R.id.invoice_title_edt)
    val invoiceDateEdt: EditText = root.requireViewById(R.id.invoice_date_edt)
    val invoiceDeadlineEdt: EditText = root.requireViewById(R.id.invoice_deadline_edt)
    val invoiceDescriptionEdt: EditText = root.requireViewById(R.id.invoice_description_edt)
    val invoiceDiscountEdt: EditText = root.requireViewById(R.id.invoice_discount_edt)
    val totalEdt: EditText = root.requireViewById(R.id.total_edt)
    val buyersSpinner: Spinner = root.requireViewById(R.id.buyers_spinner)
    val buyablesSpinner: Spinner = root.requireViewById(R.id.buyables_spinner)
    val invoiceItemsRecycler: RecyclerView = root.requireViewById(R.id.invoice_items_recycler)
    val invoiceSaveBtn: Button = root.requireViewById(R.id.invoice_save_btn)
    val invoiceLoading: View = root.requireViewById(R.id.invoice_loading)
    /**
     * These three are read only inside the lifecycleOwner setter. Assign them first; a later
     * assignment binds nothing.
     */
    var invoiceViewModel: InvoiceViewModel? = null
    var buyerViewModel: BuyerViewModel? = null
    var headerViewModel: HeaderViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            // The owner is passed on before the early returns, so the panel gets it even when no
            // invoice view model is set here.
            editItemLay.lifecycleOwner = owner
            // Without an invoice view model, or with a null owner, only the stored owner changes
            // and no view is bound.
            val vm = invoiceViewModel ?: return
            owner ?: return
            invoiceTitleEdt.bindText(owner, vm.title)
            invoiceDateEdt.bindText(owner, vm.invoiceDateField())
            invoiceDeadlineEdt.bindText(owner, vm.deadlineField())
            invoiceDescriptionEdt.bindText(owner, vm.description)
            invoiceDiscountEdt.bindText(owner, vm.discount)
            // The total field shows the invoice's total_price as text, so it changes whenever a
            // server answer replaces the invoice.
            totalEdt.bindText(owner, vm.invoice().map { it.total_price?.toString() })
            // The recycler's adapter must already be an InvoiceItemsAdapter when the invoice is
            // emitted; otherwise the cast gives null and the items are not shown.
            vm.invoice().observe(owner) { (invoiceItemsRecycler.adapter as? InvoiceItemsAdapter)?.setItems(it.items) }
            // The spinners are bound only if their view models were set; a missing one leaves its
            // spinner empty without failing.
            buyerViewModel?.let { buyersSpinner.bindItems(owner, it.buyers()) }
            headerViewModel?.let { buyablesSpinner.bindItems(owner, it.products()) }
            invoiceLoading.bindVisible(owner, vm.isLoading())
            // The keys are the server's field names, so an error for "payment_deadline" is shown
            // on the deadline field.
            bindErrors(owner, vm.fieldErrors, mapOf(
                "title" to invoiceTitleEdt, "date" to invoiceDateEdt, "payment_deadline" to invoiceDeadlineEdt,
                "description" to invoiceDescriptionEdt, "discount" to invoiceDiscountEdt
            ))
            // saveInvoice itself checks for a buyer and a date, so a click can return without
            // sending anything.
            invoiceSaveBtn.setOnClickListener { vm.saveInvoice() }
        }

    companion object {
        /**
         * The layout is inflated with no parent, and the caller attaches the root.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityEditInvoiceBinding(inflater.inflate(R.layout.activity_edit_invoice, null, false))
    }
}

/** The views of layout_edit_item: one line item's quantity and unit price, and its save button. */
class LayoutEditItemBinding(val root: View) {
    val buyableTitleTxt: TextView = root.requireViewById(R.id.buyable_title_txt)
    val buyableQuantityEdt: EditText = root.requireViewById(R.id.buyable_quantity_edt)
    val buyableUnitPriceEdt: EditText = root.requireViewById(R.id.buyable_unit_price_edt)
    val buyableTotalEdt: EditText = root.requireViewById(R.id.buyable_total_edt)
    val buyableSaveBtn: Button = root.requireViewById(R.id.buyable_save_btn)
    var invoiceViewModel: InvoiceViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val vm = invoiceViewModel ?: return
            owner ?: return
            buyableTitleTxt.bindText(owner, vm.itemTitle)
            buyableQuantityEdt.bindText(owner, vm.itemQuantity)
            buyableUnitPriceEdt.bindText(owner, vm.itemUnitPrice)
            buyableTotalEdt.bindText(owner, vm.itemTotal)
            bindErrors(owner, vm.fieldErrors, mapOf("quantity" to buyableQuantityEdt, "unit_price" to buyableUnitPriceEdt))
            buyableSaveBtn.setOnClickListener { vm.updateItem() }
        }
}
