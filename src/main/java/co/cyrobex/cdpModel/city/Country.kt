/*
 * Top of the City to State to Country chain; both fields are nullable.
 */
package co.cyrobex.cdpModel.city

import java.io.Serializable

data class Country(
    var slug: String? = null,
    var name: String? = null
) : Serializable
