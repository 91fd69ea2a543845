/*
 * Pairs a status code with delete data; empty() gives status 0 and null data.
 */
package co.cyrobex.invoicemodel.invoice.delete

import java.io.Serializable

data class InvoiceDeleteRes(
    var status: Int? = null,
    var data: InvoiceDeletelData? = null,
):Serializable{
    companion object {
        fun empty(): InvoiceDeleteRes {
            return InvoiceDeleteRes(0,null)
        }
    }
    /**
     * Builds a new wrapper that shares this object's status and data reference.
     */
    fun toInvoiceDeleteRes(): InvoiceDeleteRes {
        return InvoiceDeleteRes(this.status, this.data)
    }
}
