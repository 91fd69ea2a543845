/*
 * Requests payment methods from the view model's repository and returns either a Failure or a
 * PaymentMethodsRes, with no formSlug involved.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes
import either.Either
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchPaymentMethodsLambda(
      viewModel: FormViewModel,
): Either<Failure, PaymentMethodsRes> {
   return viewModel.repository.getPaymentMethods()
}
