/*
 * Calls the repository's verifyPhone with the view model's uuid and pincodeBody, read at call
 * time, giving a Failure or the response.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes
import either.Either
import kotlinx.coroutines.CoroutineScope

class VerifyPhoneLambda(private val viewModel: FormViewModel2) {
     suspend operator fun CoroutineScope.invoke(): Either<Failure, PhoneVerifivcationRes> = viewModel.repository.verifyPhone(viewModel.uuid, viewModel.pincodeBody)
}
