/*
 * Requests city choices using the view model's slug and query. Unlike CityChoicesFetcher, it
 * always passes a fresh empty values map.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.cityChoices.CityChoicesRes
import either.Either

class CityChoicesFieldFetcher(
    private val viewModel: FormViewModel2
) {
    suspend fun fetch(): Either<Failure, CityChoicesRes> {
        return viewModel.repository.getCityChoices(
            slug = viewModel.fieldSlug,
            query = viewModel.query,
            values = hashMapOf()
        )
    }
}
