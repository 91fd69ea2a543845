/*
 * Serializable holder for one nullable Product, null by default.
 */
package co.cyrobex.invoicemodel.buyable.createBuyable

import co.cyrobex.invoicemodel.Product
import java.io.Serializable

data class CreateBuyableData(
        var product: Product? = null
): Serializable
