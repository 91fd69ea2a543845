/*
 * Serializable price payload; price_per_month is a non-null Int defaulting to 0.
 */
package co.cyrobex.cdpModel.product.promotionPrice

import java.io.Serializable

data class PromotionPriceData(
    var price_per_month : Int = 0,
    ):Serializable
