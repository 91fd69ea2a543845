/*
 * Payload of the city choices response: a nullable list of city choice items.
 */
package co.cyrobex.formModel.cityChoices

import co.cyrobex.formModel.form.ChoiceItem
import java.io.Serializable

data class CityChoicesData(
    var objects: ArrayList<ChoiceItem>? = null
) : Serializable
