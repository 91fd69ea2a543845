/*
 * Holds nullable product fields plus lists of Image and untyped tags; data-class equality and copy
 * cover all seventeen properties.
 */
package co.cyrobex.cdpModel.product

import java.io.Serializable

data class Product(
    var slug: String? = null,
    var product_code: String? = null,
    var title: String? = null,
    var price: Int? = null,
    var price_without_discount: Int? = null,
    var stock_count: Int? = null,
    var sales_count: Int? = null,
    var min_order_count: Int? = null,
    var max_order_count: Int? = null,
    var description: String? = null,
    var store: Any? = null,
    var share_link: String? = null,
    var promoted: Boolean? = null,
    var is_in_shelf: Boolean? = null,
    var in_stock: Boolean? = null,
    val images: ArrayList<Image>? = arrayListOf(),
    val tags: ArrayList<Any>? = arrayListOf()
): Serializable
