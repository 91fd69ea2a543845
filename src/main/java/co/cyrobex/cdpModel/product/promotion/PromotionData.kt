/*
 * Serializable wrapper holding one optional Promotion, null by default.
 */
package co.cyrobex.cdpModel.product.promotion

import java.io.Serializable

data class PromotionData(
    var promotion : Promotion? = null,
) : Serializable
