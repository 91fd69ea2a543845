/*
 * Middle link between City and Country; every field may be null.
 */
package co.cyrobex.cdpModel.city

import java.io.Serializable

data class State(
    var slug: String? = null,
    var name: String? = null,
    var country: Country? = null
) : Serializable
