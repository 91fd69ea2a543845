/*
 * Wraps the view model as a failure callback that passes each Failure to its handleFailure method.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
// function reference wrapper for FormViewModel::handleFailure
internal class CreateFormFailureHandlerRef(
      private val handler: FormViewModel,
  ) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
      handler.handleFailure(failure)
    }
}
