/*
 * Holds a city choices response as status plus payload, with shallow copy and an empty default.
 */
package co.cyrobex.formModel.cityChoices

import java.io.Serializable

data class CityChoicesRes(
    var status: Int? = null,
    var data: CityChoicesData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toCityChoicesRes() = CityChoicesRes(status, data)

    companion object {
        fun empty() = CityChoicesRes(0, null)
    }
}
