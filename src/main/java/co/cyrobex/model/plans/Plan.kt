/*
 * Groups a list of deals under one plan's slug, title, description and type.
 */
package co.cyrobex.model.plans

import java.io.Serializable
import java.util.ArrayList

data class Plan(
    var slug: String? = null,
    var title: String? = null,
    var description: String? = null,
    var plan_type: String? = null,
    var deals: ArrayList<Deal>? = null
) : Serializable
