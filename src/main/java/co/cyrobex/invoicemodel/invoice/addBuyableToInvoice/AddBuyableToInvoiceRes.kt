/*
 * Pairs a status code with invoice data; empty() gives status 0 and null data.
 */
package co.cyrobex.invoicemodel.invoice.addBuyableToInvoice

import java.io.Serializable

data class AddBuyableToInvoiceRes(
    var status: Int? = null,
    var data: AddBuyableToInvoiceData? = null,
):Serializable{
    companion object {
        fun empty(): AddBuyableToInvoiceRes {
            return AddBuyableToInvoiceRes(0,null)
        }
    }
    /**
     * Returns a new instance with the same status and the same data reference, so changes to the
     * shared data show in both.
     */
    fun toAddBuyableToInvoiceRes(): AddBuyableToInvoiceRes {
        return AddBuyableToInvoiceRes(this.status, this.data)
    }
}
