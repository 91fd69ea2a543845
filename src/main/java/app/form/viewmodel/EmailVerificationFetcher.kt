/*
 * Requests email verification through the view model's repository. It sends phoneBody, the same
 * body that PhoneVerificationFetcher sends.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes
import either.Either

class EmailVerificationFetcher(
    private val viewModel: FormViewModel2
) {
    suspend fun fetch(): Either<Failure, RequestEmailVerifivcationRes> {
        return viewModel.repository.requestEmailVerification(viewModel.phoneBody)
    }
}
