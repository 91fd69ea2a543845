/*
 * Pairs a nullable status code with an optional AddBuyerData payload.
 */
package co.cyrobex.invoicemodel.buyer.addBuyer

import java.io.Serializable

data class AddBuyerRes(
    var status: Int? = null,
    var data: AddBuyerData? = null
): Serializable {
    companion object {
        /**
         * Builds a placeholder with status 0 and no data.
         */
        fun empty(): AddBuyerRes {
            return AddBuyerRes(0, null)
        }
    }

    /**
     * Returns a new instance that shares the same data reference rather than copying it.
     */
    fun toAddBuyerRes(): AddBuyerRes {
        return AddBuyerRes(status,data)
    }
}
