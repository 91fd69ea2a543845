/*
 * Purchase payload wrapping a single business plan, null when absent.
 */
package co.cyrobex.model.plans.purchase

import java.io.Serializable

data class PurchasePlansData(
    var business_plan: BusinessPlan? = null
) :
    Serializable
