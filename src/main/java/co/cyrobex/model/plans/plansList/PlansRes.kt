/*
 * Top-level plans list response: toPlansRes builds a new instance that shares the same payload
 * reference.
 */
package co.cyrobex.model.plans.plansList

import java.io.Serializable

data class PlansRes(
    var status: Int? = null,
    var data: PlansData? = null
) :
    Serializable
{
    fun toPlansRes() :PlansRes{
        return PlansRes(status, data)
    }

    companion object {
        /**
         * The empty value has status 0 and no payload.
         */
        fun empty() : PlansRes{
            return PlansRes(0, null)
        }
    }
}
