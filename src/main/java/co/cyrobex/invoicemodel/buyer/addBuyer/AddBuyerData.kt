/*
 * Wraps one Buyer, null by default, as a Serializable payload.
 */
package co.cyrobex.invoicemodel.buyer.addBuyer

import co.cyrobex.invoicemodel.Buyer
import java.io.Serializable

data class AddBuyerData(
    var buyer: Buyer? = null
): Serializable {
}
