/*
 * Holds one page of invoices along with nullable paging fields: the total count, page size, page
 * count, current page, and next and previous strings.
 */
package co.cyrobex.invoicemodel.invoice.invoiceList

import co.cyrobex.invoicemodel.Invoice

import java.io.Serializable

data class InvoiceListData(
    var invoices: ArrayList<Invoice>? = null,
    var count: Int? = null,
    var page_size: Int? = null,
    var page_count: Int? = null,
    var current_page: Int? = null,
    var next: String? = null,
    var previous: String? = null,
) : Serializable
