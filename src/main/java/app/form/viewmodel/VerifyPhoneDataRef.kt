/*
 * Exposes handleVerifyPhoneData on the view model as a function value; invoke and onPhoneVerified
 * both pass the response to it unchanged.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes

class VerifyPhoneDataRef(private val viewModel: FormViewModel2) : (PhoneVerifivcationRes) -> Unit {
    fun onPhoneVerified(response: PhoneVerifivcationRes) {
        viewModel.handleVerifyPhoneData(response)
    }

    override operator fun invoke(response: PhoneVerifivcationRes) {
        viewModel.handleVerifyPhoneData(response)
    }
}
