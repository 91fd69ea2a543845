/*
 * Holds a payment methods response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.paymentmethods

import java.io.Serializable

data class PaymentMethodsRes(
    var status: Int? = null,
    var data: PaymentMethodsData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toPaymentMethodsRes() = PaymentMethodsRes(status, data)

    companion object {
        fun empty() = PaymentMethodsRes(0, null)
    }
}
