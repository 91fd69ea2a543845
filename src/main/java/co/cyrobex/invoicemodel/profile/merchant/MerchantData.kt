/*
 * Wraps one nullable Owner as the merchant field; it has no default.
 */
package co.cyrobex.invoicemodel.profile.merchant

import co.cyrobex.invoicemodel.Owner

import java.io.Serializable

data class MerchantData(
        var merchant: Owner?):Serializable
