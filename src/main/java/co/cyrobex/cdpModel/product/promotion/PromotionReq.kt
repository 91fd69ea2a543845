/*
 * Serializable request carrying an optional product string, null by default.
 */
package co.cyrobex.cdpModel.product.promotion

import java.io.Serializable

class PromotionReq(
    var product: String? =null
) : Serializable
