/*
 * Purchase result for one business plan, held as three optional strings.
 */
package co.cyrobex.model.plans.purchase

import java.io.Serializable

data class BusinessPlan(
    var business: String? = null,
    var plan: String? = null,
    var link: String? = null
) :
    Serializable
