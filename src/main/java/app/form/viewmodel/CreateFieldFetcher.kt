/*
 * Fetches one field by the given slug. It uses the view model's fieldsRepository, not its
 * repository.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.field.CreateFieldRes
import either.Either

class CreateFieldFetcher(
    private val viewModel: FormViewModel2,
    private val slug: String
) {
    suspend fun fetch(): Either<Failure, CreateFieldRes> {
        return viewModel.fieldsRepository.getField(slug = slug)
    }
}
