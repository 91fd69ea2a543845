/*
 * Wraps the view model as a function, so that a successful city choices response reaches
 * handleCityChoicesFieldData rather than handleCityData.
 */
package app.form.viewmodel

import co.cyrobex.formModel.cityChoices.CityChoicesRes

class CityChoicesFieldDataHandler(
    private val viewModel: FormViewModel2
) : (CityChoicesRes) -> Unit {
    override fun invoke(result: CityChoicesRes) {
        dispatchResult(result)
    }

    internal fun dispatchResult(result: CityChoicesRes) {
        viewModel.handleCityChoicesFieldData(result)
    }
}
