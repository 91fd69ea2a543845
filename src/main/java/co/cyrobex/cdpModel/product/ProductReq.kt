/*
 * Holds a mutable, serializable product payload whose defaults are empty strings, zero, false or
 * empty lists rather than null.
 */
package co.cyrobex.cdpModel.product

import java.io.Serializable

/**
 * All properties except in_stock still accept null, despite their non-null defaults.
 */
data class ProductReq(var title: String? = "",
                      var price: Int? = 0,
                      var price_without_discount: Int? = 0,
                      var stock_count: Int? = 0,
                      var description: String? = "",
                      var in_stock: Boolean = false,
                      var images: ArrayList<ImageReq>? = ArrayList(),
                      var tags: ArrayList<String>? = ArrayList()) : Serializable
