/*
 * Wraps a required, non-null list of invoice strings in a serializable record.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class DeleteInvoiceListReq(
    var invoices: ArrayList<String>
):Serializable
