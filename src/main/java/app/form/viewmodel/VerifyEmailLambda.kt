/*
 * Calls the repository's verifyEmail with the view model's uuid and pincodeBody, read at call
 * time, giving a Failure or the response.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes
import either.Either
import kotlinx.coroutines.CoroutineScope

class VerifyEmailLambda(private val viewModel: FormViewModel2) {
     suspend operator fun CoroutineScope.invoke(): Either<Failure, EmailVerifivcationRes> = viewModel.repository.verifyEmail(viewModel.uuid, viewModel.pincodeBody)
}
