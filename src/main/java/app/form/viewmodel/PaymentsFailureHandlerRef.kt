/*
 * Wraps the view model as a payment-methods failure callback that passes each Failure to
 * handleFailure.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
// function reference wrapper for FormViewModel::handleFailure
internal class PaymentsFailureHandlerRef(
      private val handler: FormViewModel,
  ) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
      handler.handleFailure(failure)
    }
}
