/*
 * Carries a buyable's fields, every one nullable and null by default; quantity and unit_price are
 * strings, not numbers.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class BuyableReq(
    var title: String? = null,
    var product_code: String? = null,
    var description: String? = null,
    var quantity: String? = null,
    var active: Boolean? = null,
    var unit_price: String? = null
):Serializable{}
