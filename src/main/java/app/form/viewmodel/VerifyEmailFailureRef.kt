/*
 * Sends every Failure to the view model's handleFailure, either through invoke as a function value
 * or through reportFailure.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
class VerifyEmailFailureRef(private val viewModel: FormViewModel2) : (Failure) -> Unit {
    fun reportFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    override operator fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
