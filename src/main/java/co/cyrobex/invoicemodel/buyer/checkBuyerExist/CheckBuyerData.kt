/*
 * Holds a possibly null buyer and a nullable taken flag; both default to null.
 */
package co.cyrobex.invoicemodel.buyer.checkBuyerExist

import co.cyrobex.invoicemodel.Buyer
import java.io.Serializable

data class CheckBuyerData(
    var buyer: Buyer? = null,
    var is_taken: Boolean? = null,
):Serializable
