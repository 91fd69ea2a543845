/*
 * Requests city choices for the view model's current fieldSlug and query, passing a fresh empty
 * map as the third argument.
 */
package app.form.viewmodel

import co.cyrobex.formModel.cityChoices.CityChoicesRes
import either.Either
import app.result.Status2 as Failure
import kotlinx.coroutines.CoroutineScope

class SearchCityChoicesLambda(private val viewModel: FormViewModel2) {
     suspend operator fun CoroutineScope.invoke(): Either<Failure, CityChoicesRes> = viewModel.repository.getCityChoices(viewModel.fieldSlug, viewModel.query, hashMapOf())
}
