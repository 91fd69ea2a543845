/*
 * Requests phone verification by sending the view model's phoneBody through its repository. It
 * returns the Either unchanged for a caller to fold.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes
import either.Either

class PhoneVerificationFetcher(
    private val viewModel: FormViewModel2
) {
    suspend fun fetch(): Either<Failure, RequestVerifivcationRes> {
        return viewModel.repository.requestPhoneVerification(viewModel.phoneBody)
    }
}
