/*
 * Wraps the view model as a one-argument function, so that a successful city choices response
 * reaches handleCityData.
 */
package app.form.viewmodel

import co.cyrobex.formModel.cityChoices.CityChoicesRes

class CityChoicesDataHandler(
    private val viewModel: FormViewModel2
) : (CityChoicesRes) -> Unit {
    override fun invoke(result: CityChoicesRes) {
        dispatchResult(result)
    }

    /**
     * invoke only delegates here. Being internal, this method can also be called directly from
     * code in the same module.
     */
    internal fun dispatchResult(result: CityChoicesRes) {
        viewModel.handleCityData(result)
    }
}
