/*
 * Describes one priced deal with duration, active flag, position and a from and to date, all
 * nullable.
 */
package co.cyrobex.model.plans

import java.io.Serializable

data class Deal(
    var slug: String? = null,
    var title: String? = null,
    var price: Double? = null,
    var duration: Int? = null,
    var description: String? = null,
    var is_active: Boolean? = null,
    var position: Int? = null,
    var to_date: String? = null,
    var from_date: String? = null
) : Serializable
