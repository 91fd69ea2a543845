/*
 * One payment method option, with its slug, title and name.
 */
package co.cyrobex.formModel.paymentmethods

import java.io.Serializable

data class PaymentMethod(
    var slug: String? = null,
    var title: String? = null,
    var name: String? = null
) : Serializable
