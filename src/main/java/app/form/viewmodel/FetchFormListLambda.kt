/*
 * Requests the form list from the repository by the view model's formSlug and returns either a
 * Failure or a FormListRes.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.formList.FormListRes
import either.Either
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFormListLambda(
      viewModel: FormViewModel,
): Either<Failure, FormListRes> {
   return viewModel.repository.getFormList(viewModel.formSlug)
}
