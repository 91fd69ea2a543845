/*
 * Serializable response that pairs a status code with the buyable list data.
 */
package co.cyrobex.invoicemodel.buyable.buyables

import java.io.Serializable

data class BuyableListRes(
        var status: Int? = null,
        var data: BuyableListData? = null
) : Serializable {
    fun toBuyableListRes() : BuyableListRes = BuyableListRes(
            status,
            data
    )

    companion object {
        // Status 0, and data stays null.
        fun empty() = BuyableListRes(0)
    }
}
