/*
 * Holds one invoice line as nullable, serializable fields; prices are Long while position,
 * quantity and discount are Int.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class InvoiceItems(
    var product_slug: String? = null,
    var slug: String? = null,
    var title: String? = null,
    val position: Int? = null,
    val quantity: Int? = null,
    val discount: Int? =null,
    val total_price: Long? = null,
    val unit_price: Long? = null
) :Serializable
