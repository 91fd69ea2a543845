/*
 * Pairs a nullable status code with invoice detail data, and empty() returns status 0 with no
 * data.
 */
package co.cyrobex.invoicemodel.invoice.invoiceDetail

import java.io.Serializable

data class InvoiceDetailRes(
    var status: Int? = null,
    var data: InvoiceDetailData? = null
) : Serializable {
    /**
     * Builds a new instance that holds the same status and the same data reference, so the data is
     * shared.
     */
    fun toInvoiceDetailRes() = InvoiceDetailRes(
        status, data
    )

    companion object {
        fun empty(): InvoiceDetailRes = InvoiceDetailRes(0, null)
    }
}
