/*
 * Holds the invoice as a nullable string, which has no default and must be passed.
 */
package co.cyrobex.invoicemodel.invoice.delete

import java.io.Serializable

data class InvoiceDeletelData(
    var invoice: String?,
):Serializable
