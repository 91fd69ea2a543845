/*
 * Receives the edit and delete clicks from InvoiceItemsAdapter's rows; the delete click also
 * carries the row's adapter position.
 */
package app.core.home.invoice.edit.adapter

import co.cyrobex.invoicemodel.InvoiceItems

interface ItemActionListener {
    fun onDeleteItem(invoiceItems: InvoiceItems, position: Int)
    fun onEditItem(invoiceItems: InvoiceItems)
}
