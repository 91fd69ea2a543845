/*
 * Serializable response that pairs a status code with the created product data.
 */
package co.cyrobex.invoicemodel.buyable.createBuyable

import java.io.Serializable

data class CreateBuyableRes(
        var status: Int? = null,
        var data: CreateBuyableData? = null
) : Serializable {
    /**
     * Shallow copy: the new instance holds the same status and data objects.
     */
    fun toCreateBuyableRes() : CreateBuyableRes = CreateBuyableRes(
            status,
            data
    )

    companion object {
        // Status 0, and data stays null.
        fun empty() = CreateBuyableRes(0)
    }
}
