/*
 * Wraps the view model's city-choices handler as a (CityChoicesRes) -> Unit value; invoke and
 * onCityChoicesLoaded both forward to it unchanged.
 */
package app.form.viewmodel

import co.cyrobex.formModel.cityChoices.CityChoicesRes

class SearchCityDataRef(private val viewModel: FormViewModel2) : (CityChoicesRes) -> Unit {
    fun onCityChoicesLoaded(cityChoices: CityChoicesRes) {
        viewModel.handleSearchCityChoicesFieldData(cityChoices)
    }

    override operator fun invoke(cityChoices: CityChoicesRes) {
        viewModel.handleSearchCityChoicesFieldData(cityChoices)
    }
}
