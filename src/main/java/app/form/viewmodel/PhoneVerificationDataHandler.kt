/*
 * Wraps the view model as a function, so that a successful phone verification request response
 * reaches handleRequestPhoneData.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes

class PhoneVerificationDataHandler(
    private val viewModel: FormViewModel2
) : (RequestVerifivcationRes) -> Unit {
    override fun invoke(result: RequestVerifivcationRes) {
        dispatchResult(result)
    }

    internal fun dispatchResult(result: RequestVerifivcationRes) {
        viewModel.handleRequestPhoneData(result)
    }
}
