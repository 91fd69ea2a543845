/*
 * Wraps the view model as a function, so that a failed form creation request reaches
 * handleFailure.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
class CreateFormFailureHandler(
    private val viewModel: FormViewModel2
) : (Failure) -> Unit {
    override fun invoke(status: Failure) {
        dispatchFailure(status)
    }

    internal fun dispatchFailure(status: Failure) {
        viewModel.handleFailure(status)
    }
}
