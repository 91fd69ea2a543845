/*
 * Transform that getPaymentMethods passes to handleResponse, applying toPaymentMethodsRes to the
 * payment methods reply.
 */
package app.form.data

import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes

object PaymentMethodsMapper : (PaymentMethodsRes) -> co.cyrobex.formModel.paymentmethods.PaymentMethodsRes {
    override fun invoke(it: PaymentMethodsRes) = it.toPaymentMethodsRes()
}
