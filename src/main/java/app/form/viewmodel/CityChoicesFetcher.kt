/*
 * Runs the city choices request through the view model's repository. It takes slug and query from
 * the view model and values from the caller's map, and returns the Either unchanged.
 */
package app.form.viewmodel

import app.result.Status2 as Failure
import co.cyrobex.formModel.cityChoices.CityChoicesRes
import either.Either

class CityChoicesFetcher(
    private val viewModel: FormViewModel2,
    private val values: HashMap<String, Any>
) {
    suspend fun fetch(): Either<Failure, CityChoicesRes> {
        return viewModel.repository.getCityChoices(
            slug = viewModel.fieldSlug,
            query = viewModel.query,
            values = values
        )
    }
}
