/*
 * Serializable response pairing a nullable status with optional PromotionData; empty() yields
 * status 0 with null data.
 */
package co.cyrobex.cdpModel.product.promotion

import java.io.Serializable

data class PromotionRes (
    var status: Int? = null,
    var data : PromotionData? = null
        ):Serializable{
    /**
     * The copy shares the same data object rather than duplicating it.
     */
    fun toPromotionRes(): PromotionRes {
        return PromotionRes(
            status,data,
        )
    }

    companion object {
        fun empty(): PromotionRes {
            return PromotionRes(0, null, )
        }

    }
}
