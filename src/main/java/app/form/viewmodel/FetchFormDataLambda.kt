/*
 * Fetches the form for the view model's formSlug from its repository and returns the repository's
 * Failure-or-CreateFormRes result as it is.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.createForm.CreateFormRes
import either.Either
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFormDataLambda(
      viewModel: FormViewModel,
): Either<Failure, CreateFormRes> {
   return viewModel.repository.fetchForm(viewModel.formSlug)
}
