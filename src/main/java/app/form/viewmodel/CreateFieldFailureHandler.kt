package app.form.viewmodel

import co.cyrobex.common.exception.Failure

/**
 * Left function of the fold in CreateFieldLauncher. Forwards to handleFailure.
 */
class CreateFieldFailureHandler(
    private val viewModel: FormViewModel2
) : (Failure) -> Unit {
    override fun invoke(status: Failure) {
        dispatchFailure(status)
    }

    internal fun dispatchFailure(status: Failure) {
        viewModel.handleFailure(status)
    }
}
