/*
 * Used by getPlans, it returns each PlansRes converted by toPlansRes().
 */
package repository

import co.cyrobex.model.plans.plansList.PlansRes

object PlansResMapper: (PlansRes) -> PlansRes {
    override fun invoke(it: PlansRes): PlansRes {
        return it.toPlansRes()
    }
}
