/*
 * Wraps the view model as a function, so that a successful email verification request reaches
 * handleRequestEmailData. Its response type sits in the phone verification package.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes

class EmailVerificationDataHandler(
    private val viewModel: FormViewModel2
) : (RequestEmailVerifivcationRes) -> Unit {
    override fun invoke(result: RequestEmailVerifivcationRes) {
        dispatchResult(result)
    }

    internal fun dispatchResult(result: RequestEmailVerifivcationRes) {
        viewModel.handleRequestEmailData(result)
    }
}
