/*
 * Pairs a nullable status code with one page of invoice list data, and empty() returns status 0
 * with null data.
 */
package co.cyrobex.invoicemodel.invoice.invoiceList

import java.io.Serializable

data class InvoiceListRes(
    var status: Int? = null,
    var data: InvoiceListData? = null
) : Serializable {
    /**
     * Returns a shallow copy that shares the same data object.
     */
    fun toInvoiceListRes() = InvoiceListRes(
        status, data
    )

    companion object {
        fun empty(): InvoiceListRes = InvoiceListRes(0, null)
    }
}
