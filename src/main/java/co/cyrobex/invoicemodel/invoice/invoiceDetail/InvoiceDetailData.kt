/*
 * Wraps one nullable Invoice so it can be passed as a Serializable detail payload.
 */
package co.cyrobex.invoicemodel.invoice.invoiceDetail

import co.cyrobex.invoicemodel.Invoice

import java.io.Serializable

data class InvoiceDetailData(
    var invoice: Invoice?
) : Serializable
