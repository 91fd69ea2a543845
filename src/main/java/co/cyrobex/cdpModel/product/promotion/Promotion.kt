/*
 * Serializable promotion record; every field, dates and amount included, is a nullable String
 * defaulting to null.
 */
package co.cyrobex.cdpModel.product.promotion

import java.io.Serializable

class Promotion(
    var product: String? = null,
    var active_from: String? = null,
    var active_to: String? = null,
    var paid_amount: String? = null,
    var link: String? = null,
) : Serializable
