/*
 * Holds the plans list payload; the list is null when absent.
 */
package co.cyrobex.model.plans.plansList

import co.cyrobex.model.plans.Plan
import java.io.Serializable

data class PlansData(
    var plans: ArrayList<Plan>? = null
) :
    Serializable
