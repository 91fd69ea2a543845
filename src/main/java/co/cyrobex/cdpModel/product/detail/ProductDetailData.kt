/*
 * Wraps one optional Product in a serializable holder that defaults to null.
 */
package co.cyrobex.cdpModel.product.detail

import co.cyrobex.cdpModel.product.Product
import java.io.Serializable

data class ProductDetailData(var product: Product? = null) : Serializable
