/*
 * Creates an empty form through the view model's repository, keyed by its formSlug.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.form.createForm.CreateFormRes
import either.Either
import kotlinx.coroutines.CoroutineScope

class CreateFormLambda(private val viewModel: FormViewModel2) {
     /**
      * Needs a CoroutineScope receiver to be called, though the scope itself is never used.
      */
     suspend operator fun CoroutineScope.invoke(): Either<Failure, CreateFormRes> = viewModel.repository.createEmptyForm(viewModel.formSlug)
}
