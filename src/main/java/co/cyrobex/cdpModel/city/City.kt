/*
 * Serializable city record with nullable fields that nests its State and, through that State, a
 * Country.
 */
package co.cyrobex.cdpModel.city

import co.cyrobex.cdpModel.company.list.Coordinates
import java.io.Serializable

data class City(
    var slug: String? = null,
    var name: String? = null,
    var coordinates: Coordinates? = null,
    var state: State? = null
) : Serializable
