/*
 * Carries a buyer's name, phone, email, company and address fields as nullable strings, each null
 * unless set.
 */
package co.cyrobex.invoicemodel.buyer

import java.io.Serializable

data class BuyerReq(
    var first_name: String? = null,
    var phone_number: String? = null,
    var email: String? = null,
    var postal_code: String? = null,
    var company_name: String? = null,
    var address: String? = null,
    var state: String? = null,
    var city: String? = null
) : Serializable {
}
