/*
 * Holds a product list plus count and paging fields; every field is nullable and defaults to null.
 */
package co.cyrobex.invoicemodel.buyable.buyables

import co.cyrobex.invoicemodel.Product
import java.io.Serializable
import java.util.ArrayList

data class BuyableListData(
        var products: ArrayList<Product>? = null,
        var count: Int? = null,
        var page_size: Int? = null,
        var page_count: Int? = null,
        var current_page: Int? = null,
        var next: String? = null,
        var previous: String? = null
): Serializable
