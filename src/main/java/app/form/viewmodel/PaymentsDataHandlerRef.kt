/*
 * Wraps the view model as a callback that passes each PaymentMethodsRes to its
 * onPaymentMethodsResult method.
 */
package app.form.viewmodel

import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes

// function reference wrapper for FormViewModel::handlePaymentsData
internal class PaymentsDataHandlerRef(
      private val handler: FormViewModel,
  ) : (PaymentMethodsRes) -> Unit {
    override fun invoke(res: PaymentMethodsRes) {
      handler.onPaymentMethodsResult(res)
    }
}
