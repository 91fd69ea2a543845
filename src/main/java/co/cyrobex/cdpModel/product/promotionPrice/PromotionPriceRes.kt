/*
 * Serializable response pairing a nullable status with optional PromotionPriceData; empty() gives
 * status 0 and null data.
 */
package co.cyrobex.cdpModel.product.promotionPrice

import java.io.Serializable

data class PromotionPriceRes(
    var status: Int? = null,
    var data: PromotionPriceData? = null,
) : Serializable {

    /**
     * Shallow copy: the new instance references the same data object, so changes through one show
     * in the other.
     */
    fun toPromotionPriceRes(): PromotionPriceRes {
        return PromotionPriceRes(
            status,
            data,
        )
    }

    companion object {
        fun empty(): PromotionPriceRes {
            return PromotionPriceRes(
                0,
                null,
            )
        }

    }
}
