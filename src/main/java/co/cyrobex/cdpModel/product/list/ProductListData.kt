/*
 * Holds one page of a product listing: the products, paging counters, and next and previous
 * strings, all nullable and null by default.
 */
package co.cyrobex.cdpModel.product.list

import co.cyrobex.cdpModel.product.Product
import java.io.Serializable

data class ProductListData(var products: ArrayList<Product>? = null,
                           var count: Int? = null,
                           var page_size: Int? = null,
                           var page_count: Int? = null,
                           var current_page: Int? = null,
                           var next: String? = null,
                           var previous: String? = null) : Serializable
