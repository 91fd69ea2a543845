/*
 * Exposes handleVerifyEmailData on the view model as a function value; invoke and onEmailVerified
 * both pass the response to it unchanged.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes

class VerifyEmailDataRef(private val viewModel: FormViewModel2) : (EmailVerifivcationRes) -> Unit {
    fun onEmailVerified(response: EmailVerifivcationRes) {
        viewModel.handleVerifyEmailData(response)
    }

    override operator fun invoke(response: EmailVerifivcationRes) {
        viewModel.handleVerifyEmailData(response)
    }
}
