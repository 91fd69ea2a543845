/*
 * Pairs a nullable status code with an optional BuyersListData page.
 */
package co.cyrobex.invoicemodel.buyer.buyers

import java.io.Serializable

data class BuyersListRes(
    var status: Int? = null,
    var data: BuyersListData? = null
): Serializable {
    companion object {
        /**
         * Builds a placeholder with status 0 and no page.
         */
        fun empty(): BuyersListRes {
            return BuyersListRes(0, null)
        }
    }

    /**
     * Creates a new instance holding the same status and the same BuyersListData reference, which
     * is not copied.
     */
    fun toBuyersListRes(): BuyersListRes {
        return BuyersListRes(status,data)
    }
}
