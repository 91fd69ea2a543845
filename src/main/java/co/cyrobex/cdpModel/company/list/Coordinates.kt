/*
 * Holds a latitude and longitude pair, each nullable and defaulting to null.
 */
package co.cyrobex.cdpModel.company.list

import java.io.Serializable

data class Coordinates(
    var lat: Double? = null,
    var long: Double? = null
) : Serializable
