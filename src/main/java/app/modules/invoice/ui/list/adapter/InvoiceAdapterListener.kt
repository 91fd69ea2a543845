/*
 * Row events from InvoiceAdapter: the edit button, a row tap, and a check-box change with its
 * adapter position.
 */
package app.modules.invoice.ui.list.adapter

import co.cyrobex.invoicemodel.Invoice

interface InvoiceAdapterListener {
    fun onInvoiceEdit(invoice: Invoice)
    fun onInvoiceClick(invoice: Invoice)
    fun onInvoiceSelected(invoice: Invoice, position: Int, checked: Boolean)
}
