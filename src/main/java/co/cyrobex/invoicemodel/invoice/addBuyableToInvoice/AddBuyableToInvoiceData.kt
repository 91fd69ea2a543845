/*
 * Wraps one nullable invoice, which has no default and so must always be passed.
 */
package co.cyrobex.invoicemodel.invoice.addBuyableToInvoice

import co.cyrobex.invoicemodel.Invoice
import java.io.Serializable

data class AddBuyableToInvoiceData(
    var invoice: Invoice?,
):Serializable
