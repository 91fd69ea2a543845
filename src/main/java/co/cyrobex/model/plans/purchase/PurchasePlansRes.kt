/*
 * Top-level purchase response holding a status code and an optional payload.
 */
package co.cyrobex.model.plans.purchase

import java.io.Serializable

data class PurchasePlansRes(
    var status: Int? = null,
    var data: PurchasePlansData? = null
) :
    Serializable
{
    // Makes a new instance with the same status, and the payload object is shared rather than
    // copied.
    fun toPurchasePlansRes() :PurchasePlansRes{
        return PurchasePlansRes(status, data)
    }

    companion object {
        /**
         * Placeholder response with status 0 and null data.
         */
        fun empty() : PurchasePlansRes{
            return PurchasePlansRes(0, null)
        }
    }
}
